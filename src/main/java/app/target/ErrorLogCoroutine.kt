/*
 * Records any throwable it is invoked with through the wrapped TargetListGetHandler's crash
 * controller, as a LogEvent headed by that handler's class name.
 */
package app.target

import app.collect.LogEvent

internal class ErrorLogCoroutine(
    private val handler: TargetListGetHandler,
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(value: Throwable) {
        handler.crashlyticsController.recordException(
            LogEvent(
                "${TargetListGetHandler::class.simpleName}\n${value.message}",
                value,
            )
        )
    }

}
