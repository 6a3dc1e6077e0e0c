package app.notice

/**
 * A notice with its text, as the lazy values of SerializerFactory hand it out.
 */
data class NoticeMessage(val text: String)
