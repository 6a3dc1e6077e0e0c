/*
 * Loads the target-setting list for a Load action, retries failed loads and caches each successful
 * response. getList runs the loading flow through CachedFlow. retryWhen then logs every failure
 * and decides whether to resubscribe, and catch hands any error still left to ErrorCollector,
 * which adds to the effects list. Each emitted list is first written back through
 * SaveTargetSettingsFlow and then becomes the ModelListLoadComplete intent, with headers inserted.
 * The returned result pairs that intent with a copy of the collected effects; the intent is null
 * if nothing arrived.
 */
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
import app.ads3.insertSettingHeaders
import app.targetsetting.SaveTargetSettingsFlow
import app.targetsetting.SaveTargetSettingsParams
import com.ru.notifications.vk.core.model.targetsetting.SettingTargetSettingModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import crashlytics.CrashlyticsController
import app.flow.CachedFlow
import log.ApiException
import log.InfoLogEntry
import targetsettings.Load
import targetsettings.ModelListLoadComplete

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

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        return getList(action as Load)
    }

    suspend fun getList(action: Load): QueuedMiddlewareResult {
        checkActive()

        // Stays null when the load ends in an InfoLogEntry before any emission; a later emission
        // overwrites an earlier one.
        var result: HistoryAction? = null
        // Filled through ErrorCollector during collection. toList() at the end returns a
        // copy, so later changes to this list do not reach the caller.
        val effects = ArrayList<Any>()

        CachedFlow(
            LoadTargetSettingFlow(
                targetSettingListGetUseCase,
                TargetSettingParams(action.type, action.targetId)
            )::invoke
        )
            .retryWhen { it, _ ->
                // For ApiException the text comes from errorMessage() rather than message.
                crashlyticsController.log(
                    StoreException(
                        message = "${GetListHandler::class.simpleName}\n" + when (it) {
                            is ApiException -> it.errorMessage()
                            else -> it.message
                        },
                        throwable = it,
                        16
                    )
                )

                // InfoLogEntry ends the load; every other error retries it after loadInitTimestamp().
                when (it) {
                    is InfoLogEntry -> {
                        // Returning false stops retrying and passes the InfoLogEntry on to catch.
                        // The attempt index is unused, so other errors retry with no limit until a
                        // response arrives.
                        false
                    }
                    else -> {
                        // The wait before each retry is whatever loadInitTimestamp() returns at
                        // that moment, taken as milliseconds by delay.
                        delay(applicationInitializationController.loadInitTimestamp())
                        true
                    }
                }
            }
            .catch { (ErrorCollector(this@GetListHandler, effects, null) as suspend (Throwable) -> Unit)(it) }
            .collect { response ->
                @Suppress("UNCHECKED_CAST")
                val settings = response as List<SettingTargetSettingModel<*>>
                // The raw settings are cached without headers. An exception from saving is thrown
                // inside collect, so neither retryWhen nor catch sees it, and it propagates out of
                // getList.
                SaveTargetSettingsFlow(targetSettingListUpdateCacheUseCase, SaveTargetSettingsParams(action.type, action.targetId, settings)).invoke {}
                result = ModelListLoadComplete(settings.insertSettingHeaders())
            }

        checkActive()

        return QueuedMiddlewareResult(intent = result, effectList = effects.toList())
    }
}
