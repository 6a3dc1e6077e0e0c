package app.history4

import timeformat.niceTimeString
import android.content.Context
import app.lanneria.AccountAccessLostSolroTo
import app.lanneria.AccountAccessRestoredSolroTo
import app.lanneria.AddHiddenSolroToApiModel
import app.lanneria.AddSolroToApiModel
import app.lanneria.DisableSubscriptionSolroToApiModel
import app.lanneria.EnableSubscriptionSolroToApiModel
import app.lanneria.ExpireSubscriptionSolroToApiModel
import app.lanneria.HideSolroToApiModel
import app.lanneria.RemoveSolroToApiModel
import app.lanneria.ShowSolroToApiModel
import app.lanneria.SolroToApiModel
import app.lanneria.TargetAccessLostSolroToApiModel
import app.lanneria.TargetAccessRestoredHistory
import com.ru.notifications.vk.R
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
import com.ru.notifications.vk.core.model.solroto.SolroToItemModel
import com.ru.notifications.vk.core.model.solroto.TargetAccessLostSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.TargetAccessRestoredSolroToItemModel
import formatting.generateDate
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import usermappers.toSexModel

/*
 * The friend history items as the server sends them (app/lanneria, by their "ty" code) turned into
 * the rows the friend history screen shows, as ActionHistoryItemMapping does for the action history:
 * the target's name as the title, what happened (and to which friend) as the subtitle
 * (strings_friends.xml), the time and the day in the device's zone, the target's and the friend's VK
 * links for the row's menu, and the friend's VK id for "add to target list".
 */
class SolroToItemMapping(private val context: Context) {

    private class At(val time: String, val date: LocalDate, val dateFormatted: String)

    private fun at(created: Long): At {
        val local = Instant.fromEpochMilliseconds(created).toLocalDateTime(TimeZone.currentSystemDefault())
        return At(local.niceTimeString(), local.date, local.date.generateDate())
    }

    private fun text(id: Int, vararg args: Any): String = context.getString(id, *args)

    private fun user(vkId: String) = "https://vk.ru/id$vkId"

    fun map(item: SolroToApiModel): SolroToItemModel = when (item) {
        is AddSolroToApiModel -> with(item) { at(created).let { t ->
            AddEventSolroToItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_friend_add, friendFullName), friendVkId = friendVkId, friendFullName = friendFullName, friendSex = friendSex.toSexModel(), friendPhoto = friendPhoto,
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, targetVkUserLink = user(targetVkId), friendVkUserLink = user(friendVkId), addToTargetListFriendVkId = friendVkId, created = created, optionsVisible = true)
        } }
        is AddHiddenSolroToApiModel -> with(item) { at(created).let { t ->
            AddHiddenEventSolroToItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_friend_add_hidden, friendFullName), friendVkId = friendVkId, friendFullName = friendFullName, friendSex = friendSex.toSexModel(), friendPhoto = friendPhoto,
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, targetVkUserLink = user(targetVkId), friendVkUserLink = user(friendVkId), addToTargetListFriendVkId = friendVkId, created = created, optionsVisible = true)
        } }
        is RemoveSolroToApiModel -> with(item) { at(created).let { t ->
            RemoveEventSolroToItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_friend_remove, friendFullName), friendVkId = friendVkId, friendFullName = friendFullName, friendSex = friendSex.toSexModel(), friendPhoto = friendPhoto,
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, targetVkUserLink = user(targetVkId), friendVkUserLink = user(friendVkId), addToTargetListFriendVkId = friendVkId, created = created, optionsVisible = true)
        } }
        is HideSolroToApiModel -> with(item) { at(created).let { t ->
            HideEventSolroToItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_friend_hide, friendFullName), friendVkId = friendVkId, friendFullName = friendFullName, friendSex = friendSex.toSexModel(), friendPhoto = friendPhoto,
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, targetVkUserLink = user(targetVkId), friendVkUserLink = user(friendVkId), addToTargetListFriendVkId = friendVkId, created = created, optionsVisible = true)
        } }
        is ShowSolroToApiModel -> with(item) { at(created).let { t ->
            ShowEventSolroToItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_friend_show, friendFullName), friendVkId = friendVkId, friendFullName = friendFullName, friendSex = friendSex.toSexModel(), friendPhoto = friendPhoto,
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, targetVkUserLink = user(targetVkId), friendVkUserLink = user(friendVkId), addToTargetListFriendVkId = friendVkId, created = created, optionsVisible = true)
        } }
        is TargetAccessLostSolroToApiModel -> with(item) { at(created).let { t ->
            TargetAccessLostSolroToItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_target_access_lost),
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, targetVkUserLink = user(targetVkId), friendVkUserLink = null, addToTargetListFriendVkId = null, created = created, optionsVisible = true)
        } }
        is TargetAccessRestoredHistory -> with(item) { at(created).let { t ->
            TargetAccessRestoredSolroToItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_target_access_restored),
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, targetVkUserLink = user(targetVkId), friendVkUserLink = null, addToTargetListFriendVkId = null, created = created, optionsVisible = true)
        } }
        is EnableSubscriptionSolroToApiModel -> with(item) { at(created).let { t ->
            EnableSubscriptionSolroToItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_enable_subscription),
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, targetVkUserLink = user(targetVkId), friendVkUserLink = null, addToTargetListFriendVkId = null, created = created, optionsVisible = true)
        } }
        is DisableSubscriptionSolroToApiModel -> with(item) { at(created).let { t ->
            DisableSubscriptionSolroToItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_disable_subscription),
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, targetVkUserLink = user(targetVkId), friendVkUserLink = null, addToTargetListFriendVkId = null, created = created, optionsVisible = true)
        } }
        is ExpireSubscriptionSolroToApiModel -> with(item) { at(created).let { t ->
            ExpireSubscriptionSolroToItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_expire_subscription),
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, targetVkUserLink = user(targetVkId), friendVkUserLink = null, addToTargetListFriendVkId = null, created = created, optionsVisible = true)
        } }
        is AccountAccessLostSolroTo -> at(item.created).let { t ->
            AccountAccessLostSolroToItemModel(id = item.id, titleFormatted = text(R.string.hist_account), subtitleFormatted = text(R.string.hist_account_access_lost),
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, targetVkUserLink = null, friendVkUserLink = null, addToTargetListFriendVkId = null, created = item.created, optionsVisible = false)
        }
        is AccountAccessRestoredSolroTo -> at(item.created).let { t ->
            AccountAccessRestoredSolroToItemModel(id = item.id, titleFormatted = text(R.string.hist_account), subtitleFormatted = text(R.string.hist_account_access_restored),
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, targetVkUserLink = null, friendVkUserLink = null, addToTargetListFriendVkId = null, created = item.created, optionsVisible = false)
        }
    }
}
