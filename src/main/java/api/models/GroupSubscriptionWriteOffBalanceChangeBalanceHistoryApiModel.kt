/*
 * Holds one group subscription write-off entry. Its encoding comes from
 * GroupWriteOffBalanceChangeSerializer, and timestamp() returns created.
 */
package api.models

import kotlinx.serialization.Serializable

// Group Payload variant
@Serializable(GroupWriteOffBalanceChangeSerializer::class)
data class GroupSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel(
    val id: String,
    val fullName: String,
    val photo: String?,
    val balanceChange: Long,
    val created: Long
) : ApiPayloadVariantP() {

    override fun timestamp(): Long = created
}
