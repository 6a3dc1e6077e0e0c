package initializers

import app.bindings.BindingProvider
import autostart.NotificationSettingsReader
import autostart.NotificationSettingsUseCase
import autostart.NotificationSettingsWriter
import autostart.ObserveNotificationSettingUseCase
import org.kodein.di.DI
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * The initializer of app/bindings/UseCaseModules.java's module (kind 7, the only kind a file
 * names); its file is missing, so it is written from that line. It binds the notification-setting
 * use cases, each built by its app/bindings/BindingProvider.kt kind (0, 1 and 3), and the one that
 * sets a setting.
 */
class ModuleInitializer(@JvmField val kind: Int) : (DI.Builder) -> Unit {
    override fun invoke(builder: DI.Builder) = with(builder) {
        bindSingleton<ObserveNotificationSettingUseCase> { BindingProvider(0)(this) as ObserveNotificationSettingUseCase }
        bindSingleton<NotificationSettingsUseCase> { NotificationSettingsUseCase(instance()) }
        bindSingleton<NotificationSettingsReader> { BindingProvider(1)(this) as NotificationSettingsReader }
        bindSingleton<NotificationSettingsWriter> { BindingProvider(3)(this) as NotificationSettingsWriter }
    }
}
