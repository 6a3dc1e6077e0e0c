package app.targetsettings

import com.ru.notifications.vk.core.model.targetsetting.ActionTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.FriendTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.GroupTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.StoryTargetSettingIdModel

/*
 * The server's codes of the event types of each subscription (the "id" of a target setting and
 * the entries of a subscription's disabled lists), the same codes TargetSettingsRepository sends.
 * An unknown code throws.
 */

fun String.parseActionTargetSettingId(): ActionTargetSettingIdModel = when (this) {
    "o" -> ActionTargetSettingIdModel.ONLINE
    "o_s" -> ActionTargetSettingIdModel.ONLINE_SWAP
    "o_i" -> ActionTargetSettingIdModel.ONLINE_INVISIBLE
    "of" -> ActionTargetSettingIdModel.OFFLINE
    "of_s" -> ActionTargetSettingIdModel.OFFLINE_SWAP
    "p" -> ActionTargetSettingIdModel.PHOTO
    "st" -> ActionTargetSettingIdModel.STATUS
    "s_n" -> ActionTargetSettingIdModel.SCREEN_NAME
    "f_n" -> ActionTargetSettingIdModel.FIRST_NAME
    "l_n" -> ActionTargetSettingIdModel.LAST_NAME
    "m_n" -> ActionTargetSettingIdModel.MAIDEN_NAME
    "nn" -> ActionTargetSettingIdModel.NICKNAME
    "s" -> ActionTargetSettingIdModel.SEX
    "d_b" -> ActionTargetSettingIdModel.DEACTIVATED_BANNED
    "a_b" -> ActionTargetSettingIdModel.ACTIVATED_BANNED
    "d_d" -> ActionTargetSettingIdModel.DEACTIVATED_DELETED
    "a_d" -> ActionTargetSettingIdModel.ACTIVATED_DELETED
    "st_a" -> ActionTargetSettingIdModel.STATUS_AUDIO
    "st_a_s" -> ActionTargetSettingIdModel.STATUS_AUDIO_STOP
    "c" -> ActionTargetSettingIdModel.CLOSED
    "op" -> ActionTargetSettingIdModel.OPENED
    "c_a_c" -> ActionTargetSettingIdModel.CAN_ACCESS_CLOSED
    "c_n_a_c" -> ActionTargetSettingIdModel.CAN_NOT_ACCESS_CLOSED
    else -> throw Throwable("Unexpected TargetActionSettingIdApiModel.value = $this")
}

fun String.fromApiFriendSetting(): FriendTargetSettingIdModel = when (this) {
    "fr_a" -> FriendTargetSettingIdModel.FRIEND_ADD
    "fr_r" -> FriendTargetSettingIdModel.FRIEND_REMOVE
    "fr_a_h" -> FriendTargetSettingIdModel.FRIEND_ADD_HIDDEN
    "fr_h" -> FriendTargetSettingIdModel.FRIEND_HIDE
    "fr_s" -> FriendTargetSettingIdModel.FRIEND_SHOW
    else -> throw Throwable("Unexpected TargetFriendSettingIdApiModel.value = $this")
}

fun String.fromApiGroupSetting(): GroupTargetSettingIdModel = when (this) {
    "gr_a" -> GroupTargetSettingIdModel.GROUP_ADD
    "pa_a" -> GroupTargetSettingIdModel.PAGE_ADD
    "ev_a" -> GroupTargetSettingIdModel.EVENT_ADD
    "gr_r" -> GroupTargetSettingIdModel.GROUP_REMOVE
    "pa_r" -> GroupTargetSettingIdModel.PAGE_REMOVE
    "ev_r" -> GroupTargetSettingIdModel.EVENT_REMOVE
    else -> throw Throwable("Unexpected TargetGroupSettingIdApiModel.value = $this")
}

fun String.toStoryTargetSettingId(): StoryTargetSettingIdModel = when (this) {
    "st_a" -> StoryTargetSettingIdModel.STORY_ADD
    "st_r" -> StoryTargetSettingIdModel.STORY_REMOVE
    "st_e" -> StoryTargetSettingIdModel.STORY_EXPIRED
    else -> throw Throwable("Unexpected TargetStorySettingIdApiModel.value = $this")
}
