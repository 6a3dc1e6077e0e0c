package app.targets2

import app.reducers.ReducerDispatcher
import app.startup.BootstrapHandler
import app.startup.GkCheckHandler
import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.instance

/**
 * TargetStore (target details) in the data layer's container, built per TalreLorStoreParameters
 * with its middlewares (the target's load, the start-up step). Imported by the container
 * (app/di6/AppKodein.kt) next to the target list module.
 */
internal val targetStoreDiModule = DI.Module("TARGET MODULE") {
    bindFactory<TalreLorStoreParameters, TargetStore> { parameters ->
        TargetStore(
            instance(),
            listOf(BootstrapHandler(instance(), instance(), instance()), GkCheckHandler()),
            // Kind 3 of the merged reducer is this store (targetsfilter/TargetsFilterReducerTypes.kt).
            ReducerDispatcher(3),
            instance(),
            instance(),
            instance(),
            instance(),
            parameters,
        )
    }
}
