package app.history2

import app.model.SealedModelFour
import kotlinx.serialization.Serializable

/**
 * Nothing has a default value, so every key must be present on decode, even though each value may
 * be null.
 */
@Serializable
data class ActionHistoryListUpdateGetParametersApiModel(
        val targetIdList: List<Long>?,

        val firstItemId: String?,

        val firstItemCreated: Long?,

        val exceptIdList: List<Long>?
) : SealedModelFour()
