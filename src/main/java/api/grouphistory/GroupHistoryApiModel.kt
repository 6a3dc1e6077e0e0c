package api.grouphistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Group history item as the backend sends it (discriminator "ty"). Each item class names its
 * hand-written serializer, whose serial name is the "ty" value. The subclasses below group the
 * items the way the models name their parent.
 */
@Serializable
@SerialName("com.ru.notifications.vk.core.api.model.grouphistory.GroupHistoryApiModel")
@JsonClassDiscriminator("ty")
sealed class GroupHistoryApiModel {
    abstract val created: Long
}

/** Access to the user's own account lost or restored. */
sealed class GroupHistoryEntry : GroupHistoryApiModel()

/** A target joined or left a group or event whose closed state is known. */
sealed class ClosableGroupHistoryApiModel : GroupHistoryApiModel()

/** Subscription on a target disabled, enabled or expired. */
sealed class HistoryApiModelBase : GroupHistoryApiModel()

/** Access to a target lost or restored. */
sealed class GroupHistoryRecord : GroupHistoryApiModel()

/** The list readers name the item type GroupHistoryItem. */
typealias GroupHistoryItem = GroupHistoryApiModel
