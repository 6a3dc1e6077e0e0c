package app.reducers

/**
 * The original throwable is kept as the cause, so its stack trace stays attached.
 */
class StoreException(
    message: String?,
    throwable: Throwable?
) : Throwable(message, throwable)
