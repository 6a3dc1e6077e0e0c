/*
 * Turns the server's action history items into the rows the action history screen shows, and holds
 * two small helpers the dialogs and lists use. toSerializableList maps each item through map,
 * which picks the row type by the item's class. It fills the row with at for the time and the day,
 * text for localized strings and online for the online subtitle. Strings are read through the
 * Context in Koin's global container on every call, so the mapping needs Koin started with a
 * Context bound. The Bundle reader and the group clearing share no state with the mapping or with
 * each other, and none of the helpers needs a call order.
 */
package app.util2

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import app.adapter.Group
import app.adapter.Item
import org.koin.core.context.GlobalContext
import app.history4.toVkApplicationModel
import app.history4.toTargetLastSeenModel
import timeformat.niceTimeString
import android.content.Context
import app.history2.ActionHistoryRoot
import com.ru.notifications.vk.R
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryItemModel
import formatting.generateDate
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import usermappers.toSexModel
import app.history2.AccountAccessLostActionHistoryApiModel
import app.history2.AccountAccessRestoredActionHistoryApiModel
import app.history2.ActivatedBannedActionHistoryApiModel
import app.history2.ActivatedDeletedActionHistoryApiModel
import app.history2.CanAccessClosedActionHistoryApiModel
import app.history2.CanNotAccessClosedActionHistoryApiModel
import app.history2.ClosedIsClosedActionHistoryApiModel
import app.history2.DeactivatedBannedActionHistoryApiModel
import app.history2.DeactivatedDeletedActionHistoryApiModel
import app.history2.DisableSubscriptionActionHistoryApiModel
import app.history2.EnableSubscriptionActionHistoryApiModel
import app.history2.ExpireSubscriptionActionHistoryApiModel
import app.history2.FirstNameActionHistoryApiModel
import app.history2.LastNameActionHistoryApiModel
import app.history2.MaidenNameChangeActionHistoryApiModel
import app.history2.MaidenNameRemoveActionHistoryApiModel
import app.history2.MaidenNameSetActionHistoryApiModel
import app.history2.NicknameChangeActionHistoryApiModel
import app.history2.NicknameRemoveActionHistoryApiModel
import app.history2.NicknameSetActionHistoryApiModel
import app.history2.OfflineOnlineActionHistoryApiModel
import app.history2.OfflineSwapActionHistoryApiModel
import app.history2.OnlineInvisibleActionHistoryApiModel
import app.history2.OnlineOnlineApplicationOnlineActionHistoryApiModel
import app.history2.OnlineSwapOnlineApplicationOnlineActionHistoryApiModel
import app.history2.OpenedIsClosedActionHistoryApiModel
import app.history2.PhotoActionHistoryApiModel
import app.history2.ScreenNameChangeActionHistoryApiModel
import app.history2.ScreenNameRemoveActionHistoryApiModel
import app.history2.ScreenNameSetActionHistoryApiModel
import app.history2.SexActionHistoryApiModel
import app.history2.StatusAudioStatusAudioActionHistoryApiModel
import app.history2.StatusAudioStopStatusAudioActionHistoryApiModel
import app.history2.StatusChangeActionHistoryApiModel
import app.history2.StatusRemoveActionHistoryApiModel
import app.history2.StatusSetActionHistoryApiModel
import com.ru.notifications.vk.core.model.actionhistory.AccountAccessLostActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.AccountAccessRestoredActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ActivatedBannedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ActivatedDeletedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.CanAccessClosedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.CanNotAccessClosedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ClosedIsClosedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.DeactivatedBannedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.DeactivatedDeletedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.DisableSubscriptionActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.EnableSubscriptionActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ExpireSubscriptionActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.FirstNameActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.LastNameActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.MaidenNameChangeActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.MaidenNameRemoveActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.MaidenNameSetActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.NicknameChangeActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.NicknameRemoveActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.NicknameSetActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OfflineOnlineApplicationOnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OfflineSwapOnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OnlineInvisibleActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OnlineOnlineApplicationOnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OnlineSwapOnlineApplicationOnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OpenedIsClosedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.PhotoActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ScreenNameChangeActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ScreenNameRemoveActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ScreenNameSetActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.SexActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.StatusAudioStatusAudioActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.StatusAudioStopStatusAudioActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.StatusChangeActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.StatusRemoveActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.StatusSetActionHistoryItemModel

