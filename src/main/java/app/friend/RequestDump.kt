package app.friend

import io.ktor.client.statement.HttpResponse as ApiRequestBody
import io.ktor.http.contentType
import java.io.IOException

/**
 * Entries are sorted by key, so the output order does not depend on the set's order. Values are
 * joined on one line, for example "-> Accept: a; b".
 */
@Throws(IOException::class)
fun appendHeaders(builder: StringBuilder, headers: Set<Map.Entry<String, List<String>>>) {
    headers.toList()
        .sortedBy { it.key }
        .forEach { (key, values) ->
            builder.append("-> $key: ${values.joinToString("; ")}").append('\n')
        }
}

/**
 * Bodies are only printed when non-null and non-empty; headers always are. Body text is passed in
 * because it is not read from the call here.
 */
@Throws(IOException::class)
fun ApiRequestBody.dumpRequestResponse(
    requestBody: String?,
    responseBody: String?
): String {
    val response = this
    return buildString {
        val requestData = response.call.request
        val content = requestData.content

        // request
        append("REQUEST: ${requestData.url}")
        append('\n')
        append("METHOD: ${requestData.method.value}")
        append("\nCOMMON HEADERS\n")
        appendHeaders(this, requestData.headers.entries())
        append("CONTENT HEADERS")
        append('\n')
        appendHeaders(this, content.headers.entries())

        if (!requestBody.isNullOrEmpty()) {
            append("BODY Content-Type: ${content.contentType}")
            append('\n')
            append("BODY START")
            append('\n')
            append(requestBody)
            append('\n')
            append("BODY END")
            append('\n')
        }

        // response
        append("RESPONSE: ${response.status}")
        append('\n')
        append("METHOD: ${response.call.request.method.value}")
        append('\n')
        append("FROM: ${response.call.request.url}")
        append('\n')
        append("COMMON HEADERS")
        append('\n')
        appendHeaders(this, response.headers.entries())

        if (!responseBody.isNullOrEmpty()) {
            append("BODY Content-Type: ${response.contentType()}")
            append('\n')
            append("BODY START")
            append('\n')
            append(responseBody)
            append('\n')
            append("BODY END")
            append('\n')
        }
    }
}
