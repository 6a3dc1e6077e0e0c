/*
 * Models a target's subscription state with two nullable id lists, Int counts, and nullable Int
 * and Long values, most under short keys. Encoding goes through the custom
 * TargetSubscriptionStateApiModelSerializer, with the companion supplying list serializers for
 * both id lists.
 */
package api.model.target

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

@Serializable(with = TargetSubscriptionStateApiModelSerializer::class)
data class TargetSubscriptionStateApiModel(
    @SerialName("notification_setting_disabled_id_list")
    val notificationSettingDisabledIdList: List<String>?,

    @SerialName("history_setting_disabled_id_list")
    val historySettingDisabledIdList: List<String>?,

    @SerialName("settings_available_count")
    val settingsAvailableCount: Int,

    @SerialName("p")
    val processing: Int,

    @SerialName("e")
    val enabled: Int,

    @SerialName("ex")
    val expired: Int?,

    @SerialName("vk_access_unavailable_notified")
    val vkAccessUnavailableNotified: Long?,
) {
    /**
     * PUBLICATION lets racing threads each build a list serializer, but all of them then use the
     * first one stored.
     */
    companion object {
        /** Serializers of the two id lists, made on first use (TargetSubscriptionStateApiModelSerializer). */
        val serializers: Array<Lazy<KSerializer<List<String>>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
        )
    }
}
