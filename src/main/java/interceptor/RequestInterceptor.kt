package interceptor

import io.ktor.client.request.HttpRequestBuilder
import loader.PageLoader

/**
 * The optional first entry of the before-request chain, which app/typetokens3/ProviderFactory.kt
 * kind 8 builds; its file is missing, so it is written from those lines: it leaves the request as
 * it is.
 */
class RequestInterceptor : PageLoader {
    override suspend fun load(request: HttpRequestBuilder) = Unit
}
