package app.auth

import api.ApiRequestFactory
import api.model.DataApiModel
import api.model.EmptyApiModel
import galnolia.ApiRequestHandler
import io.ktor.client.HttpClient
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

    suspend fun pingAndDecode(): DataApiModel<EmptyApiModel> =
        postAndDecode("v1/application/ping", EmptyApiModel.serializer())
}
