package app.history.event

/**
 * The user confirmed deleting the history of this target (uid is the target id).
 */
data class DeleteHistoryEvent(val uid: String)
