package app.auth

import api.model.DataApiModel
import api.model.NotificationTokenRegistrationApiModel
import api.model.NotificationTokenRegistrationParametersApiModel
import httpclient.request.ApiRequestFactory
import httpclient.request.JsonCodec
import httpclient.request.LogApiEnvironment
import interceptors.RequestInterceptor
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import network.ResponseInterceptor

class TokenRegistrar(
    client: HttpClient,
    jsonCodec: JsonCodec,
    onBeforeRequest: List<RequestInterceptor>,
    onAfterResponse: List<ResponseInterceptor>,
    logEnvironmentFactory: () -> LogApiEnvironment,
) : ApiRequestFactory(client, jsonCodec, onBeforeRequest, onAfterResponse, logEnvironmentFactory) {

    suspend fun register(
        body: NotificationTokenRegistrationParametersApiModel?,
    ): DataApiModel<NotificationTokenRegistrationApiModel> {
        val url = createFullUrl("v1/notification/token/registration")
        // A null body is never encoded or attached, and the response interceptors then receive
        // null as the request payload.
        val serialized = body?.let { jsonCodec.encode(NotificationTokenRegistrationParametersApiModel.serializer(), it) }

        return try {
            val builder = HttpRequestBuilder()

            builder.apply {
                url(url)
                if (serialized != null) {
                    yi.a_2.d(this, wu.c_2.a)
                    setBody(serialized)
                }
            }

            // Runs after the URL and body are set, so interceptors can read or replace them.
            onBeforeRequest.forEach { interceptor ->
                interceptor.request(builder)
            }

            // Set after the interceptors run, so any method they assign is overwritten.
            builder.method = wu.r_2.c
            val response = HttpStatement(builder, client).execute()

            var text = response.bodyAsText(yy.a_2.a)
            // Each interceptor receives the text returned by the previous one, in list order; a
            // null return throws instead of decoding.
            onAfterResponse.forEach { interceptor ->
                text = interceptor.onResponse(serialized, response, text) ?: throw rz.i_2(0)
            }
            jsonCodec.decode(
                text,
                DataApiModel.serializer(NotificationTokenRegistrationApiModel.serializer()),
            )
        } catch (e: ResponseException) {
            // Error responses are passed through the same interceptors and parsed like successful ones
            val response = e.response
            var text = response.bodyAsText(yy.a_2.a)
            onAfterResponse.forEach { interceptor ->
                text = interceptor.onResponse(serialized, response, text) ?: throw rz.i_2(0)
            }
            jsonCodec.decode(
                text,
                DataApiModel.serializer(NotificationTokenRegistrationApiModel.serializer()),
            )
        }
    }
}
