package targetsettings

import app.collect.LogEvent
import app.history4.TargetSettingsRepository
import app.store.Action
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult
import com.ru.notifications.vk.core.model.SubscriptionModel
import com.ru.notifications.vk.core.model.targetsetting.ActionTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.FriendTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.GroupTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.HeaderTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.SettingTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.StoryTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingModel
import crashlytics.CrashlyticsController
import app.actionhistory2.LocalDataSource
import app.targetsetting.LoadTargetSettingListFlow
import app.targetsetting.SaveTargetSettingsFlow
import app.targetsetting.SaveTargetSettingsParams
import app.targetsetting.SaveTargetSettingsUseCase
import app.targetsetting.TargetSettingListParams
import app.targetsetting.TargetSettingListUseCase
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel

/**
 * The actor of TargetSettingsStore over the server (TargetSettingsRepository): Load reads the
 * target's settings of one type (v1/target/setting/list/get) and lists them under a header per
 * subscription; SetSettingList sends the ids whose switch is off, per subscription
 * (v1/target/setting/disabled/list/set), and then shows the saved list. Both keep the list in
 * table TargetSetting (SaveTargetSettingsUseCase), which CacheLoad shows first
 * (TargetSettingListUseCase); nothing stored leaves the state as it is. A failure goes to the
 * store's handleError.
 */
internal class TargetSettingsActor(
    private val repository: TargetSettingsRepository,
    private val crashlyticsController: CrashlyticsController,
    private val localDataSource: LocalDataSource,
) : QueuedMiddleware() {

    override fun canHandle(action: Action): Boolean =
        action is Load || action is CacheLoad || action is SetSettingList

    override fun handle(action: Action) {
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        checkActive()
        val result = try {
            when (action) {
                is Load -> ModelListLoadComplete(
                    repository.loadSettings(action.type, action.targetId)
                        .also { cache(action.type, action.targetId, it) }
                        .withHeaders()
                )
                is CacheLoad -> {
                    var stored: List<*> = emptyList<Any>()
                    LoadTargetSettingListFlow(TargetSettingListUseCase(localDataSource), TargetSettingListParams(action.type, action.targetId))
                        .invoke { stored = it }
                    @Suppress("UNCHECKED_CAST")
                    (stored as List<SettingTargetSettingModel<*>>).takeIf { it.isNotEmpty() }
                        ?.let { CacheModelListLoadComplete(it.withHeaders()) }
                }
                is SetSettingList -> {
                    val settings = action.modelList.filterIsInstance<SettingTargetSettingModel<*>>()
                    // Only the subscriptions the list shows are sent; their lists hold the ids
                    // switched off.
                    fun disabledOf(subscription: SubscriptionModel) = settings
                        .filter { it.subscription == subscription }
                        .takeIf { it.isNotEmpty() }
                        ?.filter { !it.enabled }
                        ?.map { it.id }
                    repository.saveSettings(
                        type = action.type,
                        targetIdApiModel = action.targetId,
                        actionIds = disabledOf(SubscriptionModel.ACTION)?.map { it as ActionTargetSettingIdModel },
                        friendIds = disabledOf(SubscriptionModel.FRIEND)?.map { it as FriendTargetSettingIdModel },
                        groupIds = disabledOf(SubscriptionModel.GROUP)?.map { it as GroupTargetSettingIdModel },
                        storyIds = disabledOf(SubscriptionModel.STORY)?.map { it as StoryTargetSettingIdModel },
                    )
                    cache(action.type, action.targetId, settings)
                    ModelListLoadComplete(action.modelList)
                }
                else -> null
            }
        } catch (e: Throwable) {
            crashlyticsController.log(LogEvent("${TargetSettingsActor::class.simpleName}\n${e.message}", e))
            throw e
        }
        checkActive()
        return QueuedMiddlewareResult(result, null)
    }

    // The settings the server holds (or was sent) replace the stored ones of this type and target.
    private suspend fun cache(type: TargetSettingTypeModel, targetId: String, settings: List<SettingTargetSettingModel<*>>) =
        SaveTargetSettingsFlow(SaveTargetSettingsUseCase(localDataSource), SaveTargetSettingsParams(type, targetId, settings))
            .invoke {}

    // A header before the settings of each subscription, in the order the server lists them.
    private fun List<SettingTargetSettingModel<*>>.withHeaders(): List<TargetSettingModel> {
        val list = ArrayList<TargetSettingModel>()
        var subscription: SubscriptionModel? = null
        forEach { model ->
            if (model.subscription != subscription) {
                subscription = model.subscription
                list.add(HeaderTargetSettingModel(model.subscription))
            }
            list.add(model)
        }
        return list
    }
}
