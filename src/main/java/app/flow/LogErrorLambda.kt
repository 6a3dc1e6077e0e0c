package app.flow

import app.reducers.StoreException
import installations.Helpers
import kotlin.jvm.internal.g0_2
import reflection.ClassNameResolver

class LogErrorLambda(val owner: UserDetailedStateHandler) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(error: Throwable) {
        val crashlyticsController = owner.crashlyticsController
        val errorMessage = error.message
        // The prefix names UserDetailedStateHandler, not the error's own class. The error itself
        // is passed along as the cause.
        val controller = ClassNameResolver.simpleName(g0_2.a, UserDetailedStateHandler::class.java)
        val throwable = StoreException(
            Helpers.getString3(controller, "\n", errorMessage),
            error,
            8,
        )
        crashlyticsController.recordException(throwable)
    }
}
