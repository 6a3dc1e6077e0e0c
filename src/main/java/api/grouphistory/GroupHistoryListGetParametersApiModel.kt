/*
 * Parameter set holding an optional target-id list, a required Int count, an optional last-item id
 * and created value, and an optional except-id list, all encoded by
 * GroupHistoryListGetParametersApiModelSerializer.
 */
package api.grouphistory

import app.model.SealedModelThree as GetParametersApiModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = GroupHistoryListGetParametersApiModelSerializer::class)
data class GroupHistoryListGetParametersApiModel(
    @SerialName("t_id_l") val targetIdList: List<String>?,

    @SerialName("c") val count: Int,

    @SerialName("l_i_id") val lastItemId: String?,

    @SerialName("l_i_c") val lastItemCreated: Long?,

    @SerialName("e_id_l") val exceptIdList: List<String>?
) : GetParametersApiModel() {

    companion object {
        // Serializers of the list elements by index, created on first use.
        internal val lazySerializers: Array<Lazy<KSerializer<List<String>>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
        )
    }
}
