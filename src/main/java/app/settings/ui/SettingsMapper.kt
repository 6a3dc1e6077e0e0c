/*
 * Handles the notification settings view model's one-argument callbacks, choosing the branch by
 * kind. Kind 0 turns a system setting tap into an emission on the view model's events flow. Any
 * other kind builds the list delegate for a setting model. The delegates get the view model's
 * listener objects, so taps and toggles come back through SettingsMapper kind 0 and
 * SettingsDispatcher kind 0.
 */
package app.settings.ui

import com.ru.notifications.vk.base.R
import com.ru.notifications.vk.core.model.notificationsetting.HeaderNotificationSettingModel
import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingModel
import com.ru.notifications.vk.core.model.notificationsetting.NotificationSettingModel
import com.ru.notifications.vk.core.model.notificationsetting.SystemNotificationSettingModel
import kotlinx.coroutines.launch
import notificationsettings.HeaderNotificationSettingDelegate
import notificationsettings.InternalNotificationSettingDelegate
import notificationsettings.SystemNotificationSettingDelegate

// kind 0: system setting click listener; other: maps a setting model to its list delegate.
internal class SettingsMapper(
    private val viewModel: NotificationSettingsViewModel,
    private val kind: Int
) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                val systemSetting = value as SystemNotificationSettingModel
                // emit suspends, so it runs in a coroutine on the view model's scope. This shared
                // flow has no replay or buffer, so a tap made while nothing collects is dropped.
                viewModel.scopeProvider().scope.launch { viewModel.events.emit(systemSetting) }
                return Unit
            }
            else -> {
                // A value that is not a model throws here and names its class. A model type other
                // than the three below reaches NoWhenBranchMatchedException.
                if (value !is NotificationSettingModel) {
                    throw Throwable("Mapper for ${value::class} not found!")
                }
                // The lambdas below capture these listener instances, so every row calls the same
                // shared listeners.
                val onInternalEnabledStateChangedListener = viewModel.onInternalEnabledStateChangedListener
                val onSystemClickListener = viewModel.onSystemClickListener
                // For example, a header model becomes a delegate with the item_header_text layout,
                // and toggling an internal row calls the dispatcher with (model, enabled).
                return when (value) {
                    is HeaderNotificationSettingModel ->
                        HeaderNotificationSettingDelegate(R.layout.item_header_text, value)
                    is InternalNotificationSettingModel ->
                        InternalNotificationSettingDelegate(value) { model, enabled -> onInternalEnabledStateChangedListener(model, enabled) }
                    is SystemNotificationSettingModel ->
                        SystemNotificationSettingDelegate(value) { onSystemClickListener(it) }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
