/*
 * Holds one balance-history entry of id, b_c and c. It is decoded through
 * ReplenishmentBalanceHistoryModelSerializer into the mask-checking constructor, and timestamp()
 * reports c.
 */
package api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ReplenishmentBalanceHistoryModelSerializer::class)
data class ReplenishmentGiftBalanceHistoryApiModel(

    @SerialName("id")
    val id: String,

    @SerialName("b_c")
    val balanceChange: Long,

    @SerialName("c")
    val created: Long

) : ApiElementBalanceHistoryApiModel() {

    // Reports absent required elements before any property is set.
    constructor(seen: Int, id: String?, balanceChange: Long, created: Long) : this(
        kotlin.run {
            // Bits 0 to 2 must all be set. For example, seen 0b011 masks to 3, not 7, so c is
            // reported.
            if (7 != (seen and 7)) {
                throwMissingFieldException(seen, 7, ReplenishmentBalanceHistoryModelSerializer.descriptor)
            }
            // This runs after the mask check, so an absent id shows up as a missing field rather
            // than as a failed assertion.
            id!!
        },
        balanceChange,
        created
    )

    override fun timestamp(): Long = created

    companion object

}
