/*
 * Fetches the detailed user record with a GET request and decodes the JSON reply into a
 * DataApiModel of UserDetailedApiModel. The request builder runs through every page loader before
 * it is executed. The reply body, read as UTF-8 text, then passes through the handlers in list
 * order before decoding. A ResponseException's response goes through the same handler chain and
 * decoding instead of propagating.
 */
package app.auth

import api.model.DataApiModel
import app.serialization.models.UserDetailedApiModel
import api.ApiRequestFactory
import galnolia.ApiRequestHandler
import kotlinx.serialization.json.Json as JsonCodec
import loader.PageLoader
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import kotlinx.serialization.SerializationException

/**
 * Passes all constructor arguments to ApiRequestFactory, and also keeps codec and pageLoaders for
 * loadDetailedUser.
 */
class UserDetailLoader(
    context: HttpClient,
    private val codec: JsonCodec,
    private val pageLoaders: List<PageLoader>,
    requestHandlers: List<ApiRequestHandler>,
    errorCallback: () -> String
) : ApiRequestFactory(context, codec, pageLoaders, requestHandlers, errorCallback) {

    suspend fun loadDetailedUser(): DataApiModel<UserDetailedApiModel> {
        val uri = buildUrl("v1/user/detailed")
        // No body is sent, so every handler receives null as the request body.
        val requestBody: String? = null
        try {
            val requestBuilder = HttpRequestBuilder()
            requestBuilder.url.takeFrom(uri)
            // Loaders modify the shared builder in list order, before the method is set.
            val pageIterator = pageLoaders.iterator()
            while (pageIterator.hasNext()) {
                pageIterator.next().load(requestBuilder)
            }
            // This runs after the loaders, so the request is a GET whatever method a loader sets.
            requestBuilder.method = HttpMethod.Get
            val httpResponse = HttpStatement(requestBuilder, context).execute()
            var response = httpResponse.bodyAsText(Charsets.UTF_8)
            val handlerIterator = handlers.iterator()
            while (handlerIterator.hasNext()) {
                val handler = handlerIterator.next()
                // Each handler gets the previous handler's output, and a null return aborts with
                // SerializationException. With no handlers, the raw body is decoded.
                response = handler.request(requestBody, httpResponse, response) ?: throw SerializationException()
            }
            val serializer = DataApiModel.serializer(UserDetailedApiModel.serializer())
            return codec.decodeFromString(serializer, response)
        } catch (e: ResponseException) {
            // Error responses go through the same handlers and decoding
            val httpResponse = e.response
            // Exceptions thrown by the handlers or by decoding here are not caught and reach the
            // caller.
            var response = httpResponse.bodyAsText(Charsets.UTF_8)
            val handlerIterator = handlers.iterator()
            while (handlerIterator.hasNext()) {
                val handler = handlerIterator.next()
                response = handler.request(requestBody, httpResponse, response) ?: throw SerializationException()
            }
            val serializer = DataApiModel.serializer(UserDetailedApiModel.serializer())
            return codec.decodeFromString(serializer, response)
        }
    }
}
