package app.flow3

import account.data.AppInitializer
import app.authorization.flow.ScreenItemsFactory
import app.reducers.StoreException
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.targetsetting.LoadTargetSettingFlow
import app.targetsetting.SaveTargetSettingsUseCase
import app.targetsetting.TargetSettingParams
import app.targetsetting.TargetSettingUseCase
import com.bumptech.glide.d_2
import crashlytics.CrashlyticsController
import flows.CachedFlow
import log.ApiException
import log.InfoLogEntry
import targetsettings.Load

/**
 * Handles a Load action by fetching target settings for the action's type and targetId. Failure
 * effects go into a shared list that is returned with the result.
 */
class GetListHandler(
    val targetSettingListGetUseCase: TargetSettingUseCase,
    val targetSettingListUpdateCacheUseCase: SaveTargetSettingsUseCase,
    val applicationInitializationController: AppInitializer,
    val crashlyticsController: CrashlyticsController
) : ScreenItemsFactory() {
    // Only the exact action class is handled, not its subclasses
    override fun canHandle(action: Action): Boolean {
        return action.javaClass == Load::class.java
    }

    override fun handle(action: Action) {
        val loadAction = action as Load
    }

    override suspend fun invoke(action: Action): QueuedMiddlewareResult {
        return getList(action as Load)
    }

    suspend fun getList(action: Load): QueuedMiddlewareResult {
        ensureActive()

        var result: HistoryAction? = null
        // Filled through GetListFailureHandler during collection. toList() at the end returns a
        // copy, so later changes to this list do not reach the caller.
        val effects = mutableListOf<Action>()

        d_2.b(
            d_2.c(
                CachedFlow(
                    LoadTargetSettingFlow(
                        targetSettingListGetUseCase,
                        TargetSettingParams(action.type, action.targetId),
                        null
                    )
                )
            ) {
                // For ApiException the text comes from getErrorMessage() rather than message.
                crashlyticsController.log(
                    StoreException(
                        message = "${GetListHandler::class.simpleName}\n" + when (it) {
                            is ApiException<*> -> it.getErrorMessage()
                            else -> it.message
                        },
                        cause = it,
                        16
                    )
                )

                // The value of this when block is the lambda's result. InfoLogEntry yields null,
                // and every other error yields loadInitTimestamp().
                when (it) {
                    is InfoLogEntry -> {
                        // return@c exits only the lambda passed to d_2.c, not getList.
                        return@c null
                    }
                    else -> {
                        return@c applicationInitializationController.loadInitTimestamp()
                    }
                }
            },
            GetListFailureHandler(this, effects, null)
        )
            .collect { response ->
                result = response.invoke(action.modelList)
            }

        ensureActive()

        return QueuedMiddlewareResult(result = result, actions = effects.toList())
    }
}
