package app.flow

import app.reducers.StoreException
import installations.Helpers
import kotlin.jvm.internal.g0_2
import reflection.ClassNameResolver

/**
 * Records every error it receives to Crashlytics, wrapped so the handler's class name comes first.
 */
class ReportErrorLambda(val owner: UserDetailedStateHandler) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(error: Throwable) {
        val controller = owner.crashlyticsController
        val errorMessage = error.message
        val exceptionTypeName = ClassNameResolver.simpleName(g0_2.a, UserDetailedStateHandler::class.java)
        // The message is the handler's simple class name, a newline, then error.message, and the
        // original error is kept as the cause.
        val exception = StoreException(
            Helpers.getString3(exceptionTypeName, "\n", errorMessage),
            error,
            8,
        )
        controller.recordException(exception)
    }
}
