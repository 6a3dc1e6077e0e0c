package evrabex

import app.di.DiBindingFactory
import app.solroto.state.SolroToViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Koin module of the VK user picker, loaded by EvraBexFragment: a UserListStore per view model
 * (DiBindingFactory kind 23, from the data layer's container) and the screen's view model
 * (kind 24); both take the page size first, then the user type.
 */
@Suppress("UNCHECKED_CAST")
val evraBexKoinModule: Module = org.koin.dsl.module {
    factory<UserListStore>(definition = DiBindingFactory(23) as Definition<UserListStore>)
    viewModel<SolroToViewModel>(definition = DiBindingFactory(24) as Definition<SolroToViewModel>)
}
