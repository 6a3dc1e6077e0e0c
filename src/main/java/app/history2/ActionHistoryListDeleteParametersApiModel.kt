/*
 * Declares a SealedModelTwo subtype holding one nullable targetId, tagged with serial name "t_id",
 * whose encoding is handed to ActionHistoryListDeleteParametersApiModelSerializer.
 */
package app.history2

import app.model.SealedModelTwo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ActionHistoryListDeleteParametersApiModelSerializer::class)
data class ActionHistoryListDeleteParametersApiModel(

    // id цели удаляемой записи
    @SerialName("t_id")
    val targetId: String?

) : SealedModelTwo()
