/*
 * Walks the list once with mapTo into an ArrayList presized to the input size, so an empty input
 * gives an empty list and the list never grows. For each record, the epoch-millisecond timestamp
 * is converted once to a local date-time, from which the time text, the calendar day and the day
 * label are derived. A when on the record's concrete class then picks the item model.
 * Replenishment records carry only the balance change, write-offs also carry the full name and
 * photo, advertising disable carries the days change, and advertising enabled carries none of
 * these.
 */
package app.historymapping

import timeformat.niceTimeString
import api.models.ActionSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel
import api.models.AdvertisingDisableBalanceHistoryApiModel
import api.models.AdvertisingEnabledBalanceHistoryApiModel
import api.models.BalanceHistoryApiModel
import api.models.FriendSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel
import api.models.GroupSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel
import api.models.ReplenishmentAdvertisingBalanceHistoryApiModel
import api.models.ReplenishmentGiftBalanceHistoryApiModel
import api.models.ReplenishmentPayedBalanceHistoryApiModel
import api.models.StorySubscriptionWriteOffBalanceChangeBalanceHistoryApiModel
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
import formatting.generateDate
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The balance history items the server sent (app/history4/BalanceHistoryRepository.kt) as the
 * screen's item models, in the server's order: the created time in the device's zone as the time
 * text, the day and its relative label, options hidden.
 */
fun List<BalanceHistoryApiModel>.toHistoryEvents(): ArrayList<BalanceHistoryItemModel> = mapTo(ArrayList(size)) { item ->
    val created = Instant.fromEpochMilliseconds(item.timestamp()).toLocalDateTime(TimeZone.currentSystemDefault())
    // All three values come from the same local date-time, so they always agree. For example, a
    // record at 23:30 UTC read in a UTC+3 zone gets 02:30 as its time and the following day as its
    // date.
    val time = created.niceTimeString()
    // Only the date part is kept, so all records of one local day carry equal day values.
    val day = created.date
    // The label is built for each item, not cached per day.
    val dayText = day.generateDate()
    // The raw timestamp is passed on too, next to the derived texts. A record of any other class
    // throws NoWhenBranchMatchedException, which leaves mapTo unfinished, so no partial list is
    // returned.
    when (item) {
        is ReplenishmentPayedBalanceHistoryApiModel ->
            ReplenishmentPayedBalanceHistoryItemModel(item.id, item.balanceChange, time, day, dayText, item.timestamp(), false)
        is ReplenishmentGiftBalanceHistoryApiModel ->
            ReplenishmentGiftBalanceHistoryItemModel(item.id, item.balanceChange, time, day, dayText, item.timestamp(), false)
        is ReplenishmentAdvertisingBalanceHistoryApiModel ->
            ReplenishmentAdvertisingBalanceHistoryItemModel(item.id, item.balanceChange, time, day, dayText, item.timestamp(), false)
        is ActionSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel ->
            ActionSubscriptionWriteOffBalanceHistoryItemModel(item.id, item.fullName, item.photo, item.balanceChange, time, day, dayText, item.timestamp(), false)
        is FriendSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel ->
            FriendSubscriptionWriteOffBalanceHistoryItemModel(item.id, item.fullName, item.photo, item.balanceChange, time, day, dayText, item.timestamp(), false)
        is GroupSubscriptionWriteOffBalanceChangeBalanceHistoryApiModel ->
            GroupSubscriptionWriteOffBalanceHistoryItemModel(item.id, item.fullName, item.photo, item.balanceChange, time, day, dayText, item.timestamp(), false)
        is StorySubscriptionWriteOffBalanceChangeBalanceHistoryApiModel ->
            StorySubscriptionWriteOffBalanceHistoryItemModel(item.id, item.fullName, item.photo, item.balanceChange, time, day, dayText, item.timestamp(), false)
        is AdvertisingDisableBalanceHistoryApiModel ->
            AdvertisingDisableBalanceHistoryItemModel(item.id, item.daysChange, time, day, dayText, item.timestamp(), false)
        is AdvertisingEnabledBalanceHistoryApiModel ->
            AdvertisingEnabledBalanceHistoryItemModel(item.id, time, day, dayText, item.timestamp(), false)
        // The serializer of ApiEvent (ModelFactory 18) decodes only the kinds above.
        else -> throw NoWhenBranchMatchedException()
    }
}
