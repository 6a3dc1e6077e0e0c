/*
 * Handles a target-deletion failure. It logs the failure to the owner's crashlyticsController,
 * using errorMessage() for ApiException and message otherwise. It then calls checkActive, adds a
 * user-facing message when one exists, and sets the shared state to
 * TargetsSelectionDeselectAllAction.
 */
package app.target

import app.collect.LogEvent
import errors.displayMessage
import app.targets3.StaticCancellableMessage
import app.targets3.TargetsSelectionDeselectAllAction
import kotlin.jvm.internal.Ref
import log.ApiException

internal class ReportAndCollectErrorLambda (
    private val owner: TargetDeleteHandler,
    private val stateRef: Ref.ObjectRef<Any?>,
    private val errors: MutableList<StaticCancellableMessage>
) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(throwable: Throwable) {

        val logText = when (throwable) {
            is ApiException -> "${TargetDeleteHandler::class.simpleName}\n${throwable.errorMessage()}"
            else -> "${TargetDeleteHandler::class.simpleName}\n${throwable.message}"
        }

        owner.crashlyticsController
            .log(LogEvent(logText, throwable))

        owner.checkActive()

        // A throwable whose displayMessage() is null adds nothing to errors, but the state below
        // is still set.
        throwable.displayMessage()?.let { text ->
            StaticCancellableMessage(message = text)
                .also(errors::add)
        }

        stateRef.element = TargetsSelectionDeselectAllAction
    }
}
