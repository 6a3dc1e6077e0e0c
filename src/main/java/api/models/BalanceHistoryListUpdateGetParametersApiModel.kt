/*
 * Carries the parameters of a balance-history update request: a nullable first-item id, a nullable
 * first-item creation time and an optional list of ids to exclude. The serializer hands the
 * presence mask to the secondary constructor, which requires all three elements.
 */
package api.models

import app.reducers.ModelFactory as SerializerProvider
import app.model.SealedModelFour
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = BalanceHistoryListUpdateGetParametersApiModelSerializer::class)
data class BalanceHistoryListUpdateGetParametersApiModel(

    @SerialName("f_i_id")
    val firstItemId: String?,

    @SerialName("f_i_c")
    val firstItemCreated: Long?,

    @SerialName("e_id_l")
    val exceptIdList: List<String>?

) : SealedModelFour() {

    // Reports absent required elements before any property is set.
    constructor(
        seen: Int,
        firstItemId: String?,
        firstItemCreated: Long?,
        exceptIdList: List<String>?
    ) : this(
        kotlin.run {
            // Bits 0 to 2 must all be set. For example, seen 0b101 masks to 5, not 7, so f_i_c is
            // reported.
            if (7 != (seen and 7)) {
                throwMissingFieldException(seen, 7, BalanceHistoryListUpdateGetParametersApiModelSerializer.descriptor)
            }
            firstItemId
        },
        firstItemCreated,
        exceptIdList
    )

    /**
     * LIST_SERIALIZERS lines up with the element indices, and only index 2, the e_id_l list, has a
     * lazily built serializer.
     */
    companion object {

        // Lazily created serializers of the elements that need one; null for the others.
        @JvmField
        val LIST_SERIALIZERS: Array<Lazy<Any?>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider(21))
        )

    }

}
