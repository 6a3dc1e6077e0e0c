package app.di.core

import h10.a_2
import subscriptions.SubscriptionStore
import subscriptions.state.SubscriptionViewModel

object AppDependencyModules {

    // Каждая запись регистрирует фабрику с корневым квалификатором области.
    val modules = j10.a_2().apply {

        // Both entries use the Factory kind. Each lambda passes its argument straight to the
        // constructor.
        a(a_2(f10.b_2(m10.a_2.e, SubscriptionStore::class, {
            SubscriptionStore(it)
        }, f10.d_2.Factory)))

        a(a_2(f10.b_2(m10.a_2.e, SubscriptionViewModel::class, {
            SubscriptionViewModel(it)
        }, f10.d_2.Factory)))
    }
}