/**
 * Bundle helpers the dialogs use to read their arguments, the clearing of a list's group, and the
 * action history's rows (ActionHistoryApi).
 */
object AppUtils {
    /** Reads a Parcelable argument on every API level; null when the key is absent. */
    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)

    /** Removes every row of [group]; its observers hear of the removal. */
    @JvmStatic
    fun clear(group: Group) {
        // The count is taken before anything is removed, so the removal notice covers as many rows
        // as the group held when clear was called. For example, a group holding 5 rows later
        // reports positions 0 to 4 as removed.
        val count = group.itemCount
        // Each child is detached from this group while the list still holds it, so every child is
        // reached. Every child must be an Item. Otherwise the cast throws, and the list is left
        // uncleared with the earlier children already detached and no notice sent.
        group.groups.forEach { (it as Item).removeParent(group) }
        // The list is emptied only after every child is detached; emptying it first would leave
        // nothing for the loop to walk.
        group.groups.clear()
        // One range notice from position 0 covers the whole saved count and is sent after the list
        // is already empty, so observers see the group's final state.
        group.notifyItemRangeRemoved(0, count)
    }

    /**
     * Holds one row's time values, all taken from the same local date-time, so the time text, the
     * day used to group rows and the day's text always agree.
     */
    private class At(val time: String, val date: LocalDate, val dateFormatted: String)

    /**
     * Reads the item's created time as epoch milliseconds and converts it in the device's current
     * zone. For example, created 86399000 is 23:59:59 on 1 January 1970 in UTC. In a zone three
     * hours ahead it becomes 02:59:59 on 2 January, so the row is grouped under 2 January.
     */
    private fun at(created: Long): At {
        /**
         * The zone is read on each call, so a change of the device's zone shows in every row
         * mapped afterwards, while rows already mapped keep their old values.
         */
        val local = Instant.fromEpochMilliseconds(created).toLocalDateTime(TimeZone.currentSystemDefault())
        /**
         * niceTimeString gives the time-of-day text and generateDate gives the day's text. date
         * stays a LocalDate, so rows can be grouped by day without parsing text.
         */
        return At(local.niceTimeString(), local.date, local.date.generateDate())
    }

    /**
     * Looks up the Context in Koin's global container on every call and passes args to the
     * resource as its format arguments. Koin must already be started with a Context bound, or the
     * lookup throws. For example, text(R.string.hist_status_change, status, newStatus) hands the
     * old and the new status to that string, and a call with no args gives the plain string.
     */
    private fun text(id: Int, vararg args: Any): String = GlobalContext.get().get<Context>().getString(id, *args)

    /**
     * Chooses the online subtitle: an application title wins over the mobile count, and mobile
     * counts only when it is positive. For example, mobile 1 with title X gives
     * hist_online_application filled with X. Mobile 1 with no title gives hist_online_mobile.
     * Mobile 0 or below with no title gives hist_online.
     */
    private fun online(mobile: Int, application: String?): String = when {
        // The caller passes the title of onlineApplication, so an item with no application falls
        // through to the mobile check.
        application != null -> text(R.string.hist_online_application, application)
        // mobile is a number, not a flag. Any positive value selects the mobile text, the same
        // greater-than-zero test the online rows use for their onlineMobile field.
        mobile > 0 -> text(R.string.hist_online_mobile)
        else -> text(R.string.hist_online)
    }

    /**
     * The action history items as the server sends them (app/history2, by their "ty" code) turned into
     * the rows the action history screen shows (ActionHistoryApi, ActionHistoryListApi): the target's
     * name as the title, what happened as the subtitle (strings_hist.xml), the time and the day
     * (grouped by date) in the device's zone, and the VK links the row's menu opens or copies. An item
     * the list decoder does not know never gets here (the decoder rejects it).
     */
    @JvmStatic
    fun toSerializableList(list: List<ActionHistoryRoot>): ArrayList<ActionHistoryItemModel> = ArrayList(list.map(::map))

    /**
     * Copies the target's id, VK id, name, sex and photo into the row type that matches the item's
     * class, with sex converted by toSexModel. The name becomes the title, and the subtitle comes
     * from text, filled with the item's own values. at is called once per item for all three time
     * fields. Rows about a target carry a link to the target's VK profile built from targetVkId
     * and show their options menu. The two account rows have no target and no links, take
     * hist_account as their title and hide the menu. Fields that a row type does not use are
     * passed as null.
     */
    private fun map(item: ActionHistoryRoot): ActionHistoryItemModel = with(item) {
        // Each branch matches one API class and builds its row. The three online rows turn
        // onlineMobile into a boolean with the greater-than-zero test, and build the application's
        // group link only when an application and its groupId are present. The offline swap row
        // requires lastSeen and throws NullPointerException without it. Audio rows join artist and
        // title as A - B for artist A and title B, and build the audio link from the owner id and
        // the audio id joined by an underscore. Change rows pass the old value, then the new one,
        // to their string. Any class not listed throws IllegalArgumentException naming the class.
        when (this) {
        is OnlineOnlineApplicationOnlineActionHistoryApiModel -> at(created).let { t ->
            OnlineOnlineApplicationOnlineActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = online(onlineMobile, onlineApplication?.title), lastSeen = lastSeen.toTargetLastSeenModel(), onlineApplication = onlineApplication?.toVkApplicationModel(), onlineMobile = onlineMobile > 0, vkApplicationGroupLink = onlineApplication?.groupId?.let { "https://vk.ru/club$it" }, timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is OnlineSwapOnlineApplicationOnlineActionHistoryApiModel -> at(created).let { t ->
            OnlineSwapOnlineApplicationOnlineActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_online_swap), lastSeen = lastSeen.toTargetLastSeenModel(), onlineApplication = onlineApplication?.toVkApplicationModel(), onlineMobile = onlineMobile > 0, vkApplicationGroupLink = onlineApplication?.groupId?.let { "https://vk.ru/club$it" }, timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is OfflineOnlineActionHistoryApiModel -> at(created).let { t ->
            OfflineOnlineApplicationOnlineActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_offline), lastSeen = lastSeen.toTargetLastSeenModel(), onlineApplication = onlineApplication?.toVkApplicationModel(), onlineMobile = onlineMobile > 0, vkApplicationGroupLink = onlineApplication?.groupId?.let { "https://vk.ru/club$it" }, timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is OnlineInvisibleActionHistoryApiModel -> at(created).let { t ->
            OnlineInvisibleActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_online_invisible), lastSeen = lastSeen.toTargetLastSeenModel(), timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is OfflineSwapActionHistoryApiModel -> at(created).let { t ->
            OfflineSwapOnlineActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_offline_swap), lastSeen = lastSeen!!.toTargetLastSeenModel(), timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is PhotoActionHistoryApiModel -> at(created).let { t ->
            PhotoActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_photo), newPhoto = newPhoto, timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is StatusSetActionHistoryApiModel -> at(created).let { t ->
            StatusSetActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_status_set, newStatus), newStatus = newStatus, timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is StatusChangeActionHistoryApiModel -> at(created).let { t ->
            StatusChangeActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_status_change, status, newStatus), status = status, newStatus = newStatus, timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is StatusRemoveActionHistoryApiModel -> at(created).let { t ->
            StatusRemoveActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_status_remove, status), status = status, timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is ScreenNameSetActionHistoryApiModel -> at(created).let { t ->
            ScreenNameSetActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_screen_name_set, newScreenName), newScreenName = newScreenName, timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is ScreenNameChangeActionHistoryApiModel -> at(created).let { t ->
            ScreenNameChangeActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_screen_name_change, screenName, newScreenName), screenName = screenName, newScreenName = newScreenName, timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is ScreenNameRemoveActionHistoryApiModel -> at(created).let { t ->
            ScreenNameRemoveActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_screen_name_remove, screenName), screenName = screenName, timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is FirstNameActionHistoryApiModel -> at(created).let { t ->
            FirstNameActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_first_name, firstName, newFirstName), firstName = firstName, newFirstName = newFirstName, timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is LastNameActionHistoryApiModel -> at(created).let { t ->
            LastNameActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_last_name, lastName, newLastName), lastName = lastName, newLastName = newLastName, timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is MaidenNameSetActionHistoryApiModel -> at(created).let { t ->
            MaidenNameSetActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_maiden_name_set, newMaidenName), newMaidenName = newMaidenName, timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is MaidenNameChangeActionHistoryApiModel -> at(created).let { t ->
            MaidenNameChangeActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_maiden_name_change, maidenName, newMaidenName), maidenName = maidenName, newMaidenName = newMaidenName, timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is MaidenNameRemoveActionHistoryApiModel -> at(created).let { t ->
            MaidenNameRemoveActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_maiden_name_remove, maidenName), maidenName = maidenName, timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is NicknameSetActionHistoryApiModel -> at(created).let { t ->
            NicknameSetActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_nickname_set, newNickname), newNickname = newNickname, timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is NicknameChangeActionHistoryApiModel -> at(created).let { t ->
            NicknameChangeActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_nickname_change, nickname, newNickname), nickname = nickname, newNickname = newNickname, timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is NicknameRemoveActionHistoryApiModel -> at(created).let { t ->
            NicknameRemoveActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_nickname_remove, nickname), nickname = nickname, timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is SexActionHistoryApiModel -> at(created).let { t ->
            SexActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_sex), newSex = newSex.toSexModel(), timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is DeactivatedBannedActionHistoryApiModel -> at(created).let { t ->
            DeactivatedBannedActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_deactivated_banned), timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is ActivatedBannedActionHistoryApiModel -> at(created).let { t ->
            ActivatedBannedActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_activated_banned), timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is DeactivatedDeletedActionHistoryApiModel -> at(created).let { t ->
            DeactivatedDeletedActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_deactivated_deleted), timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is ActivatedDeletedActionHistoryApiModel -> at(created).let { t ->
            ActivatedDeletedActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_activated_deleted), timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is StatusAudioStatusAudioActionHistoryApiModel -> at(created).let { t ->
            StatusAudioStatusAudioActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_status_audio, "$audioArtist - $audioTitle"), audioId = audioId, audioOwnerId = audioOwnerId, audioTitle = audioTitle, audioArtist = audioArtist, audioFormatted = "$audioArtist - $audioTitle", audioTitleFormatted = "$audioArtist - $audioTitle", audioLink = "https://vk.ru/audio${audioOwnerId}_$audioId", timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is StatusAudioStopStatusAudioActionHistoryApiModel -> at(created).let { t ->
            StatusAudioStopStatusAudioActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_status_audio_stop, "$audioArtist - $audioTitle"), audioId = audioId, audioOwnerId = audioOwnerId, audioTitle = audioTitle, audioArtist = audioArtist, audioFormatted = "$audioArtist - $audioTitle", audioTitleFormatted = "$audioArtist - $audioTitle", audioLink = "https://vk.ru/audio${audioOwnerId}_$audioId", timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is ClosedIsClosedActionHistoryApiModel -> at(created).let { t ->
            ClosedIsClosedActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_closed), timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is OpenedIsClosedActionHistoryApiModel -> at(created).let { t ->
            OpenedIsClosedActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_opened), timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is CanAccessClosedActionHistoryApiModel -> at(created).let { t ->
            CanAccessClosedActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_can_access_closed), timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is CanNotAccessClosedActionHistoryApiModel -> at(created).let { t ->
            CanNotAccessClosedActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_can_not_access_closed), timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is EnableSubscriptionActionHistoryApiModel -> at(created).let { t ->
            EnableSubscriptionActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_enable_subscription), timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is DisableSubscriptionActionHistoryApiModel -> at(created).let { t ->
            DisableSubscriptionActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_disable_subscription), timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is ExpireSubscriptionActionHistoryApiModel -> at(created).let { t ->
            ExpireSubscriptionActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(R.string.hist_expire_subscription), timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = "https://vk.ru/id$targetVkId", vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = true)
        }
        is AccountAccessLostActionHistoryApiModel -> at(created).let { t ->
            AccountAccessLostActionHistoryItemModel(id = id, titleFormatted = text(R.string.hist_account), subtitleFormatted = text(R.string.hist_account_access_lost), timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = null, vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = false)
        }
        is AccountAccessRestoredActionHistoryApiModel -> at(created).let { t ->
            AccountAccessRestoredActionHistoryItemModel(id = id, titleFormatted = text(R.string.hist_account), subtitleFormatted = text(R.string.hist_account_access_restored), timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted,
                targetVkUserLink = null, vkApplicationGroupLink = null, audioTitleFormatted = null, audioLink = null, audioOwnerGroupLink = null, audioOwnerUserLink = null, created = created, optionsVisible = false)
        }
            else -> throw IllegalArgumentException("Unexpected action history item: ${this::class.simpleName}")
        }
    }
}
