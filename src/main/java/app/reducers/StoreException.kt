package app.reducers

/**
 * The original throwable is kept as the cause, so its stack trace stays attached. code tells where
 * a database failure was raised (DatabaseProvider: 1 handled, 2 database closed).
 */
class StoreException(
    message: String?,
    throwable: Throwable?,
    val code: Int = 0
) : Throwable(message, throwable)
