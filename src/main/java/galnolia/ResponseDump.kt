package galnolia

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.Headers
import io.ktor.http.contentType

/**
 * The request and response dump the API errors carry (the app's part of app/friend/AppUtils'
 * dumpRequestResponse, on ktor's public API). Bodies are printed only when non-empty.
 */
internal object AppUtils {
    fun dumpRequestResponse(response: HttpResponse, requestBody: String?, responseBody: String?): String =
        buildString {
            val request = response.request
            append("REQUEST: ${request.url}\n")
            append("METHOD: ${request.method.value}\n")
            append("COMMON HEADERS\n")
            appendHeaders(request.headers)
            append("CONTENT HEADERS\n")
            appendHeaders(request.content.headers)
            if (!requestBody.isNullOrEmpty()) {
                append("BODY Content-Type: ${request.content.contentType}\n")
                append("BODY START\n$requestBody\nBODY END\n")
            }
            append("RESPONSE: ${response.status}\n")
            append("METHOD: ${request.method.value}\n")
            append("FROM: ${request.url}\n")
            append("COMMON HEADERS\n")
            appendHeaders(response.headers)
            if (!responseBody.isNullOrEmpty()) {
                append("BODY Content-Type: ${response.contentType()}\n")
                append("BODY START\n$responseBody\nBODY END\n")
            }
        }

    private fun StringBuilder.appendHeaders(headers: Headers) {
        headers.entries().sortedBy { it.key }.forEach { (key, values) ->
            append("-> $key: ${values.joinToString("; ")}\n")
        }
    }
}
