/*
 * Rebuilds friend-history item models from the SolroTo table. SolroToMapper returns a block for
 * runWithRetry that collects the json_string of each matching row and closes the cursor. It then
 * decodes each string with the cache's Json and SolroToDatabaseModelSerializer and maps it through
 * toItemModel. toItemModel works out the shown time and date once from the created milliseconds,
 * then picks the model class from the stored event code. Decoding and mapping happen after the
 * cursor is closed, and any failure there aborts the whole list.
 */
package app.actionhistory2

import app.quatezo.SolroToDatabaseModel
import app.quatezo.SolroToDatabaseModelSerializer
import com.ru.notifications.vk.core.model.solroto.AccountAccessLostSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AccountAccessRestoredSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AddEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AddHiddenEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.DisableSubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.EnableSubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.ExpireSubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.HideEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.RemoveEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.ShowEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.SolroToCacheParametersModel
import com.ru.notifications.vk.core.model.solroto.SolroToItemModel
import com.ru.notifications.vk.core.model.solroto.TargetAccessLostSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.TargetAccessRestoredSolroToItemModel
import database.CoreDatabaseQueries
import formatting.generateDate
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import timeformat.niceTimeString
import usermappers.toSexModel

/**
 * The reader of SolroToCacheImpl: the stored friend history rows of the target (or of all targets
 * for a null target), newest first, each turned back into its item model by the event code the
 * cache's save wrote ("a", "a_h", "r", "h", "s", "d_s", "e_s", "ex_s", "acc_ac_l", "acc_ac_r",
 * "t_ac_l", "t_ac_r"). The time and the day are shown in the device's zone.
 */
internal fun SolroToMapper(cacheParameters: SolroToCacheParametersModel?, cache: SolroToCacheImpl): suspend (CoreDatabaseQueries) -> List<SolroToItemModel> = { queries ->
    val targetId = cacheParameters?.targetId
    val rows = ArrayList<String>()
    queries.driver.executeQuery(null, "SELECT json_string\nFROM SolroTo\nWHERE database_target_id ${if (targetId == null) "IS" else "="} ?\nORDER BY created DESC", 1) {
        // The SQL switches between IS and = because = never matches NULL in SQL. With IS, a null
        // binding selects the rows stored under a null target. For example, targetId "42" produces
        // "= ?" bound to "42". getString(0)!! throws if a json_string is null.
        bindString(1, targetId)
    }.use { cursor -> while (cursor.next()) rows += cursor.getString(0)!! }
    rows.map { cache.json.decodeFromString(SolroToDatabaseModelSerializer, it) }.map { it.toItemModel() }
}

/**
 * Any code that needs target or friend fields throws a NullPointerException from !! when those
 * fields are missing, and an unknown code throws a Throwable. Either way, one bad row fails the
 * whole read.
 */
