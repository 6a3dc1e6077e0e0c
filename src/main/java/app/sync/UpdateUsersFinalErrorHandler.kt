package app.sync

import app.history5.RecordedException

class UpdateUsersFinalErrorHandler(
        private val owner: VkUserListUpdateHandler
) {

    /**
     * Uses message even for ApiException and does not call loadInitTimestamp, unlike the in-flow
     * report.
     */
    suspend operator fun invoke(throwable: Throwable) {
        owner.crashlyticsController.recordException(RecordedException(
                descriptiveMessage = "${VkUserListUpdateHandler::class.simpleName}\n${throwable.message}",
                throwable = throwable)
        )
    }

}
