package app.lanneria

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Friend history item as the backend sends it (serial name
 * com.ru.notifications.vk.core.api.model.solroto.SolroToApiModel, discriminator "ty"). Every item
 * tells when it happened; the subclasses below group the items the way the models name them.
 * Each item class names its hand-written serializer, whose serial name is the "ty" value.
 */
@Serializable
@SerialName("com.ru.notifications.vk.core.api.model.solroto.SolroToApiModel")
@JsonClassDiscriminator("ty")
sealed class SolroToApiModel {
    abstract fun getTimeMillis(): Long
}

/**
 * Items that carry their time as the created property.
 */
sealed class CreatedSolroToApiModel : SolroToApiModel() {
    abstract val created: Long

    override fun getTimeMillis(): Long = created
}

/** Access to the user's own account lost or restored. */
sealed class AccountSolroToApiModel : CreatedSolroToApiModel()

/** Access to a target lost. */
sealed class TargetAccessHistoryApiModel : CreatedSolroToApiModel()

/** Access to a target restored. */
sealed class TargetSolroToApiModel : CreatedSolroToApiModel()

/** Subscription on a target enabled or expired. */
sealed class SubscriptionHistoryApiModel : CreatedSolroToApiModel()

/** A friend of a target shown again. */
sealed class FriendChangeHistoryApiModel : CreatedSolroToApiModel()

/** Subscription on a target disabled. */
sealed class TargetEventApiModel : SolroToApiModel()

/** A friend of a target added or hidden. */
sealed class EventVariantT : SolroToApiModel()

/** A friend of a target removed, or added while hidden. */
sealed class FriendEventApiModel : SolroToApiModel()

/** The list readers name the item type SolroToDto. */
typealias SolroToDto = SolroToApiModel
