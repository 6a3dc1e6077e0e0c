/*
 * Reports a throwable through the wrapped SubscriptionEnableHandler's crash controller as a
 * LogEvent of its class name and message, and, unlike the other error coroutines here, passes a
 * third argument.
 */
package app.target

import app.collect.LogEvent

class SubscriptionEnableErrorCoroutine(
    private val handler: SubscriptionEnableHandler,
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(value: Throwable) {
        handler.crashlyticsController.recordException(
            LogEvent(
                "${SubscriptionEnableHandler::class.simpleName}\n${value.message}",
                value,
                11,
            )
        )
    }

}
