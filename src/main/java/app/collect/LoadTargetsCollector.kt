/*
 * Suspends until resultFlow completes, handing each emitted value to an EventEffectEmitter built
 * from the listener and 1.
 */
package app.collect

import account.data.AuthorizationController

suspend fun collectTargets(
    authorizationController: AuthorizationController,
    eventEffectListener: EventEffectListener,
) {
    authorizationController.resultFlow.collect(
        EventEffectEmitter(eventEffectListener, 1)
    )
}
