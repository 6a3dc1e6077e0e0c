package app.actionhistory2

import app.notifications.history.toSettingKey
import app.util5.fromApiFriendSetting
import app.jvmutil.fromApiGroupSetting
import app.ads3.parseActionTargetSettingId
import app.ads3.toStoryTargetSettingId
import com.ru.notifications.vk.core.model.SubscriptionModel
import com.ru.notifications.vk.core.model.targetsetting.SettingTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel
import database.CoreDatabaseQueries

/**
 * Block for DatabaseProvider.runWithRetry that reads the TargetSetting rows of one type and target
 * back into the models the server answer gives (TargetSettingsRepository.loadSettings): codes
 * "ac", "fr", "gr", "st" and the event codes of each subscription; every row is available.
 */
class SubscriptionSettingsMapper(
    private val type: TargetSettingTypeModel,
    private val targetId: String,
    private val repository: LocalDataSource,
) : suspend (CoreDatabaseQueries) -> List<SettingTargetSettingModel<*>> {

    override suspend fun invoke(queries: CoreDatabaseQueries): List<SettingTargetSettingModel<*>> =
        repository.selectSettings(queries, type.toSettingKey(), targetId).map { row ->
            when (row.subscription) {
                "ac" -> SettingTargetSettingModel<Nothing>(row.id.parseActionTargetSettingId(), SubscriptionModel.ACTION, row.enabled, true)
                "fr" -> SettingTargetSettingModel<Nothing>(row.id.fromApiFriendSetting(), SubscriptionModel.FRIEND, row.enabled, true)
                "gr" -> SettingTargetSettingModel<Nothing>(row.id.fromApiGroupSetting(), SubscriptionModel.GROUP, row.enabled, true)
                "st" -> SettingTargetSettingModel<Nothing>(row.id.toStoryTargetSettingId(), SubscriptionModel.STORY, row.enabled, true)
                else -> throw Throwable("Unexpected SubscriptionTypeApiModel.value = ${row.subscription}")
            }
        }
}
