package api.model.target

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * count, lastItemId, lastItemCreated and exceptIdList have no defaults, so decoding requires each
 * key even when its value is null.
 */
@Serializable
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
)
