package log

/**
 * Base of the errors the API response handler throws. [log] holds the request and response dump,
 * [code] tells the kinds of error apart.
 */
abstract class ApiException(message: String?, val code: Int) : Exception(message) {
    abstract val log: String

    /** The request and response dump, used in error reports instead of the message. */
    fun errorMessage(): String = log
}
