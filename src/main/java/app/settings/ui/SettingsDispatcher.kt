/*
 * Handles the settings list's two-argument callbacks, choosing the branch by the kind fixed at
 * construction. An enabled-state change becomes a SettingNotificationSet event sent to the view
 * model's store. The comparison kinds use the view model's shared
 * SettingNotificationModelModelsComparator. Each call returns Unit, the comparator's Boolean or
 * its change payload.
 */
package app.settings.ui

import ui.binding.BaseViewBindingItem
import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingModel
import com.ru.notifications.vk.core.model.notificationsetting.NotificationSettingModel
import app.notifications.state.SettingNotificationSet
import notificationsettings.BaseNotificationSettingItem as NotificationSettingDelegate

// kind 0: enabled-state listener; 1 and 2: item comparisons; other: comparison against a cached item.
internal class SettingsDispatcher(
    private val viewModel: NotificationSettingsViewModel,
    private val kind: Int
) : Function2<Any, Any, Any?> {
    override fun invoke(first: Any, second: Any): Any? {
        when (kind) {
            0 -> {
                // The casts throw ClassCastException unless the arguments are an internal setting
                // model and a Boolean.
                val type = first as InternalNotificationSettingModel
                val enabled = second as Boolean
                // Switching a setting off sends SettingNotificationSet(model type, false) to the
                // store.
                viewModel.settingsRepository.sendEvent(
                    SettingNotificationSet(
                        type.type,
                        enabled
                    )
                )
                // Unit fills the Any? result for this callback branch.
                return Unit
            }
            1 -> {
                // Only the first argument is checked here, so a second argument that is not a
                // model fails on its cast instead.
                if (first !is NotificationSettingModel) {
                    throw Throwable("ModelsComparator for ${first::class} not found!")
                }
                return viewModel.comparator.areItemsTheSame(first, second as NotificationSettingModel)
            }
            2 -> {
                if (first !is NotificationSettingModel) {
                    throw Throwable("ModelsComparator for ${first::class} not found!")
                }
                return viewModel.comparator.areContentsTheSame(first, second as NotificationSettingModel)
            }
            else -> {
                // Only notification setting delegates can be compared: their stored model is
                // checked against the new model to get the change payload.
                val cacheItem = first as BaseViewBindingItem
                if (cacheItem is NotificationSettingDelegate<*>) {
                    return viewModel.comparator.getChangePayload(
                        cacheItem.model as NotificationSettingModel,
                        second as NotificationSettingModel
                    )
                }
                // The message reads the payload's class, so a null payload throws
                // NullPointerException here.
                throw Throwable("ModelsComparator for ${cacheItem.payload!!::class} not found!")
            }
        }
    }
}
