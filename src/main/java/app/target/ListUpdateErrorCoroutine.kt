/*
 * Sends a throwable to the crash controller of the wrapped TargetListUpdateHandler as a LogEvent
 * whose text is the handler's class name, a newline and the message.
 */
package app.target

import app.collect.LogEvent

class ListUpdateErrorCoroutine(
    private val handler: TargetListUpdateHandler,
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(value: Throwable) {
        // A null message appears in the event text as the word null.
        handler.crashlyticsController.recordException(
            LogEvent(
                "${TargetListUpdateHandler::class.simpleName}\n${value.message}",
                value,
            )
        )
    }

}
