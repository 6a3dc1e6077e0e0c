package api.model.target

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * count, lastItemId, lastItemCreated and exceptIdList have no defaults, so decoding requires each
 * key even when its value is null.
 */
@Serializable(with = TargetBriefListGetParametersApiModelSerializer::class)
data class TargetBriefListGetParametersApiModel(
    // Defaults to null in code, but must still be present when decoding.
    @Required
    val query: String? = null,
    val count: Int,

    @SerialName("last_item_id")
    val lastItemId: String?,

    @SerialName("last_item_created")
    val lastItemCreated: Long?,

    @SerialName("except_id_list")
    val exceptIdList: List<String>?,
) {
    companion object {
        /** Element serializers by index, made on first use; only the id list (4) needs one. */
        val serializers: Array<Lazy<KSerializer<List<String>>>> = arrayOf(
            lazy { ListSerializer(String.serializer()) },
            lazy { ListSerializer(String.serializer()) },
            lazy { ListSerializer(String.serializer()) },
            lazy { ListSerializer(String.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
        )
    }
}
