/*
 * Wires the targets tab's data layer into a Kodein module, using three binding kinds. Repositories
 * and caches are singletons, created on first request and then shared by every store and handler
 * that asks for them. Use cases and history sources are providers, built anew on each lookup.
 * TargetListStore is a factory keyed by TargetsV2QueuedStoreParameters. Every constructor argument
 * is filled by instance(), which resolves by the parameter's declared type, so each such type must
 * be bound here or in another module the container imports.
 */
package app.targets3

import adapters.bridge.GroupHistorySource
import app.actionhistory2.ActionHistoryRepository
import app.actionhistory2.GroupRepository
import app.actionhistory2.LocalDataSource
import app.historycache.HistoryCacheSource
import app.solroto.SolroToCacheSource
import app.solroto.repository.SolroToRepository
import app.targetsetting.TargetIdUseCase
import app.base.GetTargetAction
import app.base.LoadTargetAction
import app.base.LoadTargetsAction
import app.base.MapTargetsAction
import app.base.ModelListUseCase
import app.base.SaveParametersAction
import app.base.SetTargetSelectedAction
import app.base.SubscribeUseCase
import app.base.TargetIdsUseCase
import app.history.paging.HistoryPageUseCase
import app.history4.HistoryRepository
import app.history4.ItemsApiRepository
import app.reducers.ReducerDispatcher
import app.target.SubscriptionDisableHandler
import app.target.SubscriptionEnableHandler
import app.target.TargetDeleteHandler
import app.target.TargetListCacheLoader
import app.target.TargetListFetcher
import app.target.TargetListGetHandler
import app.target.TargetListUpdateHandler
import app.target.TargetListUpdateHandler2
import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * The target list of the targets tab in the data layer's container: the repositories over
 * TargetApi and TargetListFetcher, the use cases, the handlers (middlewares) of TargetListStore
 * and the store itself, built per TargetsV2QueuedStoreParameters. Imported by the container
 * (app/di6/AppKodein.kt).
 */
internal val targetListDiModule = DI.Module("TARGET LIST MODULE") {
    // One HistoryRepository and one ItemsApiRepository serve the whole container, and every store
    // built below gets these same objects.
    bindSingleton { HistoryRepository(instance()) }
    bindSingleton { ItemsApiRepository(instance()) }

    // Providers keep nothing between lookups: each store or handler that asks gets its own new use
    // case object.
    bindProvider { HistoryPageUseCase(instance()) }
    bindProvider { GetTargetAction(instance()) }
    bindProvider { LoadTargetAction(instance()) }
    bindProvider { SaveParametersAction(instance()) }
    bindProvider { SetTargetSelectedAction(instance()) }
    bindProvider { SubscribeUseCase(instance()) }
    bindProvider { TargetIdsUseCase(instance()) }
    bindProvider { LoadTargetsAction(instance()) }
    bindProvider { MapTargetsAction(instance()) }
    bindProvider { ModelListUseCase(instance()) }

    // The caches of TargetDeleteHandler: a target's settings and its three histories.
    bindSingleton { LocalDataSource(instance()) }
    // These are singletons as well, so every holder of these types works on the same cache
    // objects.
    bindSingleton { ActionHistoryRepository(instance(), instance()) }
    bindSingleton { SolroToRepository(instance()) }
    bindSingleton { GroupRepository(instance()) }
    // These are built anew for each request, unlike the singletons above them.
    bindProvider { TargetIdUseCase(instance()) }
    bindProvider { HistoryCacheSource(instance()) }
    bindProvider { SolroToCacheSource(instance()) }
    bindProvider { GroupHistorySource(instance()) }

    // Each call with a parameters value builds a separate store with its own fresh set of eight
    // handlers, passed as one list in this order. Only the singletons above are shared between
    // stores built this way.
    bindFactory<TargetsV2QueuedStoreParameters, TargetListStore> { parameters ->
        TargetListStore(
            instance(),
            listOf(
                TargetListCacheLoader(instance(), instance()),
                TargetListGetHandler(instance(), instance(), instance(), instance(), instance()),
                TargetListFetcher(instance(), instance(), instance()),
                TargetListUpdateHandler(instance(), instance(), instance(), instance()),
                TargetListUpdateHandler2(instance(), instance()),
                TargetDeleteHandler(instance(), instance(), instance(), instance(), instance(), instance(), instance()),
                SubscriptionEnableHandler(instance(), instance(), instance()),
                SubscriptionDisableHandler(instance(), instance(), instance()),
            ),
            // Kind 7 of the merged reducer is the target list (targets/TargetsReducerTypes.kt).
            ReducerDispatcher(7),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            parameters,
        )
    }
}
