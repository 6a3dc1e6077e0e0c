package loader

import io.ktor.client.request.HttpRequestBuilder

/** One step of the before-request chain; it may change the request or refuse it by throwing. */
interface PageLoader {
    suspend fun load(request: HttpRequestBuilder)
}
