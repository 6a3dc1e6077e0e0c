/*
 * Reads advertising items from a local source for one action type and returns an optional state
 * plus one list holding everything the flow emits and any error messages. execute casts the action
 * and calls loadAdvertising, which collects the flow with no retry. On failure the error is logged
 * first. A warning entry then yields a message and an end marker with no state, while other errors
 * yield a message and a fallback state rebuilt from the action's own fields.
 */
package app.balance.advertising

import app.authorization.flow.ScreenItemsFactory
import app.collect.GarvaToEffect as BalanceAction
import app.collect.SetModelList as BalanceAdvertisingState
import app.collect.GarvaTo as GarvaToState
import app.collect.Dismissed as EndOfList
import app.collect.LogEvent
import app.collect.StaticCancellableMessage
import crashlytics.CrashlyticsController
import log.ApiException
import log.WarningLogEntry
import errors.displayMessage
import kotlinx.coroutines.flow.catch
import app.store.QueuedMiddleware
import app.store.Action
import app.store.QueuedMiddlewareResult
import app.store.HistoryAction as State
import app.evrabex.repository.UsersLocalSource

internal class BalanceAdvertisingLoader(
    private val garvaToAdvertisingUseCase: UsersLocalSource,
    private val crashlyticsController: CrashlyticsController,
) : QueuedMiddleware() {

    override fun canHandle(action: Action): Boolean {
        return (action as BalanceAction)::class == GarvaToState::class
    }

    override fun handle(action: Action) {
        action as GarvaToState
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        action as GarvaToState
        return loadAdvertising(action)
    }

    suspend fun loadAdvertising(action: GarvaToState): QueuedMiddlewareResult {
        checkActive()
        var state: State? = null
        val list = mutableListOf<Any>()
        // catch only sees upstream failures, so values already emitted stay in the list ahead of
        // any error entries.
        val flow = garvaToAdvertisingUseCase().catch { e: Throwable ->
            crashlyticsController.log(
                LogEvent(
                    if (e is ApiException) "${BalanceAdvertisingLoader::class.simpleName}\n${e.errorMessage()}"
                    else "${BalanceAdvertisingLoader::class.simpleName}\n${e.message}",
                    e,
                    2,
                ),
            )
            checkActive()
            if (e is WarningLogEntry) {
                // Unrecoverable error: show the message and close
                list += StaticCancellableMessage(
                    e.displayMessage()
                        ?: "\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u0430\u044f \u043e\u0448\u0438\u0431\u043a\u0430. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439 \u0435\u0449\u0435 \u0440\u0430\u0437!",
                )
                // Added after the message, so the list ends with the marker; state stays null on
                // this path.
                list += EndOfList
                return@catch
            }
            e.displayMessage()?.let {
                list += StaticCancellableMessage(it)
            }
            // Fallback state: for an action with viewsLeftCount 5, it carries 5 and the items
            // built for 5 views.
            state = BalanceAdvertisingState(
                action.rewardedAdId,
                action.viewsLeftCount,
                action.completeText,
                ScreenItemsFactory.buildBalanceItems(action.viewsLeftCount, action.info, action.completeText),
            )
        }
        flow.collect { value ->
            checkActive()
            // Values are added as emitted and share one list with messages.
            list += value
        }
        checkActive()
        return QueuedMiddlewareResult(state, list.toList())
    }
}
