/*
 * Suspending error callback that wraps the throwable in a StoreException, with the handler's class
 * name prefixed to the message, and records it through the owner's crashlytics controller.
 */
package app.flow

import app.reducers.StoreException

class LogErrorLambda(val owner: UserDetailedStateHandler) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(error: Throwable) {
        val crashlyticsController = owner.crashlyticsController
        val errorMessage = error.message
        val controller = UserDetailedStateHandler::class.simpleName
        val throwable = StoreException(
            "$controller\n$errorMessage",
            error,
            8,
        )
        crashlyticsController.recordException(throwable)
    }
}
