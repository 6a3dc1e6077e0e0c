/*
 * Sends POST requests to two replenishment endpoints and decodes each JSON reply into a
 * DataApiModel wrapping a typed payload. Each call builds its URL, lets every page loader fill the
 * request builder, executes the request through the shared client, then passes the body text
 * through each handler in order before decoding. An ApiException's response takes the same
 * handler-and-decode path, so callers get a decoded model instead of that exception.
 */
package app.auth

import api.model.GarvaToAdvertisingDataApiModel
import api.model.DataApiModel
import api.model.ReplenishmentApiModel
import api.ApiRequestFactory
import io.ktor.client.HttpClient as ApiRequestContext
import io.ktor.client.plugins.ResponseException as ApiException
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.statement.HttpResponse as ApiRequestBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import kotlinx.serialization.json.Json as JsonCodec
import loader.PageLoader
import galnolia.ApiRequestHandler
import kotlinx.serialization.SerializationException

/**
 * All constructor arguments go to ApiRequestFactory; jsonCodec is also kept here for decoding.
 */
class ReplenishmentFetcher(
    context: ApiRequestContext,
    private val jsonCodec: JsonCodec,
    pageLoaders: List<PageLoader>,
    handlers: List<ApiRequestHandler>,
    onCompletion: () -> String,
) : ApiRequestFactory(context, jsonCodec, pageLoaders, handlers, onCompletion) {

    suspend fun fetchReplenishment(
    ): DataApiModel<ReplenishmentApiModel> {
        val url = buildUrl("v1/balance/replenishment/advertising")
        return try {
            val request = RequestBuilder().apply {
                this.url.takeFrom(url)
                // Loaders run in list order, and the method is set after them, so POST replaces
                // any method a loader chose.
                pages.forEach { writer -> writer.load(this) }
                method = HttpMethod.Post
            }

            // A ResponseException thrown here is handled by the catch branch below.
            val responseBody: ApiRequestBody = HttpStatement(request, context).execute()

            var model = responseBody.bodyAsText(Charsets.UTF_8)
            // Each handler receives the previous handler's output, so with two handlers the second
            // sees the first's result; a null from any handler throws SerializationException,
            // which nothing here catches.
            handlers.forEach { handler ->
                model = handler.request(null, responseBody, model) ?: throw SerializationException()
            }

            // Malformed or mismatched JSON throws SerializationException to the caller.
            jsonCodec.decodeFromString(DataApiModel.serializer(ReplenishmentApiModel.serializer()), model)
        } catch (exception: ApiException) {
            // Error responses go through the same handlers and decoding
            val responseBody: ApiRequestBody = exception.response

            // The body comes from the failed response rather than a new request.
            var model = responseBody.bodyAsText(Charsets.UTF_8)
            handlers.forEach { handler ->
                model = handler.request(null, responseBody, model) ?: throw SerializationException()
            }

            jsonCodec.decodeFromString(DataApiModel.serializer(ReplenishmentApiModel.serializer()), model)
        }
    }

    suspend fun fetchReplenishmentData(
    ): DataApiModel<GarvaToAdvertisingDataApiModel> {
        // Same flow as fetchReplenishment, with a different endpoint and payload type.
        val url = buildUrl("v1/balance/replenishment/advertising/data/get")
        return try {
            val request = RequestBuilder().apply {
                this.url.takeFrom(url)
                pages.forEach { writer -> writer.load(this) }
                method = HttpMethod.Post
            }

            val responseBody: ApiRequestBody = HttpStatement(request, context).execute()

            var model = responseBody.bodyAsText(Charsets.UTF_8)
            handlers.forEach { handler ->
                model = handler.request(null, responseBody, model) ?: throw SerializationException()
            }

            jsonCodec.decodeFromString(
                DataApiModel.serializer(GarvaToAdvertisingDataApiModel.serializer()),
                model
            )
        } catch (exception: ApiException) {
            // Error responses go through the same handlers and decoding
            val responseBody: ApiRequestBody = exception.response

            var model = responseBody.bodyAsText(Charsets.UTF_8)
            handlers.forEach { handler ->
                model = handler.request(null, responseBody, model) ?: throw SerializationException()
            }

            jsonCodec.decodeFromString(
                DataApiModel.serializer(GarvaToAdvertisingDataApiModel.serializer()),
                model
            )
        }
    }
}
