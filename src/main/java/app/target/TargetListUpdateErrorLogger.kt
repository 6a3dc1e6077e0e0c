/*
 * Logs a throwable to a TargetDeleteHandler's crash reporter, tagged with that handler's class
 * name and message, passing 9 as the LogEvent's third argument.
 */
package app.target

import app.collect.LogEvent

class TargetListUpdateErrorLogger(private val owner: TargetDeleteHandler) {
    operator fun invoke(throwable: Throwable) {
        owner.crashlyticsController.log(
            LogEvent(
                "${TargetDeleteHandler::class.simpleName}\n${throwable.message}",
                throwable,
                9
            )
        )
    }
}
