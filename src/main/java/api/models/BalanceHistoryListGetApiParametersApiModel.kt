/*
 * Carries the parameters of a balance-history list request: a count, the id and creation time of a
 * last item, and ids to exclude. Its serializer decodes the four elements and records which ones
 * arrived in a bit mask. It then passes that mask to the secondary constructor, which rejects
 * incomplete input before any property is set.
 */
package api.models

import app.reducers.ModelFactory as SerializerProvider
import app.model.SealedModelThree
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = BalanceHistoryListGetApiParametersApiModelSerializer::class)
data class BalanceHistoryListGetApiParametersApiModel(

    @SerialName("c")
    val count: Int,

    @SerialName("l_i_id")
    val lastItemId: String?,

    @SerialName("l_i_c")
    val lastItemCreated: Long?,

    @SerialName("e_id_l")
    val exceptIdList: List<String>?

) : SealedModelThree() {

    // Reports absent required elements before any property is set.
    constructor(
        seen: Int,
        count: Int,
        lastItemId: String?,
        lastItemCreated: Long?,
        exceptIdList: List<String>?
    ) : this(
        kotlin.run {
            // All four bits must be set, so each nullable element must still be present, if only
            // as null. For example, seen 7 (0b0111) masks to 7, not 15, so e_id_l is reported.
            if (15 != (seen and 0xf)) {
                throwMissingFieldException(seen, 15, BalanceHistoryListGetApiParametersApiModelSerializer.descriptor)
            }
            count
        },
        lastItemId,
        lastItemCreated,
        exceptIdList
    )

    /**
     * LIST_SERIALIZERS is indexed like the descriptor's elements, and only index 3 (e_id_l) has an
     * entry. PUBLICATION mode may run the provider more than once under contention, but only one
     * value is kept.
     */
    companion object {

        // Lazily created serializers of the elements that need one; null for the others.
        @JvmField
        val LIST_SERIALIZERS: Array<Lazy<Any?>?> = arrayOf(
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider(20))
        )

    }

}
