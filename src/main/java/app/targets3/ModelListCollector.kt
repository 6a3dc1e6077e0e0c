/*
 * Suspends until messageFlow completes, feeding each value to a TargetListEffectCollector built
 * from the store and 1.
 */
package app.targets3

import account.data.AuthorizationController

internal suspend fun collectModelList(
    authorizationController: AuthorizationController,
    store: TargetListStore,
) {
    authorizationController.messageFlow.collect(
        TargetListEffectCollector(store, 1)
    )
}
