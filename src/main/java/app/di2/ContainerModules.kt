package app.di2

import app.data.mapping.CursorMapper
import app.di6.AppKodein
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
import autostart.NotificationSettingsReader
import autostart.NotificationSettingsUseCase
import autostart.NotificationSettingsWriter
import autostart.ObserveNotificationSettingUseCase
import kotlinx.serialization.json.Json
import notifications.settings.NotificationSettingsController
import org.kodein.di.DI
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * The modules AppModuleInitializer kind 0 imports after its own bindings, with the same content as
 * the running container (app/di6/AppKodein.kt) gives them.
 */
object ContainerModules {

    object Core {
        val primary = DI.Module("COROUTINE MODULE") { CursorMapper(18).invoke(this) }

        /** The JSON codec: unknown keys ignored, no coercion, absent nulls left out. */
        val secondary = DI.Module("JSON MODULE") {
            bindSingleton<Json> {
                Json {
                    ignoreUnknownKeys = true
                    coerceInputValues = false
                    explicitNulls = false
                }
            }
        }

        val tertiary = DI.Module("CRASHLYTICS CONTROLLER MODULE") { CursorMapper(21).invoke(this) }
    }

    /** The notification-setting use cases over the preferences. */
    object UseCases {
        val module = DI.Module("USE CASE MODULE") {
            bindSingleton<ObserveNotificationSettingUseCase> { ObserveNotificationSettingUseCase(instance()) }
            bindSingleton<NotificationSettingsUseCase> { NotificationSettingsUseCase(instance()) }
            bindSingleton<NotificationSettingsReader> { NotificationSettingsReader(instance()) }
            bindSingleton<NotificationSettingsWriter> { NotificationSettingsWriter(instance()) }
        }
    }

    /** The preference classes over the shared PreferencesStore, also bound by their settings type. */
    object Storage {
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

    /** The request chain, the start-up controllers and the API clients. */
    object ApiRepositories {
        val module get() = AppKodein.apiModule
    }

    object Database {
        val module = DI.Module("DATABASE MODULE") { CursorMapper(16).invoke(this) }
    }

    /** The screens' stores. */
    object Features {
        val module = DI.Module("FEATURE MODULE") {
            import(app.targets3.targetListDiModule)
            import(app.targets2.targetStoreDiModule)
            import(targetsettings.targetSettingsDiModule)
            import(evrabex.userListDiModule)
            import(subscriptions.subscriptionDiModule)
            import(app.di7.profileDiModule)
            import(app.collect.garvaToDiModule)
            import(app.history3.historyDiModule)
            import(flow.events.screenStoreDiModule)
            import(app.history.state.targetFilterDiModule)
        }
    }

    object Notifications {
        val module = DI.Module("NOTIFICATIONS MODULE") {
            bindSingleton<NotificationSettingsController> {
                NotificationSettingsController(
                    instance(), instance(), instance(), instance(), instance(), instance(),
                    instance(tag = "logging_enabled"), instance(tag = "logging_errors_enabled"),
                )
            }
        }
    }
}
