/*
 * Holds one balance-history entry made of an id and a creation time.
 * AdvertisingEnableBalanceHistoryApiModelSerializer builds it through the mask-checking
 * constructor, and timestamp() returns that time.
 */
package api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AdvertisingEnableBalanceHistoryApiModelSerializer::class)
data class AdvertisingEnabledBalanceHistoryApiModel(

    @SerialName("id")
    val id: String,

    @SerialName("c")
    val created: Long

) : ApiEventBalanceHistoryApiModel() {

    // Reports absent required elements before any property is set.
    constructor(seen: Int, id: String?, created: Long) : this(
        kotlin.run {
            // Bit 0 stands for id and bit 1 for c. For example, seen 0b01 masks to 1, not 3, so
            // the exception reports c.
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, AdvertisingEnableBalanceHistoryApiModelSerializer.descriptor)
            }
            // This runs after the mask check, so an absent id is reported as a missing field
            // before the non-null assertion is reached.
            id!!
        },
        created
    )

    override fun timestamp(): Long = created

    companion object
}
