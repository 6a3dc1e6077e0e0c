package app.collect

import app.balance.advertising.BalanceAdvertisingDataLoader
import app.balance.advertising.BalanceAdvertisingLoader
import app.balance.advertising.MessageMatcher
import app.evrabex.repository.UsersLocalSource
import app.evrabex.repository.UsersRemoteSource
import app.history4.GarvaToRepository
import app.reducers.ReducerDispatcher
import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * The rewarded-ads sheet's store in the data layer's container, with its middlewares (the data
 * load, the replenishment, and the recount after a watched or closed ad), built per
 * GarvaToParameters. Imported by the container (app/di6/AppKodein.kt).
 */
internal val garvaToDiModule = DI.Module("GARVA TO MODULE") {
    bindSingleton<GarvaToRepository> { GarvaToRepository(instance()) }
    bindFactory<GarvaToParameters, GarvaToStore> { parameters ->
        GarvaToStore(
            instance(),
            listOf(
                BalanceAdvertisingDataLoader(UsersRemoteSource(instance()), instance(), instance()),
                BalanceAdvertisingLoader(UsersLocalSource(instance()), instance()),
                MessageMatcher(0),
                MessageMatcher(1),
            ),
            // Kind 6 of the merged reducer is this store.
            ReducerDispatcher(6),
            instance(),
            instance(),
            parameters,
        )
    }
}
