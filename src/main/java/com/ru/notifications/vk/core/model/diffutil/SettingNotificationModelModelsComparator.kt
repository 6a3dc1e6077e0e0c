/*
 * Diffs notification-setting rows of three subtypes: header, internal and system. The overrides
 * cast to NotificationSettingModel and pass the pair to companion functions. Each function rejects
 * pairs of different concrete class and then picks a subtype branch, where the cast of newModel
 * cannot fail and smart-casts it. Identity and content use different fields for each subtype.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.notificationsetting.HeaderNotificationSettingModel
import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingModel
import com.ru.notifications.vk.core.model.notificationsetting.NotificationSettingModel
import com.ru.notifications.vk.core.model.notificationsetting.SystemNotificationSettingModel
import differ.DetailedItemDiffer

class SettingNotificationModelModelsComparator : DetailedItemDiffer<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as NotificationSettingModel
        val newModel = newItem as NotificationSettingModel
        return areIdentitiesEqual(oldModel, newModel)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as NotificationSettingModel
        val newModel = newItem as NotificationSettingModel
        return areContentsEqual(oldModel, newModel)
    }

    companion object {

        /**
         * Identity depends on the subtype. Any two headers are the same item, internal settings
         * match by type, and system settings match by title.
         */
        fun areIdentitiesEqual(
            oldModel: NotificationSettingModel,
            newModel: NotificationSettingModel
        ): Boolean {
            if (oldModel.javaClass != newModel.javaClass) return false
            return when (oldModel) {
                is HeaderNotificationSettingModel -> true
                is InternalNotificationSettingModel -> {
                    (newModel as InternalNotificationSettingModel)
                    if (oldModel.type != newModel.type) return false
                    true
                }
                is SystemNotificationSettingModel -> {
                    (newModel as SystemNotificationSettingModel)
                    if (oldModel.title != newModel.title) return false
                    true
                }
            }
        }

        internal fun areContentsEqual(
            oldModel: NotificationSettingModel,
            newModel: NotificationSettingModel
        ): Boolean {
            // Header rows compare only text. Internal and system rows both compare type, title,
            // alert and loading, and only internal rows also compare enabled.
            if (oldModel.javaClass != newModel.javaClass) return false
            return when (oldModel) {
                is HeaderNotificationSettingModel -> {
                    (newModel as HeaderNotificationSettingModel)
                    if (oldModel.text != newModel.text) return false
                    true
                }
                is InternalNotificationSettingModel -> {
                    (newModel as InternalNotificationSettingModel)
                    if (oldModel.type != newModel.type) return false
                    if (oldModel.title != newModel.title) return false
                    if (oldModel.alert != newModel.alert) return false
                    // Example: toggling an internal setting changes enabled, so the row keeps its
                    // identity (same type) but reports changed content.
                    if (oldModel.enabled != newModel.enabled) return false
                    // Loading counts as content, so a row that enters or leaves its loading state
                    // is reported as changed.
                    if (oldModel.loading != newModel.loading) return false
                    true
                }
                is SystemNotificationSettingModel -> {
                    (newModel as SystemNotificationSettingModel)
                    // System rows are identified by title but still compare type here. Their
                    // enabled value is never compared.
                    if (oldModel.type != newModel.type) return false
                    if (oldModel.title != newModel.title) return false
                    if (oldModel.alert != newModel.alert) return false
                    if (oldModel.loading != newModel.loading) return false
                    true
                }
            }
        }

    }
}
