/*
 * Logs any Throwable to the owner's crashlyticsController, prefixed with TargetDeleteHandler's
 * simple name, and does nothing else.
 */
package app.target

import app.collect.LogEvent

internal class ReportErrorLambda (
    private val owner: TargetDeleteHandler
) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(error: Throwable) {

        val event = LogEvent(
            "${TargetDeleteHandler::class.simpleName}\n${error.message}",
            error
        )

        owner.crashlyticsController.log(event)
    }
}
