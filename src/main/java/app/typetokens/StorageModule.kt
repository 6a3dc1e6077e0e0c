package app.typetokens

import app.bindings.BindingProvider
import app.prefs.ApiPreferences
import app.prefs.AuthPreferences
import app.prefs.BalancePreferences
import app.prefs.NotificationPreferences
import app.prefs.VkPreferences
import app.settings.ApiSettings
import app.settings.AuthSettings
import app.settings.BalanceSettings
import app.settings.NotificationSettings
import app.settings.VkSettings
import org.kodein.di.DI
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * The storage module that app/di2/AppModuleInitializer.kt kind 0 imports; its file is missing, so
 * it is written from that line. Its bindings are app/bindings/BindingProvider.kt kind 21 (each
 * settings type to its preferences class over the shared PreferencesStore, kinds 22-26); the
 * preferences classes are also bound by their own type, to the same singletons, for the classes
 * that take them.
 */
object StorageModule {
    val module = DI.Module("STORAGE MODULE") {
        BindingProvider(21)(this)
        bindSingleton<AuthPreferences> { instance<AuthSettings>() as AuthPreferences }
        bindSingleton<ApiPreferences> { instance<ApiSettings>() as ApiPreferences }
        bindSingleton<NotificationPreferences> { instance<NotificationSettings>() as NotificationPreferences }
        bindSingleton<BalancePreferences> { instance<BalanceSettings>() as BalancePreferences }
        bindSingleton<VkPreferences> { instance<VkSettings>() as VkPreferences }
    }
}
