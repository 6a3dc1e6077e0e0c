/*
 * Suspends until messageFlow completes, handing each emitted value to an EventEffectEmitter built
 * from the listener and 0.
 */
package app.collect

import account.data.AuthorizationController

suspend fun collectModels(
    authorizationController: AuthorizationController,
    eventEffectListener: EventEffectListener,
) {
    authorizationController.messageFlow.collect(
        EventEffectEmitter(eventEffectListener, 0)
    )
}
