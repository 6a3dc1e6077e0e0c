package flow.events

import app.history.state2.HistoryV2StoreParameters
import app.history.state2.Loading
import app.balancehistory.FetchFlowUseCase
import app.balancehistory.ClearLastViewedIdUseCase
import app.balancehistory.LastViewedIdUseCase
import app.actionhistory2.BalanceHistoryRepositoryImpl
import app.history3.HistoryReducer
import app.history4.BalanceHistoryRepository
import app.history5.HistoryCacheLoader
import app.history5.HistoryHandler
import app.history5.HistoryStateHandler
import app.historycache.request.ApiHistoryPageSource
import app.historycache.request.ApiHistorySource
import app.historycache.request.CacheHistorySource
import app.historycache.request.CachedHistorySource
import app.historycache.request.PageHistorySource
import notifications.balance.history.BalanceHistoryUpdateHandler
import notifications.balance.history.HistoryListUpdateHandler
import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.instance

/**
 * The balance history store in the data layer's container, built per HistoryV2StoreParameters as
 * the screen's Koin definition (balancehistorydi) asks for it. It starts in Loading and reduces
 * with HistoryReducer in the balance mode (1). Its middlewares are the history loaders of
 * app/history5 over the balance sources: the cache read (app/actionhistory2/BalanceHistoryRepositoryImpl.kt,
 * table BalanceHistory), the first load and the update (notifications/balance/history, which also
 * keep the last viewed item), load more, and delete (server, then the BalanceHistory table).
 * Imported by the container (app/di6/AppKodein.kt).
 */
internal val screenStoreDiModule = DI.Module("BALANCE HISTORY MODULE") {
    bindFactory<HistoryV2StoreParameters, ScreenStore> { parameters ->
        val server = BalanceHistoryRepository(instance())
        val cache = BalanceHistoryRepositoryImpl(instance(), instance())
        val pages = PageHistorySource(server)
        val middlewares = listOf(
            HistoryCacheLoader(CacheHistorySource(cache), instance()),
            BalanceHistoryUpdateHandler(pages, CachedHistorySource(cache), instance(), LastViewedIdUseCase(instance()),
                ClearLastViewedIdUseCase(instance()), instance(), instance()),
            HistoryListUpdateHandler(ApiHistoryPageSource(server), CachedHistorySource(cache), instance(),
                LastViewedIdUseCase(instance()), ClearLastViewedIdUseCase(instance()), instance(), instance()),
            HistoryStateHandler(pages, instance(), instance()),
            HistoryHandler(ApiHistorySource(server), FetchFlowUseCase(instance()), instance(), instance())
        )
        ScreenStore(instance(), middlewares, HistoryReducer(1), Loading(false), instance(), instance(), parameters)
    }
}
