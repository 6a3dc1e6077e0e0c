/*
 * Describes one subscription state for a target: lists of disabled notification and history
 * setting ids, the count of available settings, and processing, enabled and expired flags.
 */
package app.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class serial name and snake_case keys fix the encoded form, so renaming Kotlin properties
 * does not change it.
 */
@Serializable
@SerialName("com.ru.notifications.vk.core.database.model.target.TargetSubscriptionStateDatabaseModel")
data class TargetSubscriptionStateDatabaseModel(
    @SerialName("notification_setting_disabled_id_list") val notificationSettingDisabledIdList: List<String>?,
    @SerialName("history_setting_disabled_id_list") val historySettingDisabledIdList: List<String>?,
    @SerialName("settings_available_count") val settingsAvailableCount: Int,
    @SerialName("processing") val processing: Boolean,
    @SerialName("enabled") val enabled: Boolean,
    @SerialName("expired") val expired: Boolean?,
    @SerialName("vk_access_unavailable_notified") val vkAccessUnavailableNotified: Long?
)
