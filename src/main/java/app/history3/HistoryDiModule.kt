package app.history3

import app.friends.store.FriendStore
import app.history.state2.HistoryV2StoreParameters
import app.history.state2.Loading
import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.instance
import notifications2.HistoryStore as GroupHistoryStore

/**
 * The three history stores in the data layer's container, built per HistoryV2StoreParameters (page
 * size, main screen, several targets) as the Koin definitions ask for them (app/di10/ProviderFunction.kt
 * kind 7, app/di8/AppModules.kt, di/modules/AppDiModules.kt). Each starts in Loading and reduces with
 * HistoryReducer in its own mode: 0 actions, 2 friends, 3 groups. The middlewares are the history
 * loaders of app/history5 (HistoryCacheLoader and HistoryHandler for delete, load and update over
 * the history's sources); they are not in the build yet, so the lists are empty for now.
 * Imported by the container (app/di6/AppKodein.kt).
 */
internal val historyDiModule = DI.Module("HISTORY MODULE") {
    bindFactory<HistoryV2StoreParameters, HistoryStore> { parameters ->
        HistoryStore(instance(), emptyList(), HistoryReducer(0), Loading(false), instance(), instance(), parameters)
    }
    bindFactory<HistoryV2StoreParameters, FriendStore> { parameters ->
        FriendStore(instance(), emptyList(), HistoryReducer(2), Loading(false), instance(), instance(), parameters)
    }
    bindFactory<HistoryV2StoreParameters, GroupHistoryStore> { parameters ->
        GroupHistoryStore(instance(), emptyList(), HistoryReducer(3), Loading(false), instance(), instance(), parameters)
    }
}
