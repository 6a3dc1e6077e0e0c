package initializers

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
 * use cases: app/bindings/BindingProvider.kt kinds 0, 1 and 3 (that class stays out, see the
 * out-list), mended in place, and the one that sets a setting.
 */
class ModuleInitializer(@JvmField val kind: Int) : (DI.Builder) -> Unit {
    override fun invoke(builder: DI.Builder) = with(builder) {
        bindSingleton<ObserveNotificationSettingUseCase> { ObserveNotificationSettingUseCase(instance()) }
        bindSingleton<NotificationSettingsUseCase> { NotificationSettingsUseCase(instance()) }
        bindSingleton<NotificationSettingsReader> { NotificationSettingsReader(instance()) }
        bindSingleton<NotificationSettingsWriter> { NotificationSettingsWriter(instance()) }
    }
}
