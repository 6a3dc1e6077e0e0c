/*
 * Sends an optional JSON parameter body as a POST to a brief-list endpoint and decodes the reply
 * into a data wrapper around a list of target briefs. The request builder goes through every
 * element of pages before sending. The reply text is then passed through every element of
 * handlers, each of which may replace it, before decoding.
 */
package app.auth

import api.model.DataApiModel
import api.model.ListApiModel
import api.model.target.TargetBriefApiModel
import api.model.target.TargetBriefListGetParametersApiModel
import galnolia.ApiRequestHandler
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import loader.PageLoader
import io.ktor.client.plugins.ResponseException
import api.ApiRequestFactory
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlin.text.Charsets

/**
 * All arguments go to ApiRequestFactory; fetch uses the context, json, pages and handlers it
 * inherits from there.
 */
class BriefFetcher(
    context: HttpClient,
    json: Json,
    handlers: List<PageLoader>,
    pageLoaders: List<ApiRequestHandler>,
    callback: () -> String,
) : ApiRequestFactory(context, json, handlers, pageLoaders, callback) {

    /**
     * Posts to v3/target/brief/list/get and parses the reply; when a ResponseException is caught, its response
     * goes through the same loaders and parsing instead of the exception propagating.
     */
    suspend fun fetch(request: TargetBriefListGetParametersApiModel?): DataApiModel<ListApiModel<TargetBriefApiModel>> {
        val url = buildUrl("v3/target/brief/list/get")

        val serializer = TargetBriefListGetParametersApiModel.serializer()
        // A null request leaves bodyJson null, so no content type or body is set and every loader
        // receives null as its first argument.
        val bodyJson = request?.let { json.encodeToString(serializer, it) }

        try {
            val requestBuilder = HttpRequestBuilder()
            requestBuilder.url(url)

            if (bodyJson != null) {
                requestBuilder.contentType(ContentType.Application.Json)
                requestBuilder.setBody(bodyJson)
            }

            // Page loaders run after the body is set but before the method, so any method they set
            // is replaced by POST below.
            for (handler in pages) {
                handler.load(requestBuilder)
            }

            requestBuilder.method = HttpMethod.Post
            val response = HttpStatement(requestBuilder, context).execute()

            // UTF-8 is only the fallback for replies that declare no charset.
            var updatedResponse = response.bodyAsText(Charsets.UTF_8)
            // Each loader may rewrite the body; a null result aborts parsing.
            for (loader in handlers) {
                // Loaders run in list order, each receiving the previous one's output; with two
                // loaders, the second parses the first's rewrite.
                updatedResponse = loader.request(bodyJson, response, updatedResponse) ?: throw SerializationException()
            }

            // A decoding failure here is a SerializationException, which the catch below does not
            // handle.
            return json.decodeFromString(
                DataApiModel.serializer(
                    ListApiModel.serializer(
                        TargetBriefApiModel.serializer()
                    )
                ),
                updatedResponse
            )
        } catch (ex: ResponseException) {
            // Error responses are run through the same loaders and parsed as well.
            val response = ex.response

            // Unlike the success path, this branch does not rerun the page loaders before
            // processing the error body.
            var updatedResponse = response.bodyAsText(Charsets.UTF_8)
            for (loader in handlers) {
                // A SerializationException thrown here escapes fetch, since this catch does not cover itself.
                updatedResponse = loader.request(bodyJson, response, updatedResponse) ?: throw SerializationException()
            }

            return json.decodeFromString(
                DataApiModel.serializer(
                    ListApiModel.serializer(
                        TargetBriefApiModel.serializer()
                    )
                ),
                updatedResponse
            )
        }
    }
}
