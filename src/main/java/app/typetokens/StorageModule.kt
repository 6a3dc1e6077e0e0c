package app.typetokens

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
 * it is written from that line. It binds app/bindings/BindingProvider.kt kind 21 (that class stays
 * out, see the out-list), mended in place: each settings type to its preferences class over the
 * shared PreferencesStore, the preferences classes also by their own type for the classes that
 * take them.
 */
object StorageModule {
    val module = DI.Module("STORAGE MODULE") {
        bindSingleton<AuthPreferences> { AuthPreferences(instance()) }
        bindSingleton<ApiPreferences> { ApiPreferences(instance()) }
        bindSingleton<NotificationPreferences> { NotificationPreferences(instance()) }
        bindSingleton<BalancePreferences> { BalancePreferences(instance()) }
        bindSingleton<VkPreferences> { VkPreferences(instance()) }
        bindSingleton<AuthSettings> { instance<AuthPreferences>() }
        bindSingleton<ApiSettings> { instance<ApiPreferences>() }
        bindSingleton<NotificationSettings> { instance<NotificationPreferences>() }
        bindSingleton<BalanceSettings> { instance<BalancePreferences>() }
        bindSingleton<VkSettings> { instance<VkPreferences>() }
    }
}
