package app.targets3

import account.data.AuthorizationController

internal suspend fun collectTargetList(
    authorizationController: AuthorizationController,
    store: TargetListStore,
) {
    // 2 marks resultFlow; the bus collector uses 0 and messageFlow uses 1.
    authorizationController.resultFlow.collect(
        TargetListEffectCollector(store, 2)
    )
}
