/*
 * Sends a notification token registration as a POST to the v1/notification/token/registration path
 * and decodes the reply into a DataApiModel. The optional parameters are serialized to a JSON
 * string once, and that string is used both as the request body and as an argument to every
 * response interceptor. Request interceptors modify the builder before it is sent. Response
 * interceptors then rewrite the body text in list order before decoding.
 */
package app.auth

import api.model.DataApiModel
import api.model.NotificationTokenRegistrationApiModel
import api.model.NotificationTokenRegistrationParametersApiModel
import api.ApiRequestFactory
import kotlinx.serialization.json.Json as JsonCodec
import loader.PageLoader as RequestInterceptor
import galnolia.ApiRequestHandler as ResponseInterceptor
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.SerializationException
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText

class TokenRegistrar(
    private val client: HttpClient,
    private val jsonCodec: JsonCodec,
    private val onBeforeRequest: List<RequestInterceptor>,
    private val onAfterResponse: List<ResponseInterceptor>,
    logEnvironmentFactory: () -> String,
) : ApiRequestFactory(client, jsonCodec, onBeforeRequest, onAfterResponse, logEnvironmentFactory) {

    suspend fun register(
        body: NotificationTokenRegistrationParametersApiModel?,
    ): DataApiModel<NotificationTokenRegistrationApiModel> {
        val url = buildUrl("v1/notification/token/registration")
        // A null body stays null, so no content type or body is set, and the response interceptors
        // receive null as the request text.
        val serialized = body?.let { jsonCodec.encodeToString(NotificationTokenRegistrationParametersApiModel.serializer(), it) }

        return try {
            val builder = HttpRequestBuilder()

            builder.apply {
                url(url)
                if (serialized != null) {
                    contentType(ContentType.Application.Json)
                    setBody(serialized)
                }
            }

            // Interceptors run in list order, after the URL and body are set, so they can read or
            // change both.
            onBeforeRequest.forEach { interceptor ->
                interceptor.load(builder)
            }

            // This is assigned after the interceptors run, so it replaces any method an
            // interceptor may have set.
            builder.method = HttpMethod.Post
            val response = HttpStatement(builder, client).execute()

            var text = response.bodyAsText(Charsets.UTF_8)
            // Each interceptor receives the text returned by the previous one. A null from any
            // interceptor throws, which skips the remaining interceptors and the decoding step.
            onAfterResponse.forEach { interceptor ->
                text = interceptor.request(serialized, response, text) ?: throw SerializationException()
            }
            jsonCodec.decodeFromString(
                DataApiModel.serializer(NotificationTokenRegistrationApiModel.serializer()),
                text,
            )
        } catch (e: ResponseException) {
            // Error responses are passed through the same interceptors and parsed like successful ones
            val response = e.response
            // A null returned here also throws a SerializationException, and it leaves register
            // uncaught because this handler only catches ResponseException.
            var text = response.bodyAsText(Charsets.UTF_8)
            onAfterResponse.forEach { interceptor ->
                text = interceptor.request(serialized, response, text) ?: throw SerializationException()
            }
            jsonCodec.decodeFromString(
                DataApiModel.serializer(NotificationTokenRegistrationApiModel.serializer()),
                text,
            )
        }
    }
}
