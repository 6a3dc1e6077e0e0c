package api

import api.model.DataApiModel
import galnolia.ApiRequestHandler
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import loader.PageLoader

/**
 * Base of the API clients: the ktor client, the JSON codec, the before-request chain ([pages]),
 * the after-response chain ([handlers]) and the provider of the current base URL ([callback]).
 * Every path is relative to that base URL.
 */
abstract class ApiRequestFactory(
    val context: HttpClient,
    val json: Json,
    val pages: List<PageLoader>,
    val handlers: List<ApiRequestHandler>,
    val callback: () -> String,
) {
    /** The base URL as it is now, followed by [path]. */
    fun buildUrl(path: String): String = callback() + path

    /**
     * Sends [path] with no body ([method], a POST unless given) through the before-request chain and
     * decodes the envelope after the response handlers. Error responses still carry a body that goes
     * through the same handlers.
     */
    protected suspend fun <T> postAndDecode(path: String, serializer: KSerializer<T>, method: HttpMethod = HttpMethod.Post): DataApiModel<T> {
        val url = buildUrl(path)
        return try {
            val request = HttpRequestBuilder().apply { this.url.takeFrom(url) }
            pages.forEach { it.load(request) }
            request.method = method
            val response = HttpStatement(request, context).execute()
            decodeWithHandlers(response, serializer)
        } catch (fault: ResponseException) {
            decodeWithHandlers(fault.response, serializer)
        }
    }

    private suspend fun <T> decodeWithHandlers(response: HttpResponse, serializer: KSerializer<T>): DataApiModel<T> {
        var current: String = response.bodyAsText(Charsets.UTF_8)
        handlers.forEach { current = it.request(null, response, current) ?: throw SerializationException() }
        return json.decodeFromString(DataApiModel.serializer(serializer), current)
    }

    companion object {
        /** Puts [value] in the place of `{name}` in [path]. */
        @JvmStatic
        fun replacePathParam(path: String, name: String, value: String): String =
            path.replace("{$name}", value)

        /** [path] with [value] in the place of `{name}`, for [factory]'s requests. */
        @JvmStatic
        fun fillPath(factory: ApiRequestFactory, path: String, name: String, value: String): String =
            replacePathParam(path, name, value)
    }
}

/** This path with [value] in the place of `{name}`. */
fun String.replacePathParameter(name: String, value: String): String = replace("{$name}", value)
