/*
 * Holds one balance-history entry of id, b_c and c.
 * ReplenishmentPayedBalanceHistoryApiModelSerializer passes its presence mask to the secondary
 * constructor, which checks it before building the object, and timestamp() reports c.
 */
package api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ReplenishmentPayedBalanceHistoryApiModelSerializer::class)
data class ReplenishmentPayedBalanceHistoryApiModel(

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
            // All three bits are required. For example, seen 0b110 masks to 6, so the exception
            // reports id.
            if (7 != (seen and 7)) {
                throwMissingFieldException(seen, 7, ReplenishmentPayedBalanceHistoryApiModelSerializer.descriptor)
            }
            id!!
        },
        balanceChange,
        created
    )

    /**
     * This returns the decoded c value unchanged.
     */
    override fun timestamp(): Long = created

    companion object

}
