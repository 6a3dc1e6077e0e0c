/*
 * Suspends collecting the bus flow into a TargetListEffectCollector built from the store and 0.
 */
package app.targets3

import store.EventBus

internal suspend fun collectSettings(
    bus: EventBus,
    store: TargetListStore,
) {
    bus.flow.collect(
        TargetListEffectCollector(store, 0)
    )
}
