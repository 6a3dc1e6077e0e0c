package api.update.tasks

/** The update task of a target's group history list ("u_gr_h_l"): the id */
data class UpdateGroupHistoryListTaskApiModel(val id: String?) : UpdateTaskApiModel()
