/*
 * Delete parameter set holding one nullable target id under key "t_id", encoded by
 * GroupHistoryListDeleteParametersApiModelSerializer.
 */
package api.grouphistory

import app.model.SealedModelTwo as DeleteParametersApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = GroupHistoryListDeleteParametersApiModelSerializer::class)
data class GroupHistoryListDeleteParametersApiModel(
    @SerialName("t_id") val targetId: String?
) : DeleteParametersApiModel() {

    companion object
}
