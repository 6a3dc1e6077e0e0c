package api.update.tasks

/** The update task of a target's friend list ("u_t_fr_l"): the id */
data class UpdateTargetFriendListTaskApiModel(val id: String) : UpdateTaskApiModel()
