package app.actionhistory2

import codec.JsonCodec
import com.ru.notifications.vk.core.model.balancehistory.ActionSubscriptionWriteOffBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.AdvertisingDisableBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.AdvertisingEnabledBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.BalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.FriendSubscriptionWriteOffBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.GroupSubscriptionWriteOffBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.ReplenishmentAdvertisingBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.ReplenishmentGiftBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.ReplenishmentPayedBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.StorySubscriptionWriteOffBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel
import api.serial.BalanceHistoryDatabaseModel
import databasemodel.BalanceHistoryType
import historycache.HistoryCache
import app.storage.DatabaseProvider

/**
 * json is public because BalanceHistoryListQuery decodes stored rows with it. Both reading and
 * writing go through database.runWithRetry with the same historyFlow.
 */
class BalanceHistoryRepositoryImpl(
    val database: DatabaseProvider,
    val json: JsonCodec
) : HistoryCache {

    /**
     * model is not used. The whole balance history table is read regardless of parameters.
     */
    override suspend fun loadHistory(
        model: HistoryCacheParametersModel
    ): List<BalanceHistoryItemModel> = database.runWithRetry(
        query = BalanceHistoryListQuery(this),
        flow = historyFlow
    )

    /**
     * model is not used. Which fields are set or left null for each type must match the !! reads
     * in BalanceHistoryListQuery. Write-offs keep fullName and photo. Replenishments and
     * write-offs keep balanceChange. ADVERTISING_DISABLE keeps only daysChange. Setting a required
     * field to null here makes that row unreadable later. The id comes from id or itemId depending
     * on the model class. created is the raw originCreated value, not the formatted text.
     */
    override suspend fun saveHistory(
        model: HistoryCacheParametersModel,
        items: List<BalanceHistoryItemModel>
    ) {
        // Преобразуем элементы истории баланса в модели для базы данных
        val list = items.map { item ->
            when (item) {
                is ReplenishmentPayedBalanceHistoryItemModel -> BalanceHistoryDatabaseModel(
                    id = item.id,
                    event = BalanceHistoryType.REPLENISHMENT_PAYED.value,
                    fullName = null,
                    photo = null,
                    balanceChange = item.money,
                    daysChange = null,
                    created = item.originCreated
                )
                is ReplenishmentGiftBalanceHistoryItemModel -> BalanceHistoryDatabaseModel(
                    id = item.itemId,
                    event = BalanceHistoryType.REPLENISHMENT_GIFT.value,
                    fullName = null,
                    photo = null,
                    balanceChange = item.money,
                    daysChange = null,
                    created = item.originCreated
                )
                is ReplenishmentAdvertisingBalanceHistoryItemModel -> BalanceHistoryDatabaseModel(
                    id = item.itemId,
                    event = BalanceHistoryType.REPLENISHMENT_ADVERTISING.value,
                    fullName = null,
                    photo = null,
                    balanceChange = item.money,
                    daysChange = null,
                    created = item.originCreated
                )
                is ActionSubscriptionWriteOffBalanceHistoryItemModel -> BalanceHistoryDatabaseModel(
                    id = item.id,
                    event = BalanceHistoryType.ACTION_SUBSCRIPTION_WRITE_OFF.value,
                    fullName = item.fullName,
                    photo = item.photo,
                    balanceChange = item.money,
                    daysChange = null,
                    created = item.originCreated
                )
                is FriendSubscriptionWriteOffBalanceHistoryItemModel -> BalanceHistoryDatabaseModel(
                    id = item.itemId,
                    event = BalanceHistoryType.FRIEND_SUBSCRIPTION_WRITE_OFF.value,
                    fullName = item.fullName,
                    photo = item.photo,
                    balanceChange = item.money,
                    daysChange = null,
                    created = item.originCreated
                )
                is GroupSubscriptionWriteOffBalanceHistoryItemModel -> BalanceHistoryDatabaseModel(
                    id = item.itemId,
                    event = BalanceHistoryType.GROUP_SUBSCRIPTION_WRITE_OFF.value,
                    fullName = item.fullName,
                    photo = item.photo,
                    balanceChange = item.money,
                    daysChange = null,
                    created = item.originCreated
                )
                is StorySubscriptionWriteOffBalanceHistoryItemModel -> BalanceHistoryDatabaseModel(
                    id = item.id,
                    event = BalanceHistoryType.STORY_SUBSCRIPTION_WRITE_OFF.value,
                    fullName = item.fullName,
                    photo = item.photo,
                    balanceChange = item.money,
                    daysChange = null,
                    created = item.originCreated
                )
                is AdvertisingDisableBalanceHistoryItemModel -> BalanceHistoryDatabaseModel(
                    id = item.id,
                    event = BalanceHistoryType.ADVERTISING_DISABLE.value,
                    fullName = null,
                    photo = null,
                    balanceChange = null,
                    daysChange = item.days,
                    created = item.originCreated
                )
                is AdvertisingEnabledBalanceHistoryItemModel -> BalanceHistoryDatabaseModel(
                    id = item.id,
                    event = BalanceHistoryType.ADVERTISING_ENABLED.value,
                    fullName = null,
                    photo = null,
                    balanceChange = null,
                    daysChange = null,
                    created = item.originCreated
                )
            }
        }
        // Сохраняем данные в бд
        database.runWithRetry(
            query = ReplaceGroupListUpdate(list, this),
            flow = historyFlow
        )
    }

    /**
     * Created once per repository instance and shared by loadHistory and saveHistory. It receives
     * this repository as cacheRepository.
     */
    val historyFlow = DatabaseInitCoroutine(
        cacheRepository = this
    )

}
