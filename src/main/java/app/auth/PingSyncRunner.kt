package app.auth

import api.ApiRequestFactory
import api.model.DataApiModel
import api.model.EmptyApiModel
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
 * Server-selection ping against one candidate base URL (the one [baseUrl] gives). It runs the
 * unauthorized before-request chain and the response handler like every other client, so a
 * candidate counts only when it answers in the envelope.
 */
class PingSyncRunner(
    context: HttpClient,
    json: Json,
    pages: List<PageLoader>,
    handlers: List<ApiRequestHandler>,
    baseUrl: () -> String,
) : ApiRequestFactory(context, json, pages, handlers, baseUrl) {

    suspend fun pingAndDecode(): DataApiModel<EmptyApiModel> {
        val url = buildUrl("v1/application/ping")
        return try {
            val request = HttpRequestBuilder().apply { this.url.takeFrom(url) }
            pages.forEach { it.load(request) }
            request.method = HttpMethod.Post
            val response = HttpStatement(request, context).execute()
            decodeWithHandlers(response)
        } catch (fault: ResponseException) {
            decodeWithHandlers(fault.response)
        }
    }

    private suspend fun decodeWithHandlers(response: HttpResponse): DataApiModel<EmptyApiModel> {
        var current: String = response.bodyAsText(Charsets.UTF_8)
        handlers.forEach { current = it.request(null, response, current) ?: throw SerializationException() }
        return json.decodeFromString(DataApiModel.serializer(EmptyApiModel.serializer()), current)
    }
}
