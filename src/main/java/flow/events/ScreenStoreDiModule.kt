package flow.events

import app.history.state2.HistoryV2StoreParameters
import app.history.state2.Loading
import app.history3.HistoryReducer
import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.instance

/**
 * The balance history store in the data layer's container, built per HistoryV2StoreParameters as
 * the screen's Koin definition (balancehistorydi) asks for it. It starts in Loading and reduces
 * with HistoryReducer in the balance mode (1). Its middlewares are the history loaders of
 * app/history5 over the balance sources (notifications/balance/history); they are not in the
 * build yet, so the list is empty for now, as for the other histories (app/history3/HistoryDiModule.kt).
 * Imported by the container (app/di6/AppKodein.kt).
 */
internal val screenStoreDiModule = DI.Module("BALANCE HISTORY MODULE") {
    bindFactory<HistoryV2StoreParameters, ScreenStore> { parameters ->
        ScreenStore(instance(), emptyList(), HistoryReducer(1), Loading(false), instance(), instance(), parameters)
    }
}
