/*
 * Logs a throwable to a SubscriptionDisableHandler's crash reporter, tagged with that handler's
 * class name and message, passing 10 as the LogEvent's third argument.
 */
package app.target

import app.collect.LogEvent

class ActionHistoryErrorLogger(private val owner: SubscriptionDisableHandler) {
    operator fun invoke(throwable: Throwable) {
        owner.crashlyticsController.log(
            LogEvent(
                "${SubscriptionDisableHandler::class.simpleName}\n${throwable.message}",
                throwable,
                10
            )
        )
    }
}
