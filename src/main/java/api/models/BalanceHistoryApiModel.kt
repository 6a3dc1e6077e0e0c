package api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Balance history item as the backend sends it (discriminator "ty"). Each item class names its
 * hand-written serializer, whose serial name is the "ty" value. timestamp is the item's creation
 * time.
 */
@Serializable
@SerialName("com.ru.notifications.vk.core.api.model.balancehistory.BalanceHistoryApiModel")
@JsonClassDiscriminator("ty")
sealed class BalanceHistoryApiModel {
    abstract val timestamp: Long
}

/** Items that change the balance. */
sealed class BalanceChangeBalanceHistoryApiModel : BalanceHistoryApiModel()

/** Balance replenished: by advertising, as a gift or paid. */
sealed class ReplenishmentBalanceChangeBalanceHistoryApiModel : BalanceChangeBalanceHistoryApiModel()

/** Balance written off for a subscription: actions, friends, groups or stories. */
sealed class SubscriptionWriteOffBalanceChangeBalanceHistoryApiModel : BalanceChangeBalanceHistoryApiModel()

/** Write-offs that carry their time as the created property. */
sealed class ApiPayloadVariantP : SubscriptionWriteOffBalanceChangeBalanceHistoryApiModel() {
    abstract val created: Long

    override val timestamp: Long
        get() = created
}

// The item classes name their parents and themselves under these names as well.
typealias ApiEvent = BalanceHistoryApiModel
typealias ApiEventBalanceHistoryApiModel = BalanceHistoryApiModel
typealias ReplenishmentBalanceHistoryApiModel = ReplenishmentBalanceChangeBalanceHistoryApiModel
typealias ApiElementBalanceHistoryApiModel = ReplenishmentBalanceChangeBalanceHistoryApiModel
typealias WriteOffBalanceHistoryApiModel = SubscriptionWriteOffBalanceChangeBalanceHistoryApiModel
typealias ApiPayloadVariantPBalanceHistoryApiModel = SubscriptionWriteOffBalanceChangeBalanceHistoryApiModel
typealias ActionSubscriptionWriteOffBalanceChangeApiModel = ActionSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel
typealias FriendWriteOffBalanceChangeApiModel = FriendSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel
typealias GroupWriteOffBalanceChangeApiModel = GroupSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel
