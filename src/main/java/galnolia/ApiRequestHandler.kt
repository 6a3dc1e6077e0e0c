/*
 * Checks a raw JSON response string for the request that produced it. An empty response, or one
 * that does not parse as a JSON object, resets server selection and throws a TimedLogEntry with
 * 1000 ms. Otherwise any "t_l" array goes to the task dispatcher, and a "di" dialog or else an "m"
 * message is emitted on a shared flow. If there is no "e" object and "d" is an object, the string
 * is returned untouched. If "e" is present, its code picks which flow to emit on and which typed
 * exception to throw.
 */
package galnolia

import app.dialog2.DialogApiModel
import app.friend.dumpRequestResponse
import io.ktor.client.statement.HttpResponse as ApiRequestBody
import com.ru.notifications.vk.core.model.dialog.DialogModel
import account.data.BaseUrlManager as ServerSelectionController
import account.data.TaskDispatcher as TaskController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import log.ApplicationLogEntry
import log.DebugLogEntry
import log.DerivedLogEntry
import log.ErrorLogEntry
import log.InfoLogEntry
import log.MessageLogEntry
import log.SwitchableLogEntry
import log.TextLogEntry
import log.TimedLogEntry
import log.WarningLogEntry
import logging.ClassNameResolver
import mapper.DisplayUtil

/**
 * Parses a raw API response string, emits side-effect events (generic errors,
 * dialog/message display, account issues), and either returns the response for
 * the caller to deserialize or throws a typed exception.
 */
class ApiRequestHandler(
    private val json: Json,
    private val serverSelectionController: ServerSelectionController,
    private val taskController: TaskController,
    private val logExceptions: Boolean,
    private val logApiErrors: Boolean,
) {
    // Emitted with the message of an "Unauthorized" error
    private val _genericErrors = MutableSharedFlow<String?>()
    /**
     * Every flow here is a MutableSharedFlow with no replay or buffer, so each emit in request
     * suspends until all current collectors take the value, and a value emitted with no collector
     * is dropped.
     */
    val genericErrors: Flow<String?> = _genericErrors.asSharedFlow()

    /**
     * Carries (message or empty string, update URL from e.p.u) only for the "VersionNotSupported"
     * code, not for "Unauthorized".
     */
    private val _unauthorizedEvents = MutableSharedFlow<Pair<String, String>>()
    val unauthorizedEvents: Flow<Pair<String, String>> = _unauthorizedEvents.asSharedFlow()

    /**
     * Receives the dialog decoded from the top-level "di" object.
     */
    private val _dialogEvents = MutableSharedFlow<DialogModel?>()
    val dialogEvents: Flow<DialogModel?> = _dialogEvents.asSharedFlow()

    /**
     * Receives the top-level "m" string, and only when no "di" object was present.
     */
    private val _messageEvents = MutableSharedFlow<String?>()
    val messageEvents: Flow<String?> = _messageEvents.asSharedFlow()

    /**
     * Receives the message of a "VkAuthorizationRequired" error.
     */
    private val _balanceEvents = MutableSharedFlow<String?>()
    val balanceEvents: Flow<String?> = _balanceEvents.asSharedFlow()

    /**
     * Receives the message of a "VkAccountAccessLost" error.
     */
    private val _accountAccessEvents = MutableSharedFlow<String?>()
    val accountAccessEvents: Flow<String?> = _accountAccessEvents.asSharedFlow()

    /**
     * Receives the message of a "GarvaToRequired" error, with null turned into an empty string.
     */
    private val _garvaToEvents = MutableSharedFlow<String?>()
    val garvaToEvents: Flow<String?> = _garvaToEvents.asSharedFlow()

    /**
     * Returns the response only on success; every error path throws. method and requestBody are
     * used only to build diagnostic dumps for the thrown exceptions.
     */
    suspend fun request(method: String?, requestBody: ApiRequestBody, response: String?): String {
        // Null and "" are treated alike. This is the same reset and 1000 ms TimedLogEntry as
        // reportFailure, but nothing is logged.
        if (response.isNullOrEmpty()) {
            serverSelectionController.reset(false, false)
            throw TimedLogEntry(requestBody.dumpRequestResponse(method, response), 1000L)
        }

        // A root that is valid JSON but not an object, such as [1], also throws in .jsonObject and
        // ends in reportFailure.
        val rootObj: JsonObject = try {
            json.parseToJsonElement(response).jsonObject
        } catch (ex: Throwable) {
            return reportFailure(ex, requestBody, method, response)
        }

        val timeLimitJson: String? = try {
            // Only a missing key skips this step. Any non-array value, JSON null included, throws.
            // The array is re-serialised to text, e.g. [1,2] becomes "[1,2]".
            rootObj["t_l"]?.jsonArray?.toString()
        } catch (ex: Throwable) {
            if (logExceptions) logExceptionTag(ex)
            return reportFailure(ex, requestBody, method, response)
        }
        if (timeLimitJson != null) {
            // Tasks are dispatched before error handling, so they run even when the response
            // carries an error.
            taskController.dispatchTasks(timeLimitJson)
        }

        // Once a dialog object is present it counts as shown, even if decoding or emitting it fails
        val hasDialog: Boolean = try {
            // A JSON null under "di" throws here and is caught by the outer catch, giving false,
            // so the "m" message is shown instead.
            val diElem = rootObj["di"]?.jsonObject
            if (diElem != null) {
                try {
                    val dialogApi = json.decodeFromJsonElement(DialogApiModel.serializer(), diElem)
                    val displayModel = DialogModel(
                        dialogApi.title,
                        dialogApi.description,
                        dialogApi.actionPositive?.let { DisplayUtil.toActionModel(it) },
                        dialogApi.actionNegative?.let { DisplayUtil.toActionModel(it) },
                    )
                    _dialogEvents.emit(displayModel)
                } catch (ex: Throwable) {
                    if (logExceptions) logExceptionTag(ex)
                }
                true
            } else false
        } catch (ex: Throwable) {
            if (logExceptions) logExceptionTag(ex)
            false
        }

        if (!hasDialog) {
            try {
                // Only a string primitive is emitted. A number such as 5 is ignored, and an object
                // or array throws and is only logged.
                val msgPrimitive = rootObj["m"]?.jsonPrimitive
                if (msgPrimitive != null && msgPrimitive.isString) {
                    _messageEvents.emit(msgPrimitive.content)
                }
            } catch (ex: Throwable) {
                if (logExceptions) logExceptionTag(ex)
            }
        }

        val errorObj: JsonObject? = try {
            // As with "t_l", a JSON null under "e" throws rather than counting as absent.
            rootObj["e"]?.jsonObject
        } catch (ex: Throwable) {
            if (logExceptions) logExceptionTag(ex)
            return reportFailure(ex, requestBody, method, response)
        }

        if (errorObj == null) {
            try {
                // Success requires "d" to be an object. Its value is discarded, and the caller
                // deserialises the raw string.
                rootObj["d"]!!.jsonObject
            } catch (ex: Throwable) {
                if (logExceptions) logExceptionTag(ex)
                return reportFailure(ex, requestBody, method, response)
            }
            return response
        }

        val errorCode: String? = try {
            // A numeric code such as 5 yields "5" and falls to the else branch.
            errorObj["c"]!!.jsonPrimitive.content
        } catch (ex: Throwable) {
            if (logExceptions) logExceptionTag(ex)
            return reportFailure(ex, requestBody, method, response)
        }

        val errorChars: String? = try {
            val m = errorObj["m"]?.jsonPrimitive
            if (m != null && m.isString) m.content else null
        } catch (ex: Throwable) {
            if (logExceptions) logExceptionTag(ex)
            return reportFailure(ex, requestBody, method, response)
        }

        if (logApiErrors) {
            ClassNameResolver.log(ApiRequestHandler::class, "Api error code = $errorCode message = $errorChars", null)
        }

        // Codes are matched exactly and case-sensitively. Unknown codes become DerivedLogEntry
        // with 0, while "Validation" uses 1.
        when (errorCode) {
            "Unauthorized" -> {
                _genericErrors.emit(errorChars)
                // The last argument, 0 here and 1 for "VersionNotSupported", tells the two codes
                // apart under the same exception type.
                throw SwitchableLogEntry(requestBody.dumpRequestResponse(method, response), errorChars, 0)
            }
            "Invalid" -> throw MessageLogEntry(requestBody.dumpRequestResponse(method, response), errorChars)
            "VersionNotSupported" -> {
                val updateUrl: String = try {
                    // If the update URL is missing, no event is emitted, and the request ends in
                    // reportFailure with a server reset.
                    errorObj["p"]!!.jsonObject["u"]!!.jsonPrimitive.content
                } catch (ex: Throwable) {
                    if (logExceptions) logExceptionTag(ex)
                    return reportFailure(ex, requestBody, method, response)
                }
                _unauthorizedEvents.emit(Pair(errorChars.orEmpty(), updateUrl))
                throw SwitchableLogEntry(requestBody.dumpRequestResponse(method, response), errorChars, 1)
            }
            "Busy" -> {
                val busyTimeout = try {
                    // Reads the wait time from e.p.t: {"t":5000} gives 5000. A missing or
                    // non-numeric value falls back to 3000.
                    errorObj["p"]!!.jsonObject["t"]!!.jsonPrimitive.long
                } catch (ex: Throwable) {
                    if (logExceptions) logExceptionTag(ex)
                    3000L
                }
                throw TimedLogEntry(requestBody.dumpRequestResponse(method, response), busyTimeout)
            }
            "Validation" -> throw DerivedLogEntry(requestBody.dumpRequestResponse(method, response), errorChars, 1)
            "VkAuthorizationRequired" -> {
                _balanceEvents.emit(errorChars)
                throw ErrorLogEntry(requestBody.dumpRequestResponse(method, response), errorChars)
            }
            "VkAccountAccessLost" -> {
                _accountAccessEvents.emit(errorChars)
                throw DebugLogEntry(requestBody.dumpRequestResponse(method, response), errorChars)
            }
            "NotExists" -> throw InfoLogEntry(requestBody.dumpRequestResponse(method, response), errorChars)
            "Limit" -> throw WarningLogEntry(requestBody.dumpRequestResponse(method, response), errorChars)
            "GarvaToRequired" -> {
                _garvaToEvents.emit(errorChars.orEmpty())
                // This exception carries only the message, with no request/response dump.
                throw TextLogEntry(errorChars.orEmpty())
            }
            "LorroTo" -> {
                val appId: String = try {
                    // Unlike the other parsing steps, a failure here rethrows the original
                    // exception, so there is no server reset and no TimedLogEntry.
                    errorObj["p"]!!.jsonObject["vk_a_id"]!!.jsonPrimitive.content
                } catch (ex: Throwable) {
                    if (logExceptions) logExceptionTag(ex)
                    throw ex
                }
                throw ApplicationLogEntry(requestBody.dumpRequestResponse(method, response), appId, errorChars)
            }
            else -> throw DerivedLogEntry(requestBody.dumpRequestResponse(method, response), errorChars, 0)
        }
    }

    private fun logExceptionTag(throwable: Throwable) {
        // A throwable without a message is logged with an empty text.
        ClassNameResolver.log(ApiRequestHandler::class, throwable.message.orEmpty(), throwable)
    }

    /**
     * Declared as Nothing, so call sites can write return reportFailure(...) inside try
     * expressions that must yield a value.
     */
    private fun reportFailure(throwable: Throwable, requestBody: ApiRequestBody, method: String?, response: String?): Nothing {
        if (logExceptions) logExceptionTag(throwable)
        serverSelectionController.reset(false, false)
        throw TimedLogEntry(requestBody.dumpRequestResponse(method, response), 1000L)
    }
}
