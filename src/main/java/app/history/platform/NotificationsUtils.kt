/*
 * Turns model values into what the history lists show: a drawable for the platform a target was
 * last seen from, an emptied list section, and group history rows built from the server's group
 * history items. mapItems sends each item, in order, through map, which picks a row type by the
 * item's runtime class. Every row gets its time and day from at and its subtitle from text. Rows
 * that have a target or a group also get the profile and group page addresses from user and group.
 * Nothing is cached between calls, so each mapping reads the device zone and the string resources
 * afresh.
 */
package app.history.platform

import android.content.Context
import timeformat.niceTimeString
import androidx.recyclerview.widget.DiffUtil
import app.adapter.Group
import app.adapter.Item
import com.ru.notifications.vk.core.model.target.TargetLastSeenPlatformModel
import obnovex.FunctionDiffCallback
import com.ru.notifications.vk.shared.R
import com.ru.notifications.vk.R as AppR
import org.koin.core.context.GlobalContext
import api.grouphistory.AccountAccessLostGroupHistoryApiModel
import api.grouphistory.AccountAccessRestoredGroupHistoryApiModel
import api.grouphistory.AddEventEventGroupHistoryApiModel
import api.grouphistory.AddGroupEventGroupHistoryApiModel
import api.grouphistory.AddPageEventGroupHistoryApiModel
import api.grouphistory.DisableSubscriptionGroupHistoryApiModel
import api.grouphistory.EnableSubscriptionGroupHistoryApiModel
import api.grouphistory.ExpireSubscriptionGroupHistoryApiModel
import api.grouphistory.GroupHistoryItem
import api.grouphistory.RemoveEventEventGroupHistoryApiModel
import api.grouphistory.RemoveGroupEventGroupHistoryApiModel
import api.grouphistory.RemovePageEventGroupHistoryApiModel
import api.grouphistory.TargetAccessLostGroupHistoryApiModel
import api.grouphistory.TargetAccessRestoredGroupHistoryApiModel
import app.common.view.AppUtils
import com.ru.notifications.vk.core.model.grouphistory.AccountAccessLostGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.AccountAccessRestoredGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.AddEventEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.AddGroupEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.AddPageEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.DisableSubscriptionGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.EnableSubscriptionGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.ExpireSubscriptionGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.RemoveEventEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.RemoveGroupEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.RemovePageEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.TargetAccessLostGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.TargetAccessRestoredGroupHistoryItemModel
import formatting.generateDate
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import usermappers.toSexModel

/**
 * Icons of the platform a target was last seen from (target rows and details), a list section
 * emptied, and the group history's rows (GroupHistoryRepository).
 */
object NotificationsUtils {

    /**
     * The when has no else branch, so as an expression it must cover every value of the platform
     * model; a new value there stops compilation until it gets an icon here. The result is a
     * drawable id from the shared module's resources, not the app's.
     */
    @JvmStatic
    fun getPlatformIcon(platform: TargetLastSeenPlatformModel): Int = when (platform) {
        // UNKNOWN has its own icon, so a target with no known platform still shows one, distinct
        // from INVISIBLE below.
        TargetLastSeenPlatformModel.UNKNOWN -> R.drawable.ic_platform_unknown
        TargetLastSeenPlatformModel.WEB_MOBILE -> R.drawable.ic_platform_web_mobile
        TargetLastSeenPlatformModel.IPHONE -> R.drawable.ic_platform_iphone
        TargetLastSeenPlatformModel.IPAD -> R.drawable.ic_platform_ipad
        TargetLastSeenPlatformModel.ANDROID -> R.drawable.ic_platform_android
        TargetLastSeenPlatformModel.WINDOWS_PHONE -> R.drawable.ic_platform_windows_phone
        TargetLastSeenPlatformModel.WINDOWS -> R.drawable.ic_platform_windows
        TargetLastSeenPlatformModel.WEB -> R.drawable.ic_platform_web
        TargetLastSeenPlatformModel.INVISIBLE -> R.drawable.ic_platform_invisible
    }

    /**
     * Empties a list section: a loading or failed screen lists no rows.
     */
    @JvmStatic
    fun drainActions(group: Group) {
        // The current rows are read by position before the update because the diff needs the old
        // list; read after updateGroups, the diff would find nothing to remove. For example, a
        // section of 3 rows yields 3 removals.
        val rows = (0 until group.itemCount).map { group.getItem(it) }
        // With an empty new list there is never a pair of rows to compare, so both comparators
        // returning false changes nothing, and every old row comes out of the diff as a removal.
        group.updateGroups(emptyList<Item>(), DiffUtil.calculateDiff(FunctionDiffCallback(rows, emptyList<Any>(), { _, _ -> false }, { _, _ -> false })))
    }

