package api.update.tasks

/** The update task of a target's group list ("u_t_gr_l"): the id */
data class UpdateTargetGroupListTaskApiModel(val id: String) : UpdateTaskApiModel()
