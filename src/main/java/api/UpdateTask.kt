package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One element of the task list `t_l` of an API answer: its type code `ty` and, for the tasks
 * about one target or history, the id `id` (absent for the others). mapping.toTaskModel turns it
 * into the task model.
 */
@Serializable
data class UpdateTask(
    @SerialName("ty") val type: String,
    @SerialName("id") val id: String? = null,
)
