package app.history.state2

/**
 * Store event: the user confirmed deleting the history of this target (null: all targets).
 */
data class DeleteItemRequest(val targetId: String?) : ReloadAction
