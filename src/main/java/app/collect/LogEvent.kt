package app.collect

/**
 * An error as it is handed to the crash reporter: the message names the class that failed,
 * followed by the cause's own message; [code] tells apart the places that report it.
 */
class LogEvent(
    message: String,
    cause: Throwable?,
    val code: Int = 0,
) : Exception(message, cause)
