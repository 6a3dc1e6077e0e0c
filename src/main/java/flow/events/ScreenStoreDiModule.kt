package flow.events

import app.history.state2.HistoryV2StoreParameters
import app.history.state2.Loading
import app.balancehistory.FetchFlowUseCase
import app.history3.HistoryReducer
import app.history4.BalanceHistoryRepository
import app.history5.HistoryHandler
import app.historycache.request.ApiHistorySource
import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.instance

/**
 * The balance history store in the data layer's container, built per HistoryV2StoreParameters as
 * the screen's Koin definition (balancehistorydi) asks for it. It starts in Loading and reduces
 * with HistoryReducer in the balance mode (1). Its middlewares are the history loaders of
 * app/history5 over the balance sources: delete (server, then the BalanceHistory table) is joined;
 * the cache read, the first load and the update (notifications/balance/history over the cache
 * app/actionhistory2/BalanceHistoryRepositoryImpl.kt) are not in the build yet.
 * Imported by the container (app/di6/AppKodein.kt).
 */
internal val screenStoreDiModule = DI.Module("BALANCE HISTORY MODULE") {
    bindFactory<HistoryV2StoreParameters, ScreenStore> { parameters ->
        val server = BalanceHistoryRepository(instance())
        val middlewares = listOf(HistoryHandler(ApiHistorySource(server), FetchFlowUseCase(instance()), instance(), instance()))
        ScreenStore(instance(), middlewares, HistoryReducer(1), Loading(false), instance(), instance(), parameters)
    }
}
