package galnolia

import controller.ServerSelectionController
import httpclient.request.RequestBuilder
import loader.PageLoader
import log.ServerUnavailableLogEntry

class ServerAvailabilityGuard(
    private val serverSelectionController: ServerSelectionController,
) : PageLoader {
    override suspend fun validate(requestBuilder: RequestBuilder) {
        // Loading proceeds only while busyState is true, and otherwise it is rejected.
        if (!serverSelectionController.serverState.busyState.value) {
            throw ServerUnavailableLogEntry()
        }
    }
}
