package app.settingid

import com.ru.notifications.vk.core.model.targetsetting.FriendTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.GroupTargetSettingIdModel

/** The server's code of a friend event type (app.util5.fromApiFriendSetting reads it back). */
fun FriendTargetSettingIdModel.toFriendCode(): String = when (this) {
    FriendTargetSettingIdModel.FRIEND_ADD -> "fr_a"
    FriendTargetSettingIdModel.FRIEND_REMOVE -> "fr_r"
    FriendTargetSettingIdModel.FRIEND_ADD_HIDDEN -> "fr_a_h"
    FriendTargetSettingIdModel.FRIEND_HIDE -> "fr_h"
    FriendTargetSettingIdModel.FRIEND_SHOW -> "fr_s"
}

/** The server's code of a group event type (app.jvmutil.fromApiGroupSetting reads it back). */
fun GroupTargetSettingIdModel.generateKey(): String = when (this) {
    GroupTargetSettingIdModel.GROUP_ADD -> "gr_a"
    GroupTargetSettingIdModel.PAGE_ADD -> "pa_a"
    GroupTargetSettingIdModel.EVENT_ADD -> "ev_a"
    GroupTargetSettingIdModel.GROUP_REMOVE -> "gr_r"
    GroupTargetSettingIdModel.PAGE_REMOVE -> "pa_r"
    GroupTargetSettingIdModel.EVENT_REMOVE -> "ev_r"
}
