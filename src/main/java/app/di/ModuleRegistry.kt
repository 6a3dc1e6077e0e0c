package app.di

import app.userauthorization.UserAuthorizationViewModel
import app.effects.AuthorizationStore
import v1.DiRegistry

object ModuleRegistry {
    val authorizationModule: j10.a_2 = j10.a_2().apply {
        // Both bindings use the same qualifier; the integer passed to DiBindingFactory is what
        // tells them apart.
        a(h10.a_2(f10.b_2(m10.a_2.e, AuthorizationStore::class, DiBindingFactory(0), f10.d_2.Factory)))
        DiRegistry.addFactory(f10.b_2(m10.a_2.e, UserAuthorizationViewModel::class, DiBindingFactory(1), f10.d_2.Factory), this)
    }
}
