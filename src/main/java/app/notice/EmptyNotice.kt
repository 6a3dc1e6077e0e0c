package app.notice

/**
 * No notice.
 */
object EmptyNotice
