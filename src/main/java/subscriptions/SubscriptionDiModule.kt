package subscriptions

import app.reducers.ReducerDispatcher
import coroutine.resume.SubscriptionListHandler
import coroutine.resume.TargetAddActionHandler
import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.instance

/**
 * The add sheet's store in the data layer's container, with its middlewares (the subscription
 * list, and the add through v1/target/add), built per SubscriptionParameters. Imported by the
 * container (app/di6/AppKodein.kt).
 */
internal val subscriptionDiModule = DI.Module("TARGET ADD MODULE") {
    bindFactory<SubscriptionParameters, SubscriptionStore> { parameters ->
        SubscriptionStore(
            instance(),
            listOf(
                SubscriptionListHandler(instance()),
                TargetAddActionHandler(instance(), instance(), instance()),
            ),
            // Kind 2 of the merged reducer is this store (SubscriptionReducerTypes.kt).
            ReducerDispatcher(2),
            instance(),
            instance(),
            instance(),
            parameters,
        )
    }
}
