package api.grouphistory

import app.model.DeleteParametersApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * t_id is nullable but has no default, so the key must still be sent, possibly as null.
 */
@Serializable
internal data class GroupHistoryListDeleteParametersApiModel(
    @SerialName("t_id") val targetId: String?
) : DeleteParametersApiModel() {

    companion object
}
