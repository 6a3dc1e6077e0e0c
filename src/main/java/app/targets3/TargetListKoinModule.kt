package app.targets3

import app.di.DiBindingFactory
import io.NotificationSettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.dsl.module

/**
 * The targets tab's Koin definitions (the tab brings no module of its own): its view model, built
 * with the page size, and the TargetListStore the view model asks for with that page size
 * (DiBindingFactory kinds 6 and 5).
 */
@Suppress("UNCHECKED_CAST")
val targetListKoinModule = module {
    factory<TargetListStore>(definition = DiBindingFactory(5) as Definition<TargetListStore>)
    viewModel<NotificationSettingsViewModel>(definition = DiBindingFactory(6) as Definition<NotificationSettingsViewModel>)
}
