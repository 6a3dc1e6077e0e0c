/*
 * Sends a token refresh as a POST with the refresh token in a header and decodes the reply into a
 * DataApiModel wrapping ApplicationAuthorizationApiModel. Every page loader may change the request
 * before it is sent. The reply body then passes through the error handlers in list order, each
 * receiving the previous one's output, both on success and on a ResponseException.
 */
package app.auth

import kotlinx.serialization.json.Json as JsonCodec
import loader.PageLoader
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import kotlinx.serialization.SerializationException
import api.model.ApplicationAuthorizationApiModel
import api.model.DataApiModel
import api.ApiRequestFactory
import galnolia.ApiRequestHandler

class TokenRefresher(
    context: HttpClient,
    private val codec: JsonCodec,
    private val pageLoaders: List<PageLoader>,
    private val errorHandlers: List<ApiRequestHandler>,
    callback: () -> String
) : ApiRequestFactory(context, codec, pageLoaders, errorHandlers, callback) {

    suspend fun refreshToken(
        refreshToken: String
    ): DataApiModel<ApplicationAuthorizationApiModel> {
        // Each entry becomes a request header, not a body field, and the linked map keeps
        // insertion order.
        val params = linkedMapOf(
            "Refresh-Token" to refreshToken
        )
        val url = buildUrl("v1/application/authorization/refresh")

        return try {
            val req = HttpRequestBuilder()
            req.url.takeFrom(url)
            params.forEach { (k, v) ->
                req.header(k, v)
            }
            // Loaders run before the method is set, so any method they choose is overwritten by
            // Post.
            pageLoaders.forEach { it.load(req) }
            req.method = HttpMethod.Post
            val res = HttpStatement(req, context).execute()
            val body = res.bodyAsText(Charsets.UTF_8)
            // A handler returning null aborts the refresh
            val rawResult =
                errorHandlers.fold(body, { b, i -> i.request(null, res, b) ?: throw SerializationException() })
            // With two handlers, the second decodes nothing itself but receives the first's
            // returned text; a decode failure here is not caught.
            codec.decodeFromString(
                DataApiModel.serializer(ApplicationAuthorizationApiModel.serializer()),
                rawResult
            )
        } catch (e: ResponseException) {
            // Error responses go through the same handlers and are decoded as well
            val res = e.response
            // The exception's response supplies the body, so an error status still yields a
            // decoded model unless a handler returns null or decoding fails.
            val body = res.bodyAsText(Charsets.UTF_8)
            val rawResult =
                errorHandlers.fold(body, { b, i -> i.request(null, res, b) ?: throw SerializationException() })
            codec.decodeFromString(
                DataApiModel.serializer(ApplicationAuthorizationApiModel.serializer()),
                rawResult
            )
        }
    }
}
