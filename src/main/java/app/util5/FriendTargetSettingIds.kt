package app.util5

import com.ru.notifications.vk.core.model.targetsetting.FriendTargetSettingIdModel

// The server's code of a friend event type, read back (the name the first commit's TargetSettingsRepository imports).
fun String.fromApiFriendSetting(): FriendTargetSettingIdModel = when (this) {
    "fr_a" -> FriendTargetSettingIdModel.FRIEND_ADD
    "fr_r" -> FriendTargetSettingIdModel.FRIEND_REMOVE
    "fr_a_h" -> FriendTargetSettingIdModel.FRIEND_ADD_HIDDEN
    "fr_h" -> FriendTargetSettingIdModel.FRIEND_HIDE
    "fr_s" -> FriendTargetSettingIdModel.FRIEND_SHOW
    else -> throw Throwable("Unexpected TargetFriendSettingIdApiModel.value = $this")
}