private fun SolroToDatabaseModel.toItemModel(): SolroToItemModel {
    // c is epoch milliseconds, converted in the device's current zone. A row created near midnight
    // can therefore land on a different day, and fall under a different date header, after the
    // zone changes.
    val local = Instant.fromEpochMilliseconds(c).toLocalDateTime(TimeZone.currentSystemDefault())
    // The time, date and formatted date are computed once per row and shared by every branch
    // below.
    val time = local.niceTimeString()
    val date = local.date
    val dateFormatted = date.generateDate()
    // The friend event codes a, a_h, r, h and s need both target and friend fields. The
    // subscription codes and the target-access codes need only target fields. The account-access
    // codes take neither. Every branch still passes through the link fields and
    // addToTargetListFriendVkId as stored.
    return when (ty) {
        "a" -> AddEventSolroToItemModel(id = id, targetId = tId!!, targetVkId = tVkId!!, targetFullName = tFuN!!, targetSex = tS!!.toSexModel(), targetPhoto = tP,
            titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, friendVkId = frVkId!!, friendFullName = frFuN!!, friendSex = frS!!.toSexModel(), friendPhoto = frP,
            timeFormatted = time, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, friendVkUserLink = friendVkUserLink, addToTargetListFriendVkId = addToTargetListFriendVkId, created = c, optionsVisible = optionsVisible)
        "a_h" -> AddHiddenEventSolroToItemModel(id = id, targetId = tId!!, targetVkId = tVkId!!, targetFullName = tFuN!!, targetSex = tS!!.toSexModel(), targetPhoto = tP,
            titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, friendVkId = frVkId!!, friendFullName = frFuN!!, friendSex = frS!!.toSexModel(), friendPhoto = frP,
            timeFormatted = time, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, friendVkUserLink = friendVkUserLink, addToTargetListFriendVkId = addToTargetListFriendVkId, created = c, optionsVisible = optionsVisible)
        "r" -> RemoveEventSolroToItemModel(id = id, targetId = tId!!, targetVkId = tVkId!!, targetFullName = tFuN!!, targetSex = tS!!.toSexModel(), targetPhoto = tP,
            titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, friendVkId = frVkId!!, friendFullName = frFuN!!, friendSex = frS!!.toSexModel(), friendPhoto = frP,
            timeFormatted = time, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, friendVkUserLink = friendVkUserLink, addToTargetListFriendVkId = addToTargetListFriendVkId, created = c, optionsVisible = optionsVisible)
        "h" -> HideEventSolroToItemModel(id = id, targetId = tId!!, targetVkId = tVkId!!, targetFullName = tFuN!!, targetSex = tS!!.toSexModel(), targetPhoto = tP,
            titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, friendVkId = frVkId!!, friendFullName = frFuN!!, friendSex = frS!!.toSexModel(), friendPhoto = frP,
            timeFormatted = time, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, friendVkUserLink = friendVkUserLink, addToTargetListFriendVkId = addToTargetListFriendVkId, created = c, optionsVisible = optionsVisible)
        "s" -> ShowEventSolroToItemModel(id = id, targetId = tId!!, targetVkId = tVkId!!, targetFullName = tFuN!!, targetSex = tS!!.toSexModel(), targetPhoto = tP,
            titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, friendVkId = frVkId!!, friendFullName = frFuN!!, friendSex = frS!!.toSexModel(), friendPhoto = frP,
            timeFormatted = time, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, friendVkUserLink = friendVkUserLink, addToTargetListFriendVkId = addToTargetListFriendVkId, created = c, optionsVisible = optionsVisible)
        "d_s" -> DisableSubscriptionSolroToItemModel(id = id, targetId = tId!!, targetVkId = tVkId!!, targetFullName = tFuN!!, targetSex = tS!!.toSexModel(), targetPhoto = tP,
            titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted,
            timeFormatted = time, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, friendVkUserLink = friendVkUserLink, addToTargetListFriendVkId = addToTargetListFriendVkId, created = c, optionsVisible = optionsVisible)
        "e_s" -> EnableSubscriptionSolroToItemModel(id = id, targetId = tId!!, targetVkId = tVkId!!, targetFullName = tFuN!!, targetSex = tS!!.toSexModel(), targetPhoto = tP,
            titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted,
            timeFormatted = time, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, friendVkUserLink = friendVkUserLink, addToTargetListFriendVkId = addToTargetListFriendVkId, created = c, optionsVisible = optionsVisible)
        "ex_s" -> ExpireSubscriptionSolroToItemModel(id = id, targetId = tId!!, targetVkId = tVkId!!, targetFullName = tFuN!!, targetSex = tS!!.toSexModel(), targetPhoto = tP,
            titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted,
            timeFormatted = time, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, friendVkUserLink = friendVkUserLink, addToTargetListFriendVkId = addToTargetListFriendVkId, created = c, optionsVisible = optionsVisible)
        "t_ac_l" -> TargetAccessLostSolroToItemModel(id = id, targetId = tId!!, targetVkId = tVkId!!, targetFullName = tFuN!!, targetSex = tS!!.toSexModel(), targetPhoto = tP,
            titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted,
            timeFormatted = time, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, friendVkUserLink = friendVkUserLink, addToTargetListFriendVkId = addToTargetListFriendVkId, created = c, optionsVisible = optionsVisible)
        "t_ac_r" -> TargetAccessRestoredSolroToItemModel(id = id, targetId = tId!!, targetVkId = tVkId!!, targetFullName = tFuN!!, targetSex = tS!!.toSexModel(), targetPhoto = tP,
            titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted,
            timeFormatted = time, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, friendVkUserLink = friendVkUserLink, addToTargetListFriendVkId = addToTargetListFriendVkId, created = c, optionsVisible = optionsVisible)
        "acc_ac_l" -> AccountAccessLostSolroToItemModel(id = id, titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted,
            timeFormatted = time, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, friendVkUserLink = friendVkUserLink, addToTargetListFriendVkId = addToTargetListFriendVkId, created = c, optionsVisible = optionsVisible)
        "acc_ac_r" -> AccountAccessRestoredSolroToItemModel(id = id, titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted,
            timeFormatted = time, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, friendVkUserLink = friendVkUserLink, addToTargetListFriendVkId = addToTargetListFriendVkId, created = c, optionsVisible = optionsVisible)
        else -> throw Throwable("Unexpected friend history type = $ty")
    }
}