    /**
     * Holds the three derived time values of one item, so each map branch converts created once
     * and fills timeFormatted, date and dateFormatted from that same conversion.
     */
    private class At(val time: String, val date: LocalDate, val dateFormatted: String)

    private fun at(created: Long): At {
        /**
         * created is epoch milliseconds, converted in the device's current default zone at mapping
         * time. The same item can therefore fall on a different day, and under a different day
         * label, when the zone differs. For example, an item created shortly before midnight UTC
         * shows on the next day on a device in a zone ahead of UTC.
         */
        val local = Instant.fromEpochMilliseconds(created).toLocalDateTime(TimeZone.currentSystemDefault())
        /**
         * The time text comes from niceTimeString and the day label from generateDate on the local
         * date; the LocalDate itself is kept unformatted alongside them.
         */
        return At(local.niceTimeString(), local.date, local.date.generateDate())
    }

    /**
     * Resolves the Android Context from the global Koin container on every call, so Koin must be
     * started before any mapping or GlobalContext.get throws. args fill the string's format
     * placeholders as getString does: the group event strings get the group title, and the
     * subscription, access and account strings get none.
     */
    private fun text(id: Int, vararg args: Any): String = GlobalContext.get().get<Context>().getString(id, *args)

    /**
     * Builds the target's profile address by appending vkId to a fixed prefix; vkId is used as it
     * is, with no checks or encoding.
     */
    private fun user(vkId: String) = "https://vk.ru/id$vkId"

    /**
     * Builds the group page address the same way from the group's id. Only the six group, event
     * and page rows use it; subscription, access and account rows carry null instead.
     */
    private fun group(vkId: String) = "https://vk.ru/club$vkId"

    /**
     * The server sends the group's closed flag as a string, which AppUtils turns into the model's
     * value. Only the group and event add and remove rows take it; the page rows have no closed
     * value.
     */
    private fun closed(value: String) = AppUtils.toGroupIsClosedModel(value)

    /**
     * The group history items as the server sends them (api/grouphistory, by their "ty" code) turned
     * into the rows the group history screen shows: the target's name as the title, what happened
     * with the group's name as the subtitle (strings_groups.xml), the time and the day in the device's
     * zone, and the VK links of the target and the group that the row's menu opens or copies.
     */
    @JvmStatic
    fun mapItems(list: List<GroupHistoryItem>): ArrayList<GroupHistoryItemModel> = ArrayList(list.map(::map))

