package app.auth

import api.ApiRequestFactory
import galnolia.ApiRequestHandler
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import loader.PageLoader

/**
 * The API client the history repositories (ActionHistoryApi) send their requests through:
 * the plain [ApiRequestFactory] with the authorized request chain (ProviderFactory kind 26).
 */
class ApiClient2(
    context: HttpClient,
    json: Json,
    pages: List<PageLoader>,
    handlers: List<ApiRequestHandler>,
    callback: () -> String
) : ApiRequestFactory(context, json, pages, handlers, callback)
