/*
 * A PageLoader that throws ServerUnavailableLogEntry whenever the server state's busyState flag
 * reads false, and otherwise returns without touching the request builder.
 */
package galnolia

import account.data.BaseUrlManager as ServerSelectionController
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import loader.PageLoader
import log.ServerUnavailableLogEntry

class ServerAvailabilityGuard(
    private val serverSelectionController: ServerSelectionController,
) : PageLoader {
    override suspend fun load(requestBuilder: RequestBuilder) {
        if (!serverSelectionController.serverState.busyState.value) {
            throw ServerUnavailableLogEntry()
        }
    }
}
