package app.di3

import app.di6.AppContainer
import app.notifications.state.NotificationSettingsStore
import app.settings.ui.NotificationSettingsViewModel
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * Модуль приложения - функционал "NotificationSettings"
 */
val appModule = module {
    // Koin factory definitions create a new instance on every injection instead of sharing one.
    // The store comes from the data layer's container, as app/di/DiBindingFactory.kt kinds 9 and 10 do.
    factory<NotificationSettingsStore> { get<AppContainer>().kodein.direct.instance() }
    factory<NotificationSettingsViewModel> { NotificationSettingsViewModel(androidApplication()) }
}
