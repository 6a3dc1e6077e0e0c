package app.status

/**
 * No status line.
 */
object EmptyStatus
