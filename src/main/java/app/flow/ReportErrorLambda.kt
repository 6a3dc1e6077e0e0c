/*
 * Records a failure with the owner's crashlytics controller, wrapped in a StoreException whose
 * message is the handler's class name, a newline, then the original error message.
 */
package app.flow

import app.reducers.StoreException

class ReportErrorLambda(val owner: UserDetailedStateHandler) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(error: Throwable) {
        val controller = owner.crashlyticsController
        val errorMessage = error.message
        val exceptionTypeName = UserDetailedStateHandler::class.simpleName
        val exception = StoreException(
            "$exceptionTypeName\n$errorMessage",
            error,
            8,
        )
        controller.recordException(exception)
    }
}
