/*
 * Sends a SetSettingList request that disables the target settings marked as not enabled, and
 * caches the sent list once the update flow emits. setList splits the request's settings by
 * subscription into four id lists of disabled entries. It passes them to UpdateTargetSettingFlow
 * inside CachedFlow and saves the request's settings through SaveTargetSettingsFlow for each
 * emission. Upstream errors are logged and turned into effects: an optional display message, then
 * either a cancellation marker or a ModelListLoadComplete intent that hands the request's own list
 * back to the store. Nothing is retried.
 */
package app.flow3

import app.authorization.flow.ScreenItemsFactory
import app.reducers.StoreException
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.targetsetting.SaveTargetSettingsUseCase
import app.targetsetting.TargetSettingUpdateParams
import app.targetsetting.UpdateTargetSettingFlow
import app.targetsetting.UpdateTargetSettingUseCase
import app.targetsetting.SaveTargetSettingsFlow
import app.targetsetting.SaveTargetSettingsParams
import kotlinx.coroutines.flow.catch
import com.ru.notifications.vk.core.model.SubscriptionModel
import com.ru.notifications.vk.core.model.targetsetting.ActionTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.FriendTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.GroupTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.SettingTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.StoryTargetSettingIdModel
import crashlytics.CrashlyticsController
import errors.displayMessage as getNetworkErrorMessage
import app.flow.CachedFlow
import log.ApiException
import log.InfoLogEntry
import targetsettings.CancelledResult
import targetsettings.ModelListLoadComplete
import targetsettings.SetSettingList
import targetsettings.StaticCancellableMessage

class SetListHandler(
    val targetSettingListSetUseCase: UpdateTargetSettingUseCase,
    val targetSettingListUpdateCacheUseCase: SaveTargetSettingsUseCase,
    val crashlyticsController: CrashlyticsController
) : ScreenItemsFactory() {
    // Only the exact action class is handled, not its subclasses
    override fun canHandle(action: Action): Boolean {
        return action.javaClass == SetSettingList::class.java
    }

    override fun handle(action: Action) {
        val setRequest = action as SetSettingList
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        return setList(action as SetSettingList)
    }

    suspend fun setList(action: SetSettingList): QueuedMiddlewareResult {
        checkActive()

        var result: HistoryAction? = null
        val effects = mutableListOf<Any>()

        // Each list is null when the request has no setting of that subscription
        val actionSubs = action.modelList.find {
            it is SettingTargetSettingModel<*> && it.subscription == SubscriptionModel.ACTION
        }?.let {
            // Example: ACTION settings a (enabled) and b (disabled) give [b.id]. If every ACTION
            // setting is enabled, the result is an empty list rather than null; null appears only
            // when no ACTION setting exists at all.
            action.modelList
                .filterIsInstance<SettingTargetSettingModel<*>>()
                .filter {
                    it.subscription == SubscriptionModel.ACTION
                }.filter {
                    !it.enabled
                }.map {
                    // The cast throws ClassCastException if an ACTION setting carries another id
                    // type. This runs before the flow is built, so catch does not handle it and
                    // setList fails.
                    it.id as ActionTargetSettingIdModel
                }.toList()
        }

        // Same rule as the ACTION list, for FRIEND settings and FriendTargetSettingIdModel ids.
        val friendSubs = action.modelList.find {
            it is SettingTargetSettingModel<*> && it.subscription == SubscriptionModel.FRIEND
        }?.let {
            action.modelList
                .filterIsInstance<SettingTargetSettingModel<*>>()
                .filter {
                    it.subscription == SubscriptionModel.FRIEND
                }.filter {
                    !it.enabled
                }.map {
                    it.id as FriendTargetSettingIdModel
                }.toList()
        }

        // GROUP settings follow the same rule, with GroupTargetSettingIdModel ids.
        val groupSubs = action.modelList.find {
            it is SettingTargetSettingModel<*> && it.subscription == SubscriptionModel.GROUP
        }?.let {
            action.modelList
                .filterIsInstance<SettingTargetSettingModel<*>>()
                .filter {
                    it.subscription == SubscriptionModel.GROUP
                }.filter {
                    !it.enabled
                }.map {
                    it.id as GroupTargetSettingIdModel
                }.toList()
        }

        // STORY settings likewise, with StoryTargetSettingIdModel ids.
        val storySubs = action.modelList.find {
            it is SettingTargetSettingModel<*> && it.subscription == SubscriptionModel.STORY
        }?.let {
            action.modelList
                .filterIsInstance<SettingTargetSettingModel<*>>()
                .filter {
                    it.subscription == SubscriptionModel.STORY
                }.filter {
                    !it.enabled
                }.map {
                    it.id as StoryTargetSettingIdModel
                }.toList()
        }

        // The sent list is stored once the server has taken it. result is set only in the error
        // lambda, so it stays null when no error occurs.
        CachedFlow(
            UpdateTargetSettingFlow(
                targetSettingListSetUseCase,
                TargetSettingUpdateParams(
                    type = action.type,
                    targetId = action.targetId,
                    actionSettingDisabledIdList = actionSubs,
                    friendSettingDisabledIdList = friendSubs,
                    groupSettingDisabledIdList = groupSubs,
                    storySettingDisabledIdList = storySubs
                )
            )::invoke
        ).catch {
            // For ApiException the text comes from errorMessage() rather than message.
            crashlyticsController.log(
                StoreException(
                    message = "${SetListHandler::class.simpleName}\n" + when (it) {
                        is ApiException -> it.errorMessage()
                        else -> it.message
                    },
                    throwable = it,
                    17
                )
            )

            checkActive()
            val errorMessage = it.getNetworkErrorMessage()

            // A null message adds no StaticCancellableMessage; otherwise the message effect is
            // added before any CancelledResult.
            if(errorMessage != null) {
                effects.add(StaticCancellableMessage(message = errorMessage))
            }

            // Example: an InfoLogEntry with a displayable message yields effects
            // [StaticCancellableMessage, CancelledResult] and a null intent. Any other error
            // yields the message effect, if there is one, and an intent carrying action.modelList
            // unchanged.
            when (it) {
                is InfoLogEntry -> {
                    effects.add(CancelledResult)
                }
                else -> {
                    // The whole request list goes back to the store, non-setting items included,
                    // as if it had just been loaded.
                    result = ModelListLoadComplete(modelList = action.modelList)
                }
            }
        }
            .collect {
                // Runs once per emitted response and stores only the request's
                // SettingTargetSettingModel items. Exceptions here are downstream of catch and
                // propagate out of setList.
                SaveTargetSettingsFlow(
                    targetSettingListUpdateCacheUseCase,
                    SaveTargetSettingsParams(action.type, action.targetId, action.modelList.filterIsInstance<SettingTargetSettingModel<*>>())
                ).invoke {}
            }

        checkActive()

        // After a successful update the effect list is empty too, because only the catch block
        // adds to it.
        return QueuedMiddlewareResult(intent = result, effectList = effects.toList())
    }
}
