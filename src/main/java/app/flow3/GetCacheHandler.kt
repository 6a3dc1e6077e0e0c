package app.flow3

import app.authorization.flow.ScreenItemsFactory
import app.reducers.StoreException
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.targetsetting.LoadTargetSettingListFlow
import app.targetsetting.TargetSettingListParams
import app.targetsetting.TargetSettingListUseCase
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import crashlytics.CrashlyticsController
import flows.CachedFlow
import targetsettings.CacheLoad

/**
 * Handles a CacheLoad action by collecting one LoadTargetSettingListFlow, built from the action's
 * type and targetId, and logs any error to crashlytics.
 */
class GetCacheHandler(
    val targetSettingsGetCacheUseCase: TargetSettingListUseCase,
    val crashlyticsController: CrashlyticsController
) : ScreenItemsFactory() {
    // Only the exact action class is handled, not its subclasses
    override fun canHandle(action: Action): Boolean {
        return action.javaClass == CacheLoad::class.java
    }

    override fun handle(action: Action) {
        val cacheLoadAction = action as CacheLoad
    }

    override suspend fun invoke(action: Action): QueuedMiddlewareResult {
        return loadCache(action as CacheLoad)
    }

    suspend fun loadCache(action: CacheLoad): QueuedMiddlewareResult {
        ensureActive()

        // Stays null if the flow emits nothing. Otherwise each emission overwrites it, so the last
        // one wins.
        var result: HistoryAction? = null

        e_2.h(
            CachedFlow(
                LoadTargetSettingListFlow(
                    targetSettingsGetCacheUseCase,
                    TargetSettingListParams(action.type, action.targetId),
                    null
                )
            )
        ) {
            // The message is the class name, a newline, then the error message. A null message is
            // rendered as "GetCacheHandler\nnull".
            crashlyticsController.log(
                StoreException(
                    message = "${GetCacheHandler::class.simpleName}\n${it.message}",
                    cause = it,
                    15
                )
            )
        }
            .collect { response ->
                result = response.invoke()
            }

        // Checked both before and after the flow.
        ensureActive()

        return f_2.q(result)
    }
}
