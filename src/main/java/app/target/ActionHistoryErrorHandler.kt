/*
 * Handles a failure raised while disabling a target subscription. It first logs the error under
 * SubscriptionDisableHandler's name, then either rethrows it as a message exception or fills the
 * caller's holders. In that last case it adds a cancellable message to list and sets a
 * deselect-all action in result. The caller owns result and list and reads them once the call
 * returns.
 */
package app.target

import app.actionhistory3.getNetworkErrorMessage
import app.collect.LogEvent
import app.store.Action
import app.store.HistoryAction
import app.target2.InfoMessageException
import app.target2.TargetedMessage
import app.targets3.StaticCancellableMessage
import app.targets3.TargetSubscriptionDisable
import app.targets3.TargetsSelectionDeselectAllAction
import kotlin.jvm.internal.Ref
import log.ApiException
import log.InfoLogEntry
import log.MessageLogEntry

class ActionHistoryErrorHandler(
    private val owner: SubscriptionDisableHandler,
    private val model: TargetSubscriptionDisable,
    private val result: Ref.ObjectRef<HistoryAction?>,
    private val list: ArrayList<Action>
) {
    operator fun invoke(throwable: Throwable) {
        // An ApiException is logged with its errorMessage; every other throwable is logged with
        // its message.
        owner.crashlyticsController.log(
            LogEvent(
                if (throwable is ApiException) {
                    "${SubscriptionDisableHandler::class.simpleName}\n${throwable.errorMessage}"
                } else {
                    "${SubscriptionDisableHandler::class.simpleName}\n${throwable.message}"
                },
                throwable,
                10
            )
        )
        owner.checkActive()
        // InfoLogEntry and MessageLogEntry failures leave result and list untouched and surface as
        // exceptions carrying the network error message; only the second is tied to model.model.
        if (throwable is InfoLogEntry) {
            throw InfoMessageException(getNetworkErrorMessage(throwable))
        }
        if (throwable is MessageLogEntry) {
            throw TargetedMessage(model.model, getNetworkErrorMessage(throwable))
        }
        // A null network message adds nothing to list, but result is still set to the deselect-all
        // action below.
        getNetworkErrorMessage(throwable)?.let {
            list.add(
                StaticCancellableMessage(
                    it
                )
            )
        }
        result.element = TargetsSelectionDeselectAllAction
    }
}
