/*
 * Immutable balance-history entry carrying an id, a full name, an optional photo, a balance change
 * and a creation time; ActionSubscriptionWriteOffBalanceChangeSerializer encodes it.
 */
package api.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ActionSubscriptionWriteOffBalanceChangeSerializer::class)
data class ActionSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel(
    val id: String,
    val fullName: String,
    val photo: String?,
    val balanceChange: Long,
    val created: Long,
) : WriteOffBalanceHistoryApiModel() {

    companion object {
        // serializer() returns ActionSubscriptionWriteOffBalanceChangeSerializer, generated from @Serializable(with = ...) above.
    }

    /**
     * Returns created unchanged, so timestamp() and created always agree.
     */
    override fun timestamp(): Long = created
}
