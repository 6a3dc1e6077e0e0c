/*
 * Builds a Koin module with two factory bindings, so each request for AuthorizationStore or
 * UserAuthorizationViewModel gets a new instance from its DiBindingFactory definition.
 */
package app.di

import app.userauthorization.UserAuthorizationViewModel
import app.effects.AuthorizationStore
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module

@Suppress("UNCHECKED_CAST")
object ModuleRegistry {
    val authorizationModule: Module = module {
        factory<AuthorizationStore>(definition = DiBindingFactory(0) as Definition<AuthorizationStore>)
        factory<UserAuthorizationViewModel>(definition = DiBindingFactory(1) as Definition<UserAuthorizationViewModel>)
    }
}
