package app.history.state

import app.history4.TargetRepository
import app.pagination.PageUseCase
import app.reducers.ReducerDispatcher
import notifications.errors.VeldaNixDelegate
import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.instance

/**
 * The targets history filter store in the data layer's container, built per ModelPage (page limit
 * and the ids chosen so far). Imported by the container (app/di6/AppKodein.kt).
 */
internal val targetFilterDiModule = DI.Module("TARGET FILTER MODULE") {
    bindFactory<ModelPage, TargetFilterViewModel> { parameters ->
        TargetFilterViewModel(
            instance(),
            // The middlewares that load the list (CacheLoad, Load, LoadMore) and make the chosen ids (MakeTargetIdList).
            listOf(TargetFilterLoader(PageUseCase(TargetRepository(instance()))), VeldaNixDelegate()),
            // Kind 5 of the merged reducer is this store (HistoryFilter* names).
            ReducerDispatcher(5),
            instance(),
            instance(),
            instance(),
            parameters,
        )
    }
}
