package app.jvmutil

import com.ru.notifications.vk.core.model.targetsetting.GroupTargetSettingIdModel

// The server's code of a group event type, read back (the name the first commit's TargetSettingsRepository imports).
fun String.fromApiGroupSetting(): GroupTargetSettingIdModel = when (this) {
    "gr_a" -> GroupTargetSettingIdModel.GROUP_ADD
    "pa_a" -> GroupTargetSettingIdModel.PAGE_ADD
    "ev_a" -> GroupTargetSettingIdModel.EVENT_ADD
    "gr_r" -> GroupTargetSettingIdModel.GROUP_REMOVE
    "pa_r" -> GroupTargetSettingIdModel.PAGE_REMOVE
    "ev_r" -> GroupTargetSettingIdModel.EVENT_REMOVE
    else -> throw Throwable("Unexpected TargetGroupSettingIdApiModel.value = $this")
}
