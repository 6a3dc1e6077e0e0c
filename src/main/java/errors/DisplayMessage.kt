package errors

import log.ApiException

/**
 * The text a failed request shows the user: the server's own message of an API error; other
 * failures (no connection, a parse error) have none.
 */
fun Throwable.displayMessage(): String? =
    if (this is ApiException) message?.takeIf { it.isNotBlank() } else null
