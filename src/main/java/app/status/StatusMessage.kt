package app.status

/**
 * A status line with its text, as the lazy values of SerializerFactory hand it out.
 */
data class StatusMessage(val text: String)
