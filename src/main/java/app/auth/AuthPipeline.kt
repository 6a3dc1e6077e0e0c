package app.auth

import api.ApiRequestFactory
import api.model.ApplicationAuthorizationApiModel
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
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import loader.PageLoader

/**
 * First application authorization: the installation gets its application id and its access and
 * refresh tokens. Its chain has no initialization waiter and sends no `ID`/`Token` headers.
 */
class AuthPipeline(
    context: HttpClient,
    json: Json,
    pages: List<PageLoader>,
    handlers: List<ApiRequestHandler>,
    callback: () -> String,
) : ApiRequestFactory(context, json, pages, handlers, callback) {

    suspend fun authorize(): DataApiModel<ApplicationAuthorizationApiModel> {
        val url = buildUrl("v1/application/authorization")
        return try {
            val request = HttpRequestBuilder().apply { this.url.takeFrom(url) }
            pages.forEach { it.load(request) }
            request.method = HttpMethod.Post
            val response = HttpStatement(request, context).execute()
            decodeWithHandlers(response)
        } catch (fault: ResponseException) {
            // Error responses still carry a body that goes through the same handlers.
            decodeWithHandlers(fault.response)
        }
    }

    private suspend fun decodeWithHandlers(response: HttpResponse): DataApiModel<ApplicationAuthorizationApiModel> {
        var current: String = response.bodyAsText(Charsets.UTF_8)
        handlers.forEach { current = it.request(null, response, current) ?: throw SerializationException() }
        return json.decodeFromString(DataApiModel.serializer(ApplicationAuthorizationApiModel.serializer()), current)
    }
}
