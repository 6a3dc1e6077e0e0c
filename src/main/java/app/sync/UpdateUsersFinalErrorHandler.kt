/*
 * Reports a throwable through the owner's crashlyticsController, logging the
 * VkUserListUpdateHandler class name and the throwable's message on two lines.
 */
package app.sync

import app.collect.LogEvent

internal class UpdateUsersFinalErrorHandler(
        private val owner: VkUserListUpdateHandler
) {

    suspend operator fun invoke(throwable: Throwable) {
        owner.crashlyticsController.recordException(LogEvent(
                "${VkUserListUpdateHandler::class.simpleName}\n${throwable.message}",
                throwable)
        )
    }

}
