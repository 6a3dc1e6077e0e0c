/*
 * Turns the cached balance history rows into typed item models for display. Each row from
 * selectBalanceHistoryList holds a JSON string. That string is decoded with the json codec of the
 * repository passed in, then turned into one of nine item model classes chosen by the row's type
 * code. The class is itself a suspend function from CoreDatabaseQueries to the list, so the
 * repository hands a new instance to database.runWithRetry on each load instead of calling it
 * directly. Apart from that json codec, it reads no state from the repository, and the result
 * keeps the row order the query returns.
 */
package app.actionhistory2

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
import database.CoreDatabaseQueries
import api.serial.BalanceHistoryDatabaseModelSerializer
import databasemodel.BalanceHistoryType
import app.common.view.AppUtils.Companion.formatRelativeDate as getRelativeDateFormat
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import timeformat.niceTimeString as formatTime

/** ## Запрос для получения данных по истории из базы данных */
internal class BalanceHistoryListQuery(
    private val repository: BalanceHistoryRepositoryImpl
) : suspend (CoreDatabaseQueries) -> List<BalanceHistoryItemModel> {

    /**
     * Works in two passes over the list. The first map decodes every row into the database model,
     * and the second derives the date fields and builds the item, so a decoding failure in any row
     * is thrown before any item is built. An empty table gives an empty list. A row that fails
     * through bad JSON, an unknown type code or a missing required field ends the whole call, and
     * no partial list is returned. The unknown code case throws a plain Throwable, which a catch
     * block for Exception does not intercept.
     */
    override suspend fun invoke(
        database: CoreDatabaseQueries
    ): List<BalanceHistoryItemModel> = database.selectBalanceHistoryList()
        .executeAsList()
        .map { item -> repository.json.decodeFromString(BalanceHistoryDatabaseModelSerializer, item.jsonString) }
        .map { item ->
            val date = Instant.fromEpochMilliseconds(item.created)
                .toLocalDateTime(TimeZone.currentSystemDefault())
            // The stored epoch milliseconds are turned into local time in the device's current
            // time zone. Both texts depend on that zone: 23:30 UTC shows as the next day at UTC+3.
            // created keeps the raw milliseconds so save can write them back
            // unchanged.
            val created = date.formatTime()
            // Only the LocalDate part is passed, so the relative label depends on the day alone,
            // while created carries the clock time. Both are computed once per row and shared by
            // every branch below. For example, two rows from the same local day get the same
            // createdDate but different created texts. The type codes matched below are the read
            // side of the values save writes through BalanceHistoryType.value. A row that is saved
            // and then loaded keeps its class only while each string here equals the value for the
            // same type.
            val createdDate = getRelativeDateFormat(date.date)
            // Определяем тип операции по строковому значению из базы данных
            val eventType = when (item.type) {
                "r_p" -> BalanceHistoryType.REPLENISHMENT_PAYED
                "r_g" -> BalanceHistoryType.REPLENISHMENT_GIFT
                "r_a" -> BalanceHistoryType.REPLENISHMENT_ADVERTISING
                "ac_s_w_o" -> BalanceHistoryType.ACTION_SUBSCRIPTION_WRITE_OFF
                "fr_s_w_o" -> BalanceHistoryType.FRIEND_SUBSCRIPTION_WRITE_OFF
                "gr_s_w_o" -> BalanceHistoryType.GROUP_SUBSCRIPTION_WRITE_OFF
                "st_s_w_o" -> BalanceHistoryType.STORY_SUBSCRIPTION_WRITE_OFF
                "a_d" -> BalanceHistoryType.ADVERTISING_DISABLE
                "a_e" -> BalanceHistoryType.ADVERTISING_ENABLED
                else -> throw Throwable("Unexpected BalanceHistoryTypeDatabaseModel.value = ${item.type}")
            }
            // This when is the lambda's result, so it must cover every BalanceHistoryType; a new
            // type needs a branch here and in saveHistory. The !! fields must be non-null for
            // their type. Replenishments need balanceChange. Write-offs need fullName and
            // balanceChange (photo is optional: a VK user may have none). ADVERTISING_DISABLE needs
            // daysChange. ADVERTISING_ENABLED needs none. A null throws NullPointerException.
            when (eventType) {
                // Если оплата
                BalanceHistoryType.REPLENISHMENT_PAYED -> ReplenishmentPayedBalanceHistoryItemModel(
                    id = item.id,
                    balanceChange = item.balanceChange!!,
                    timeFormatted = created,
                    date = date.date,
                    dateFormatted = createdDate,
                    created = item.created,
                    optionsVisible = item.optionsVisible
                )
                // Если подарок
                BalanceHistoryType.REPLENISHMENT_GIFT -> ReplenishmentGiftBalanceHistoryItemModel(
                    id = item.id,
                    balanceChange = item.balanceChange!!,
                    timeFormatted = created,
                    date = date.date,
                    dateFormatted = createdDate,
                    created = item.created,
                    optionsVisible = item.optionsVisible
                )
                // Если реклама
                BalanceHistoryType.REPLENISHMENT_ADVERTISING -> ReplenishmentAdvertisingBalanceHistoryItemModel(
                    id = item.id,
                    balanceChange = item.balanceChange!!,
                    timeFormatted = created,
                    date = date.date,
                    dateFormatted = createdDate,
                    created = item.created,
                    optionsVisible = item.optionsVisible
                )
                // Если списание за подписку на действия
                BalanceHistoryType.ACTION_SUBSCRIPTION_WRITE_OFF -> ActionSubscriptionWriteOffBalanceHistoryItemModel(
                    id = item.id,
                    fullName = item.fullName!!,
                    photo = item.photo,
                    balanceChange = item.balanceChange!!,
                    timeFormatted = created,
                    date = date.date,
                    dateFormatted = createdDate,
                    created = item.created,
                    optionsVisible = item.optionsVisible
                )
                // Если списание для друзей
                BalanceHistoryType.FRIEND_SUBSCRIPTION_WRITE_OFF -> FriendSubscriptionWriteOffBalanceHistoryItemModel(
                    id = item.id,
                    fullName = item.fullName!!,
                    photo = item.photo,
                    balanceChange = item.balanceChange!!,
                    timeFormatted = created,
                    date = date.date,
                    dateFormatted = createdDate,
                    created = item.created,
                    optionsVisible = item.optionsVisible
                )
                // Если списание для групп
                BalanceHistoryType.GROUP_SUBSCRIPTION_WRITE_OFF -> GroupSubscriptionWriteOffBalanceHistoryItemModel(
                    id = item.id,
                    fullName = item.fullName!!,
                    photo = item.photo,
                    balanceChange = item.balanceChange!!,
                    timeFormatted = created,
                    date = date.date,
                    dateFormatted = createdDate,
                    created = item.created,
                    optionsVisible = item.optionsVisible
                )
                // Если списание для историй
                BalanceHistoryType.STORY_SUBSCRIPTION_WRITE_OFF -> StorySubscriptionWriteOffBalanceHistoryItemModel(
                    id = item.id,
                    fullName = item.fullName!!,
                    photo = item.photo,
                    balanceChange = item.balanceChange!!,
                    timeFormatted = created,
                    date = date.date,
                    dateFormatted = createdDate,
                    created = item.created,
                    optionsVisible = item.optionsVisible
                )
                // Если отключение рекламы
                BalanceHistoryType.ADVERTISING_DISABLE -> AdvertisingDisableBalanceHistoryItemModel(
                    id = item.id,
                    daysChange = item.daysChange!!,
                    timeFormatted = created,
                    date = date.date,
                    dateFormatted = createdDate,
                    created = item.created,
                    optionsVisible = item.optionsVisible
                )
                // Если включение рекламы
                BalanceHistoryType.ADVERTISING_ENABLED -> AdvertisingEnabledBalanceHistoryItemModel(
                    id = item.id,
                    timeFormatted = created,
                    date = date.date,
                    dateFormatted = createdDate,
                    created = item.created,
                    optionsVisible = item.optionsVisible
                )
            }
        }
}
