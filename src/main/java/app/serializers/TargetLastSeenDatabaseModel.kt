/*
 * Records the platform and time of a target's last visit.
 */
package app.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type name independent of this Kotlin package.
 */
@Serializable
@SerialName("com.ru.notifications.vk.core.database.model.target.TargetLastSeenDatabaseModel")
data class TargetLastSeenDatabaseModel(
    @SerialName("platform") val platform: String,
    @SerialName("time") val time: Long
)
