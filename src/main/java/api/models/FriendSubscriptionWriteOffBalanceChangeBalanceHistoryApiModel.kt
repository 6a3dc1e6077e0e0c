/*
 * Holds one friend subscription write-off entry and reports created as its timestamp. A second
 * constructor takes a presence bitmask along with values that may be null, and it checks the mask
 * before building the entry.
 */
package api.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = FriendApiModelSerializer::class)
data class FriendSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel(
    val id: String,
    val fullName: String,
    val photo: String?,
    val balanceChange: Long,
    val created: Long
) : ApiPayloadVariantP() {

    override fun timestamp(): Long = created

    // Reports absent required elements before any property is set, as the sibling write-offs do.
    constructor(
        seen: Int,
        id: String?,
        fullName: String?,
        photo: String?,
        balanceChange: Long,
        created: Long
    ) : this(
        kotlin.run {
            // All five low bits must be set, photo's bit included, even though photo may be null.
            // For example, seen 0x1b lacks bit 0x04, so this throws before id!! runs.
            if (31 != (seen and 0x1f)) {
                throwMissingFieldException(seen, 31, FriendApiModelSerializer.descriptor)
            }
            id!!
        },
        fullName!!,
        photo,
        balanceChange,
        created
    )
}
