/*
 * Reads the stored target-setting list for a CacheLoad action and turns it into one result for the
 * store queue. execute casts the action and passes it to loadCache. loadCache wraps a list-loading
 * flow in CachedFlow, logs any upstream error to Crashlytics instead of rethrowing it, and keeps
 * the emitted list with headers inserted. The result carries no effects.
 */
package app.flow3

import app.authorization.flow.ScreenItemsFactory
import app.reducers.StoreException
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.targetsetting.LoadTargetSettingListFlow
import app.targetsetting.TargetSettingListParams
import app.targetsetting.TargetSettingListUseCase
import app.ads3.insertSettingHeaders
import com.ru.notifications.vk.core.model.targetsetting.SettingTargetSettingModel
import kotlinx.coroutines.flow.catch
import crashlytics.CrashlyticsController
import app.flow.CachedFlow
import targetsettings.CacheLoad
import targetsettings.CacheModelListLoadComplete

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

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        return loadCache(action as CacheLoad)
    }

    suspend fun loadCache(action: CacheLoad): QueuedMiddlewareResult {
        checkActive()

        // Stays null if the flow fails or completes before emitting; each emission overwrites it,
        // so only the last list counts.
        var result: HistoryAction? = null

        CachedFlow(
            LoadTargetSettingListFlow(
                targetSettingsGetCacheUseCase,
                TargetSettingListParams(action.type, action.targetId)
            )::invoke
        ).catch {
            // catch handles only upstream errors; an exception thrown inside collect still
            // propagates out of loadCache.
            crashlyticsController.log(
                StoreException(
                    message = "${GetCacheHandler::class.simpleName}\n${it.message}",
                    throwable = it,
                    15
                )
            )
        }
            .collect { response ->
                result = CacheModelListLoadComplete((response as List<SettingTargetSettingModel<*>>).insertSettingHeaders())
            }

        checkActive()

        return QueuedMiddlewareResult(result, null)
    }
}
