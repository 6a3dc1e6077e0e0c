/*
 * Converts every incoming setting model into a database row and writes the whole list for one
 * target in a single retried database call, then emits Unit. The converter that matches the
 * setting's subscription kind builds each row's id key. The subscription is stored as its code,
 * and the enabled flag is copied as is. The rows, the type's code and the target id go into a
 * TwoKeyCacheUpdate, which the runner executes on the repository's dispatcher. An empty model list
 * still runs the update, with no rows.
 */
package app.targetsetting

import app.actionhistory2.TwoKeyCacheUpdate
import app.actionsetting.toActionTargetSettingKey
import app.settingid.generateKey
import app.settingid.toFriendCode
import app.notifications.history.toSettingKey as toTypeCode
import app.storysetting.storyTargetSettingKey
import app.subscription.toCode
import app.targetsettings.TargetSettingDatabaseModel
import com.ru.notifications.vk.core.model.SubscriptionModel
import com.ru.notifications.vk.core.model.targetsetting.ActionTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.FriendTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.GroupTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.StoryTargetSettingIdModel
import database.CoreDatabaseQueries
import kotlinx.coroutines.flow.FlowCollector

class SaveTargetSettingsFlow(private val useCase: SaveTargetSettingsUseCase, private val params: SaveTargetSettingsParams) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        val repository = useCase.repository
        val type = params.type
        val targetId = params.targetId
        val modelList = params.modelList
        val settings = modelList.map { setting ->
            // The id model's concrete type follows from the subscription kind
            val settingId = when (setting.subscription) {
                // A cast throws ClassCastException when the id's class does not match its
                // subscription kind, which aborts the save before any database work. With no else
                // branch, every new SubscriptionModel value needs its own branch here.
                SubscriptionModel.ACTION -> (setting.id as ActionTargetSettingIdModel).toActionTargetSettingKey()
                SubscriptionModel.FRIEND -> (setting.id as FriendTargetSettingIdModel).toFriendCode()
                SubscriptionModel.GROUP -> (setting.id as GroupTargetSettingIdModel).generateKey()
                SubscriptionModel.STORY -> (setting.id as StoryTargetSettingIdModel).storyTargetSettingKey
            }
            TargetSettingDatabaseModel(
                id = settingId,
                subscription = setting.subscription.toCode(),
                enabled = setting.enabled
            )
        }
        // The update object is passed as a suspend function of the database queries. Erased
        // generics make the cast unchecked, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        repository.database.runWithRetry(
            TwoKeyCacheUpdate(
                type.toTypeCode(),
                targetId,
                ArrayList(settings),
                null
            ) as suspend (CoreDatabaseQueries) -> Any,
            repository.dispatcher
        )
        // Emitted only once the write has returned without throwing.
        collector.emit(Unit)
    }
}
