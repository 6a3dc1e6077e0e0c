package api

import galnolia.ApiRequestHandler
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import loader.PageLoader
import networkdi.ScopedProvider

/**
 * The request sender that app/bindings/BindingProvider.kt kind 28 builds; its file is missing, so it
 * is written from that line: an API client over the request chain, as the others are. Nothing in the
 * program resolves it.
 */
class ApiRequestSenderImpl(
    httpClient: HttpClient,
    json: Json,
    requestInterceptors: List<PageLoader>,
    responseInterceptors: List<ApiRequestHandler>,
    defaultRequestSender: ScopedProvider,
) : ApiRequestFactory(httpClient, json, requestInterceptors, responseInterceptors, defaultRequestSender)
