/*
 * Loads the first page of targets for LoadInitial. The page use case is retried after a delay
 * taken from AppInitializer on every failure except InfoLogEntry, and each failure is recorded to
 * the crash controller. Loaded targets are written to the cache and returned as
 * ModelListLoadComplete, together with the current token state and the page size. A failure that
 * ends the retries returns TargetsSelectionDeselectAllAction and, if the failure has display text,
 * a cancellable message.
 */
package app.target

import account.data.AppInitializer
import account.data.AuthorizationController
import crashlytics.CrashlyticsController
import app.authorization.flow.ScreenItemsFactory
import app.base.MapTargetsAction
import app.base.TargetModelList
import app.collect.LogEvent
import app.history.paging.HistoryPageParams
import app.history.paging.HistoryPageUseCase
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.targets3.LoadInitial
import app.targets3.ModelListLoadComplete
import app.targets3.SettingsAction
import app.targets3.StaticCancellableMessage
import app.targets3.TargetsSelectionDeselectAllAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import errors.displayMessage
import log.ApiException
import log.InfoLogEntry

internal class TargetListGetHandler(
    val targetListGetUseCase: HistoryPageUseCase,
    val targetListUpdateCacheUseCase: MapTargetsAction,
    val authorizationController: AuthorizationController,
    val applicationInitializationController: AppInitializer,
    val crashlyticsController: CrashlyticsController,
) : ScreenItemsFactory() {

    override fun canHandle(action: Action): Boolean {
        return (action as SettingsAction).javaClass == LoadInitial::class.java
    }

    override fun handle(action: Action) {
        action as LoadInitial
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        return processTargetListGet(action as LoadInitial)
    }

    private suspend fun processTargetListGet(action: LoadInitial): QueuedMiddlewareResult {
        checkActive()

        // With several emissions, only the last page's ModelListLoadComplete is returned; with no
        // emission and no failure, it stays null.
        var historyAction: HistoryAction? = null
        val messagesToAppend = ArrayList<Any>()

        // Only the page size comes from the action; the null cursor fields are what make this the
        // first-page request.
        val params = HistoryPageParams(
            count = action.perPageLimit,
            lastItemId = null,
            lastItemCreated = null,
            exceptIdList = null,
        )

        // retryWhen collects the use case flow again from the start each time its lambda returns
        // true, so a repeating non-InfoLogEntry failure keeps the load retrying for as long as the
        // coroutine runs.
        targetListGetUseCase(params)
            .retryWhen { throwable, _ ->
                crashlyticsController.recordException(
                    LogEvent(
                        "${TargetListGetHandler::class.simpleName}\n${
                            when (throwable) {
                                is ApiException -> throwable.errorMessage()
                                else -> throwable.message
                            }
                        }",
                        throwable,
                    )
                )

                // An InfoLogEntry ends the load; any other failure is asked again after
                // loadInitTimestamp().
                if (throwable is InfoLogEntry) {
                    false
                } else {
                    delay(applicationInitializationController.loadInitTimestamp())
                    true
                }
            }
            .catch { throwable ->
                // A load that is not asked again ends with no new list: the spinner stops and the
                // rows stay.
                historyAction = TargetsSelectionDeselectAllAction
                // The deselect action is set above regardless of this check, so it is returned
                // even when the throwable has no display text.
                throwable.displayMessage()?.let {
                    messagesToAppend.add(StaticCancellableMessage(message = it))
                }
            }
            .collect { targets ->
                targetListUpdateCacheUseCase.observeModels(TargetModelList(targets)).collect {}
                // The first page replaces the list; a full page means more may follow.
                historyAction = ModelListLoadComplete(
                    authorizationController.tokenStateFlow.value,
                    targets,
                    action.perPageLimit,
                )
            }

        checkActive()

        return QueuedMiddlewareResult(
            historyAction,
            messagesToAppend.toList(),
        )
    }

}
