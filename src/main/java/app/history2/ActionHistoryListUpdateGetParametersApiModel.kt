package app.history2

import app.model.SealedModelFour
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Nothing has a default value, so every key must be present on decode, even though each value may
 * be null.
 */
@Serializable(with = ActionHistoryListUpdateGetParametersApiModelSerializer::class)
data class ActionHistoryListUpdateGetParametersApiModel(
        val targetIdList: List<Long>?,

        val firstItemId: String?,

        val firstItemCreated: Long?,

        val exceptIdList: List<Long>?
) : SealedModelFour() {
    // The serializer's constructor: the seen bits first, then firstItemCreated before firstItemId;
    // every key must have been present.
    constructor(seen: Int, firstItemCreated: Long?, firstItemId: String?, targetIdList: List<Long>?, exceptIdList: List<Long>?) :
        this(targetIdList, firstItemId, firstItemCreated, exceptIdList) {
        if (15 != (seen and 0xf)) {
            throwMissingFieldException(seen, 15, ActionHistoryListUpdateGetParametersApiModelSerializer.descriptor)
        }
    }

    companion object {
        // The element serializers of the two id lists (elements 0 and 3) that the serializer reads.
        internal val lazySerializers: Array<Lazy<KSerializer<List<Long>>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Long.serializer()) },
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Long.serializer()) }
        )
    }
}
