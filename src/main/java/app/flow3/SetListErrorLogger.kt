/*
 * Logs a Throwable through the owning SetListHandler's Crashlytics controller, tagged with that
 * handler's class name and the error's raw message.
 */
package app.flow3

import app.reducers.StoreException

class SetListErrorLogger(val owner: SetListHandler) {
    suspend operator fun invoke(error: Throwable) {
        owner.crashlyticsController.log(
            StoreException(
                message = "${SetListHandler::class.simpleName}\n${error.message}",
                throwable = error,
                17
            )
        )
    }
}
