/*
 * Registers two Koin factory bindings, a notification settings store and its view model, so each
 * request builds a new instance.
 */
package app.di3

import app.di.DiBindingFactory
import app.notifications.state.NotificationSettingsStore
import app.settings.ui.NotificationSettingsViewModel
import org.koin.core.definition.Definition
import org.koin.dsl.module

/**
 * Модуль приложения - функционал "NotificationSettings"
 */
@Suppress("UNCHECKED_CAST")
val appModule = module {
    // The cast is unchecked, so if the factory builds another type the failure appears only where
    // the result is used.
    factory<NotificationSettingsStore>(definition = DiBindingFactory(9) as Definition<NotificationSettingsStore>)
    factory<NotificationSettingsViewModel>(definition = DiBindingFactory(10) as Definition<NotificationSettingsViewModel>)
}
