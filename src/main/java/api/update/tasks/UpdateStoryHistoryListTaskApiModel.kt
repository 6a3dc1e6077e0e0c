package api.update.tasks

/** The update task of a target's story history list ("u_st_h_l"): the id */
data class UpdateStoryHistoryListTaskApiModel(val id: String?) : UpdateTaskApiModel()
