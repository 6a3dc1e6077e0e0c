package api

import galnolia.ApiRequestHandler
import io.ktor.client.HttpClient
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
