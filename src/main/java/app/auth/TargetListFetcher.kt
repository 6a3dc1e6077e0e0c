/*
 * Posts an optional JSON-encoded parameter object to the target list endpoint and decodes the
 * reply as a data wrapper around a list of target models. Each page loader can adjust the request
 * after its URL and body are set. The after-request handlers then pass the response text along in
 * list order, each receiving the previous one's output. A ResponseException's response follows the
 * same path instead of propagating.
 */
package app.auth

import api.ApiRequestFactory
import loader.PageLoader
import api.model.DataApiModel
import api.model.ListApiModel
import galnolia.ApiRequestHandler
import kotlinx.serialization.json.Json as JsonCodec
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import api.model.target.TargetApiModel
import api.model.target.TargetListGetParametersApiModel

class TargetListFetcher(
    private val httpClient: HttpClient,
    private val codec: JsonCodec,
    private val beforeRequestHandlers: List<PageLoader>,
    private val afterRequestHandlers: List<ApiRequestHandler>,
    onFailureCallback: () -> String
) : ApiRequestFactory(httpClient, codec, beforeRequestHandlers, afterRequestHandlers, onFailureCallback) {
    suspend fun fetchTargetList(parameters: TargetListGetParametersApiModel?): DataApiModel<ListApiModel<TargetApiModel>> {
        val uri = buildUrl("v3/target/list/get")
        // When parameters is null, no content type or body is set, and the handlers receive null
        // as the request body.
        val body = parameters?.let { codec.encodeToString(TargetListGetParametersApiModel.serializer(), it) }
        return try {
            val response = httpClient.post {
                url(uri)
                if (body != null) {
                    contentType(ContentType.Application.Json)
                    setBody(body)
                }
                // Loaders run last in the builder, so they see, and can override, the URL and
                // body.
                beforeRequestHandlers.forEach { it.load(this) }
            }
            var text = response.bodyAsText(Charsets.UTF_8)
            // Each handler may rewrite the response text; a null result aborts
            for (handler in afterRequestHandlers) {
                // The SerializationException is not caught here, since only ResponseException is,
                // so it reaches the caller.
                text = handler.request(body, response, text) ?: throw kotlinx.serialization.SerializationException()
            }
            codec.decodeFromString(DataApiModel.serializer(ListApiModel.serializer(TargetApiModel.serializer())), text)
        } catch (e: ResponseException) {
            // Error responses still go through the handlers and are decoded the same way
            val response = e.response
            var text = response.bodyAsText(Charsets.UTF_8)
            for (handler in afterRequestHandlers) {
                // Any exception from these handlers or the decode below propagates, because this
                // catch block has no handler of its own.
                text = handler.request(body, response, text) ?: throw kotlinx.serialization.SerializationException()
            }
            codec.decodeFromString(DataApiModel.serializer(ListApiModel.serializer(TargetApiModel.serializer())), text)
        }
    }
}
