@file:OptIn(InternalSerializationApi::class)

package api.model.target

import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class TargetListGetParametersApiModel(
    @SerialName("q") val query: String?,
    @SerialName("c") val count: Int,
    @SerialName("l_i_id") val lastItemId: String?,
    @SerialName("l_i_c") val lastItemCreated: Long?,
    @SerialName("e_id_l") val exceptIdList: List<Int>?
) {
    // Used by the serializer; fails when any of the five required fields was not read
    constructor(
        seenFields: Int,
        query: String?,
        count: Int,
        lastItemId: String?,
        lastItemCreated: Long?,
        exceptIdList: List<Int>?
    ) : this(query, count, lastItemId, lastItemCreated, exceptIdList) {
        // Same check as for the add parameters; e.g. seenFields 27 misses bit 2 (l_i_id), 27 and
        // 31 = 27, so this throws even though that field is nullable
        if (31 != (seenFields and 31)) {
            throwMissingFieldException(seenFields, 31, TargetListGetParametersApiModelSerializer.descriptor)
        }
    }

    /**
     * PUBLICATION lets concurrent first uses each build a serializer without a lock, but only one
     * result is kept. The array type ties every entry to a List<Int> serializer
     */
    companion object {
        // Field serializers by element index; only the list field needs one, built on first use
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<List<Int>>>?> = arrayOf(
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Int.serializer()) }
        )
    }
}
