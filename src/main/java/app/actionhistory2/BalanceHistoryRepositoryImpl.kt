/*
 * Stores and reloads the balance history cache through a database provider. load runs
 * BalanceHistoryListQuery, which decodes rows with this repository's json codec. save converts
 * typed items into BalanceHistoryDatabaseModel records and passes a copy of that list to
 * ReplaceGroupListUpdate. Both go through database.runWithRetry with the single historyFlow
 * object, so reading and writing share one DatabaseInitCoroutine. Neither method looks at its
 * HistoryCacheParametersModel, so results do not vary with the parameters. Items passed to save
 * must be BalanceHistoryItemModel instances, or the cast throws ClassCastException.
 */
package app.actionhistory2

import kotlinx.serialization.json.Json as JsonCodec
import app.di2.DatabaseJsonOwner
import com.ru.notifications.vk.core.model.HistoryModel
import database.CoreDatabaseQueries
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
import app.historycache.HistoryCache
import app.storage.DatabaseProvider

/**
 * database and json are public. json fulfils DatabaseJsonOwner and is read by
 * BalanceHistoryListQuery, and ReplaceGroupListUpdate also receives the repository itself.
 * historyFlow, the only property declared in the body, is initialized during construction after
 * both constructor properties are set, so the this it receives already has database and json
 * assigned. A new body property declared below historyFlow would still be unset at that moment.
 */
class BalanceHistoryRepositoryImpl(
    val database: DatabaseProvider,
    override val json: JsonCodec
) : HistoryCache, DatabaseJsonOwner {

    /**
     * A new BalanceHistoryListQuery bound to this repository is built on each call and run by
     * runWithRetry with historyFlow. The result is cast to List<HistoryModel>. Because generic
     * element types are erased at run time, the cast checks only that the value is a List, and a
     * wrong element type would show up later where an element is used. The model argument is
     * ignored, so calls with different parameters return the same rows.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun load(
        model: HistoryCacheParametersModel?
    ): List<HistoryModel> = database.runWithRetry(
        BalanceHistoryListQuery(this),
        historyFlow
    ) as List<HistoryModel>

    /**
     * model is not used. Which fields are set or left null for each type must match the !! reads
     * in BalanceHistoryListQuery. Write-offs keep fullName and photo. Replenishments and
     * write-offs keep balanceChange. ADVERTISING_DISABLE keeps only daysChange. Setting a required
     * field to null here makes that row unreadable later. The id comes from id or itemId depending
     * on the model class. created is the raw created value, not the formatted text.
     */
    override suspend fun save(
        model: HistoryCacheParametersModel?,
        items: List<HistoryModel>
    ) {
        // Преобразуем элементы истории баланса в модели для базы данных
        val list = items.map { it as BalanceHistoryItemModel }.map { item ->
            when (item) {
                is ReplenishmentPayedBalanceHistoryItemModel -> BalanceHistoryDatabaseModel(
                    id = item.id,
                    type = BalanceHistoryType.REPLENISHMENT_PAYED.value,
                    fullName = null,
                    photo = null,
                    balanceChange = item.balanceChange,
                    daysChange = null,
                    created = item.created
                )
                is ReplenishmentGiftBalanceHistoryItemModel -> BalanceHistoryDatabaseModel(
                    id = item.itemId,
                    type = BalanceHistoryType.REPLENISHMENT_GIFT.value,
                    fullName = null,
                    photo = null,
                    balanceChange = item.balanceChange,
                    daysChange = null,
                    created = item.created
                )
                is ReplenishmentAdvertisingBalanceHistoryItemModel -> BalanceHistoryDatabaseModel(
                    id = item.itemId,
                    type = BalanceHistoryType.REPLENISHMENT_ADVERTISING.value,
                    fullName = null,
                    photo = null,
                    balanceChange = item.balanceChange,
                    daysChange = null,
                    created = item.created
                )
                is ActionSubscriptionWriteOffBalanceHistoryItemModel -> BalanceHistoryDatabaseModel(
                    id = item.id,
                    type = BalanceHistoryType.ACTION_SUBSCRIPTION_WRITE_OFF.value,
                    fullName = item.fullName,
                    photo = item.photo,
                    balanceChange = item.balanceChange,
                    daysChange = null,
                    created = item.created
                )
                is FriendSubscriptionWriteOffBalanceHistoryItemModel -> BalanceHistoryDatabaseModel(
                    id = item.itemId,
                    type = BalanceHistoryType.FRIEND_SUBSCRIPTION_WRITE_OFF.value,
                    fullName = item.fullName,
                    photo = item.photo,
                    balanceChange = item.balanceChange,
                    daysChange = null,
                    created = item.created
                )
                is GroupSubscriptionWriteOffBalanceHistoryItemModel -> BalanceHistoryDatabaseModel(
                    id = item.itemId,
                    type = BalanceHistoryType.GROUP_SUBSCRIPTION_WRITE_OFF.value,
                    fullName = item.fullName,
                    photo = item.photo,
                    balanceChange = item.balanceChange,
                    daysChange = null,
                    created = item.created
                )
                is StorySubscriptionWriteOffBalanceHistoryItemModel -> BalanceHistoryDatabaseModel(
                    id = item.id,
                    type = BalanceHistoryType.STORY_SUBSCRIPTION_WRITE_OFF.value,
                    fullName = item.fullName,
                    photo = item.photo,
                    balanceChange = item.balanceChange,
                    daysChange = null,
                    created = item.created
                )
                is AdvertisingDisableBalanceHistoryItemModel -> BalanceHistoryDatabaseModel(
                    id = item.id,
                    type = BalanceHistoryType.ADVERTISING_DISABLE.value,
                    fullName = null,
                    photo = null,
                    balanceChange = null,
                    daysChange = item.daysChange,
                    created = item.created
                )
                is AdvertisingEnabledBalanceHistoryItemModel -> BalanceHistoryDatabaseModel(
                    id = item.id,
                    type = BalanceHistoryType.ADVERTISING_ENABLED.value,
                    fullName = null,
                    photo = null,
                    balanceChange = null,
                    daysChange = null,
                    created = item.created
                )
            }
        }
        // Сохраняем данные в бд
        @Suppress("UNCHECKED_CAST")
        database.runWithRetry(
            ReplaceGroupListUpdate(ArrayList(list), this, null) as suspend (CoreDatabaseQueries) -> Any,
            historyFlow
        )
    }

    /**
     * Created once per repository instance and shared by load and save. It receives
     * this repository as cacheRepository.
     */
    val historyFlow = DatabaseInitCoroutine(
        cacheRepository = this
    )

}