    /**
     * Dispatches on the item's runtime class. Any class without a branch throws
     * IllegalArgumentException with its simple name, and since mapItems maps the whole list, one
     * such item fails the entire list. Target rows use the target's name as title. The six group,
     * event and page rows format the group title into the subtitle and carry both addresses.
     * Subscription and target access rows carry only the target address. Both account rows take a
     * fixed title, no addresses and hidden options. AddPage and DisableSubscription pass created
     * as timestamp instead.
     */
    private fun map(item: GroupHistoryItem): GroupHistoryItemModel = when (item) {
        is AddGroupEventGroupHistoryApiModel -> with(item) { at(created).let { t ->
            AddGroupEventGroupHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(AppR.string.ghist_add_group, groupTitle), groupVkId = groupVkId, groupScreenName = groupScreenName, groupTitle = groupTitle, groupPhoto = groupPhoto, groupIsClosed = closed(groupIsClosed),
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, created = created, targetVkUserLink = user(targetVkId), targetVkGroupLink = group(groupVkId), optionsVisible = true)
        } }
        is AddEventEventGroupHistoryApiModel -> with(item) { at(created).let { t ->
            AddEventEventGroupHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(AppR.string.ghist_add_event, groupTitle), groupVkId = groupVkId, groupScreenName = groupScreenName, groupTitle = groupTitle, groupPhoto = groupPhoto, groupIsClosed = closed(groupIsClosed),
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, created = created, targetVkUserLink = user(targetVkId), targetVkGroupLink = group(groupVkId), optionsVisible = true)
        } }
        is AddPageEventGroupHistoryApiModel -> with(item) { at(created).let { t ->
            AddPageEventGroupHistoryItemModel(timestamp = created, targetSex = targetSex.toSexModel(), id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(AppR.string.ghist_add_page, groupTitle), groupVkId = groupVkId, groupScreenName = groupScreenName, groupTitle = groupTitle, groupPhoto = groupPhoto,
                timeFormatted = t.time, dateFormatted = t.dateFormatted, targetVkUserLink = user(targetVkId), targetVkGroupLink = group(groupVkId), date = t.date, isRead = true)
        } }
        is RemoveGroupEventGroupHistoryApiModel -> with(item) { at(created).let { t ->
            RemoveGroupEventGroupHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(AppR.string.ghist_remove_group, groupTitle), groupVkId = groupVkId, groupScreenName = groupScreenName, groupTitle = groupTitle, groupPhoto = groupPhoto, groupIsClosed = closed(groupIsClosed),
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, created = created, targetVkUserLink = user(targetVkId), targetVkGroupLink = group(groupVkId), optionsVisible = true)
        } }
        is RemoveEventEventGroupHistoryApiModel -> with(item) { at(created).let { t ->
            RemoveEventEventGroupHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(AppR.string.ghist_remove_event, groupTitle), groupVkId = groupVkId, groupScreenName = groupScreenName, groupTitle = groupTitle, groupPhoto = groupPhoto, groupIsClosed = closed(groupIsClosed),
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, created = created, targetVkUserLink = user(targetVkId), targetVkGroupLink = group(groupVkId), optionsVisible = true)
        } }
        is RemovePageEventGroupHistoryApiModel -> with(item) { at(created).let { t ->
            RemovePageEventGroupHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(AppR.string.ghist_remove_page, groupTitle), groupVkId = groupVkId, groupScreenName = groupScreenName, groupTitle = groupTitle, groupPhoto = groupPhoto,
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, created = created, targetVkUserLink = user(targetVkId), targetVkGroupLink = group(groupVkId), optionsVisible = true)
        } }
        is EnableSubscriptionGroupHistoryApiModel -> with(item) { at(created).let { t ->
            EnableSubscriptionGroupHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(AppR.string.hist_enable_subscription),
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, created = created, targetVkUserLink = user(targetVkId), targetVkGroupLink = null, optionsVisible = true)
        } }
        is DisableSubscriptionGroupHistoryApiModel -> with(item) { at(created).let { t ->
            DisableSubscriptionGroupHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(AppR.string.hist_disable_subscription),
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, timestamp = created, targetVkUserLink = user(targetVkId), targetVkGroupLink = null, optionsVisible = true)
        } }
        is ExpireSubscriptionGroupHistoryApiModel -> with(item) { at(created).let { t ->
            ExpireSubscriptionGroupHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(AppR.string.hist_expire_subscription),
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, created = created, targetVkUserLink = user(targetVkId), targetVkGroupLink = null, optionsVisible = true)
        } }
        is TargetAccessLostGroupHistoryApiModel -> with(item) { at(created).let { t ->
            TargetAccessLostGroupHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(AppR.string.ghist_target_access_lost),
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, created = created, targetVkUserLink = user(targetVkId), targetVkGroupLink = null, optionsVisible = true)
        } }
        is TargetAccessRestoredGroupHistoryApiModel -> with(item) { at(created).let { t ->
            TargetAccessRestoredGroupHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex.toSexModel(), targetPhoto = targetPhoto,
                titleFormatted = targetFullName, subtitleFormatted = text(AppR.string.ghist_target_access_restored),
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, created = created, targetVkUserLink = user(targetVkId), targetVkGroupLink = null, optionsVisible = true)
        } }
        is AccountAccessLostGroupHistoryApiModel -> with(item) { at(created).let { t ->
            AccountAccessLostGroupHistoryItemModel(id = id, titleFormatted = text(AppR.string.hist_account), subtitleFormatted = text(AppR.string.hist_account_access_lost),
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, created = created, targetVkUserLink = null, targetVkGroupLink = null, optionsVisible = false)
        } }
        is AccountAccessRestoredGroupHistoryApiModel -> with(item) { at(created).let { t ->
            AccountAccessRestoredGroupHistoryItemModel(id = id, titleFormatted = text(AppR.string.hist_account), subtitleFormatted = text(AppR.string.hist_account_access_restored),
                timeFormatted = t.time, date = t.date, dateFormatted = t.dateFormatted, created = created, targetVkUserLink = null, targetVkGroupLink = null, optionsVisible = false)
        } }
        else -> throw IllegalArgumentException("Unexpected group history item: ${item::class.simpleName}")
    }
}
