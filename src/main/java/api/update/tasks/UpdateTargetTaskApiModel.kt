package api.update.tasks

import kotlinx.serialization.Serializable

/**
 * A model for deserializing the update task of the targets
 * @property id The id
 * */
@Serializable
data class UpdateTargetTaskApiModel(
        @SerialAnnotations(5)
        val id: String
) : TimeSource()
