package api.update.tasks

import kotlinx.serialization.Serializable

/**
 * A model for deserializing the update task of the friend history list
 * @property id The id
 * */
@Serializable
data class UpdateSolroToListTaskApiModel(
        @SerialAnnotations(3)
        val id: String?
): UpdateTaskApiModel()
