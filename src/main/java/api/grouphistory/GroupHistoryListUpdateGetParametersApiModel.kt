package api.grouphistory

import app.model.SealedModelFour
import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key is required even when null.
 */
@Serializable
data class GroupHistoryListUpdateGetParametersApiModel(
    val targetIdList: List<Int>?,
    val firstItemId: String?,
    val firstItemCreated: Long?,
    val exceptIdList: List<Int>?
) : SealedModelFour()
