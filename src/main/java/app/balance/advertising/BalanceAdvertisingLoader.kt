package app.balance.advertising

import balance.BalanceAction
import balance.BalanceAdvertisingState
import app.collect.GarvaToState
import balance.EndOfList
import app.collect.LogEvent
import app.collect.StaticCancellableMessage
import crashlytics.CrashlyticsController
import log.ApiException
import log.WarningLogEntry
import errortext.CollectionUtils
import app.store.QueuedMiddleware
import app.store.Action
import app.store.QueuedMiddlewareResult
import store.State
import app.evrabex.repository.UsersLocalSource

internal class BalanceAdvertisingLoader(
    private val garvaToAdvertisingUseCase: UsersLocalSource,
    private val crashlyticsController: CrashlyticsController,
) : QueuedMiddleware() {

    override fun canHandle(action: Action): Boolean {
        // Exact class match: subclasses are not handled, and a non-BalanceAction throws on the
        // cast instead of returning false.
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
        checkNotCancelled()
        var state: State? = null
        val list = mutableListOf<Any>()
        val flow = com.bumptech.glide.d_2.b(
            com.bumptech.glide.d_2.a(garvaToAdvertisingUseCase()),
        ) { e: Throwable ->
            crashlyticsController.log(
                LogEvent(
                    if (e is ApiException) "${BalanceAdvertisingLoader::class.simpleName}\n${e.errorDetails()}"
                    else "${BalanceAdvertisingLoader::class.simpleName}\n${e.message}",
                    e,
                    2,
                ),
            )
            checkNotCancelled()
            // State stays null here, so the result carries only this message and EndOfList.
            if (e is WarningLogEntry) {
                // Unrecoverable error: show the message and close
                list += StaticCancellableMessage(
                    CollectionUtils.getNetworkErrorMessage(e)
                        ?: "\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u0430\u044f \u043e\u0448\u0438\u0431\u043a\u0430. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439 \u0435\u0449\u0435 \u0440\u0430\u0437!",
                )
                list += EndOfList
                return@b
            }
            // Other errors add a message only when one is available; the screen state is still
            // rebuilt from the action.
            CollectionUtils.getNetworkErrorMessage(e)?.let {
                list += StaticCancellableMessage(it)
            }
            // State is set only on this error path; a run without errors returns null state and
            // just the collected values.
            state = BalanceAdvertisingState(
                action.completeText,
                action.viewsLeftCount,
                action.rewardedAdId,
                QueuedMiddleware.buildBalanceItems(action.viewsLeftCount, action.info, action.rewardedAdId),
            )
        }
        flow.collect { value ->
            checkNotCancelled()
            list += value
        }
        checkNotCancelled()
        return QueuedMiddlewareResult(state, list.toList())
    }
}
