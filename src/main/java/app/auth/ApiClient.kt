package app.auth

import api.ApiRequestFactory
import galnolia.ApiRequestHandler
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import loader.PageLoader

/**
 * The API client that app/typetokens3/ProviderFactory.kt kind 5 builds; its file is missing, so it
 * is written from that line: the clients' base with its arguments, no request of its own.
 */
class ApiClient(
    httpClient: HttpClient,
    codec: Json,
    beforeRequestHandlers: List<PageLoader>,
    afterRequestHandlers: List<ApiRequestHandler>,
    onFailureCallback: () -> String,
) : ApiRequestFactory(httpClient, codec, beforeRequestHandlers, afterRequestHandlers, onFailureCallback)
