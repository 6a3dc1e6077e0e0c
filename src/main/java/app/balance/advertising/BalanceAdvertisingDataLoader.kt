/*
 * Runs one remote advertising-data request as a queued middleware step and turns the outcome into
 * an optional state plus a list of messages. canHandle picks the action by its exact class, and
 * execute casts it and hands it to loadAdvertisingData, which collects the source flow. Every
 * failure is logged. A warning entry stops at once and becomes an error state, while any other
 * error waits and retries the request.
 */
package app.balance.advertising

import app.collect.GarvaToEffect as BalanceAction
import app.collect.LoadInfoIntent as BalanceAdvertisingDataAction
import app.collect.SetModelList as BalanceAdvertisingState
import app.collect.LogEvent
import app.collect.StaticCancellableMessage
import crashlytics.CrashlyticsController
import log.ApiException
import log.WarningLogEntry
import errors.displayMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import account.data.AppInitializer
import app.store.QueuedMiddleware
import app.store.Action
import app.store.QueuedMiddlewareResult
import app.store.HistoryAction as State
import app.evrabex.repository.UsersRemoteSource

internal class BalanceAdvertisingDataLoader(
    private val garvaToAdvertisingDataGetUseCase: UsersRemoteSource,
    private val applicationInitializationController: AppInitializer,
    private val crashlyticsController: CrashlyticsController,
) : QueuedMiddleware() {

    /**
     * The cast to BalanceAction happens first, so an action of another type throws instead of
     * returning false; only the exact class matches, not a subclass.
     */
    override fun canHandle(action: Action)
        = (action as BalanceAction)::class == BalanceAdvertisingDataAction::class

    override fun handle(action: Action) {
        action as BalanceAdvertisingDataAction
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        action as BalanceAdvertisingDataAction
        return loadAdvertisingData(action)
    }

    suspend fun loadAdvertisingData(
        action: BalanceAdvertisingDataAction,
    ): QueuedMiddlewareResult {
        checkActive()
        // Stays null if the flow ends without emitting and without a warning error; each emission
        // overwrites it, so the last one wins.
        var actionState: State? = null
        val messages = mutableListOf<Any>()
        val flow = garvaToAdvertisingDataGetUseCase().retryWhen { e: Throwable, _ ->
                crashlyticsController.log(
                    LogEvent(
                        if (e is ApiException) "${BalanceAdvertisingDataLoader::class.simpleName}\n${e.errorMessage()}"
                        else "${BalanceAdvertisingDataLoader::class.simpleName}\n${e.message}",
                        e,
                        3,
                    ),
                )
                // Warning entries end retrying at once; other errors wait the stored API retry delay.
                if (e is WarningLogEntry) {
                    return@retryWhen false
                }
                // A null stored delay falls back to 3000 ms, and the attempt count is ignored, so
                // non-warning errors retry with no limit.
                delay(applicationInitializationController.preferences.getApiRetryDelay() ?: 3000L)
                true
        }.catch { e: Throwable ->
            checkActive()
            if (e is WarningLogEntry) {
                // Error state with empty strings, zero and a single message; the fixed text is
                // used only when displayMessage returns null.
                actionState = BalanceAdvertisingState(
                    String(),
                    0,
                    String(),
                    listOf(
                        e.displayMessage()
                            ?: "\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u0430\u044f \u043e\u0448\u0438\u0431\u043a\u0430. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439 \u0435\u0449\u0435 \u0440\u0430\u0437!",
                    ),
                )
                return@catch
            }
            e.displayMessage()?.let {
                messages += StaticCancellableMessage(it)
            }
        }
        flow.collect { data ->
            checkActive()
            actionState = data.toState(action)
        }
        checkActive()
        return QueuedMiddlewareResult(actionState, messages.toList())
    }
}
