package app.di.core

import app.di.DiBindingFactory
import org.koin.core.definition.Definition
import org.koin.dsl.module
import subscriptions.SubscriptionStore
import subscriptions.state.SubscriptionViewModel

@Suppress("UNCHECKED_CAST")
object AppDependencyModules {

    // Каждая запись регистрирует фабрику с корневым квалификатором области.
    val modules = module {

        // Both entries use the Factory kind. Each passes its parameters to the DiBindingFactory
        // kind that builds it (28: the store from the data layer's container; any kind past 28:
        // the view model).
        factory<SubscriptionStore>(definition = DiBindingFactory(28) as Definition<SubscriptionStore>)

        factory<SubscriptionViewModel>(definition = DiBindingFactory(29) as Definition<SubscriptionViewModel>)
    }
}
