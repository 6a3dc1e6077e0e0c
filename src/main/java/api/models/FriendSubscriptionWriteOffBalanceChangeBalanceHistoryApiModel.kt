package api.models

import kotlinx.serialization.Serializable

/**
 * Plugin-generated serializer, so the encoded keys are the property names.
 */
@Serializable
data class FriendSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel(
    val id: String,
    val fullName: String,
    val photo: String?,
    val balanceChange: Long,
    override val created: Long
) : ApiPayloadVariantP()
