/*
 * Holds one balance-history entry of id, fu_n, nullable p, b_c and c. The mask-checking
 * constructor builds it from decoded values, and timestamp() reports c.
 */
package api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = StorySubscriptionWriteOffBalanceChangeBalanceHistoryApiModelSerializer::class)
data class StorySubscriptionWriteOffBalanceChangeBalanceHistoryApiModel(
    @SerialName("id")
    val id: String,
    @SerialName("fu_n")
    val fullName: String,
    @SerialName("p")
    val photo: String?,
    @SerialName("b_c")
    val balanceChange: Long,
    @SerialName("c")
    val created: Long
) : ApiPayloadVariantPBalanceHistoryApiModel() {

    // Reports absent required elements before any property is set.
    constructor(
        seen: Int,
        id: String?,
        fullName: String?,
        photo: String?,
        balanceChange: Long,
        created: Long
    ) : this(
        kotlin.run {
            // All five bits are required, including bit 0x4 for p, even though photo may be null.
            if (31 != (seen and 0x1f)) {
                throwMissingFieldException(seen, 31, StorySubscriptionWriteOffBalanceChangeBalanceHistoryApiModelSerializer.descriptor)
            }
            // Arguments are evaluated left to right, so the mask check runs before id!! and
            // fullName!!. An absent element therefore produces a missing-field error rather than a
            // NullPointerException.
            id!!
        },
        fullName!!,
        photo,
        balanceChange,
        created
    )

    override fun timestamp(): Long = created

    companion object
}
