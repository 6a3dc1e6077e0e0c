package authstate

import app.di.DiBindingFactory
import app.history.items2.UserAuthorizationStore
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.dsl.module

/**
 * Koin module of the authorization-update dialog: its store and its view model, both built with
 * the server's text and VK application (DiBindingFactory kinds 15 and 16).
 */
@Suppress("UNCHECKED_CAST")
val userAuthorizationUpdateModule = module {
    factory<UserAuthorizationStore>(definition = DiBindingFactory(15) as Definition<UserAuthorizationStore>)
    viewModel<UserAuthorizationPresenter>(definition = DiBindingFactory(16) as Definition<UserAuthorizationPresenter>)
}
