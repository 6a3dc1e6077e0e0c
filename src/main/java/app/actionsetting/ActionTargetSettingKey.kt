/*
 * Maps each action event type to the short code the server uses for it, which TargetSetting rows
 * store as their id. parseActionTargetSettingId in app.ads3 holds the same 23 codes in reverse. A
 * code changed or added here must be changed there as well, or a stored row will fail to parse
 * back.
 */
package app.actionsetting

import com.ru.notifications.vk.core.model.targetsetting.ActionTargetSettingIdModel

/**
 * The server's code of an action event type, the one app.ads3.parseActionTargetSettingId
 * reads back (a TargetSetting row's id).
 */
fun ActionTargetSettingIdModel.toActionTargetSettingKey(): String = when (this) {
    ActionTargetSettingIdModel.ONLINE -> "o"
    ActionTargetSettingIdModel.ONLINE_SWAP -> "o_s"
    ActionTargetSettingIdModel.ONLINE_INVISIBLE -> "o_i"
    ActionTargetSettingIdModel.OFFLINE -> "of"
    ActionTargetSettingIdModel.OFFLINE_SWAP -> "of_s"
    ActionTargetSettingIdModel.PHOTO -> "p"
    // "st" is also the story subscription code, and "st_a" below is also the story add code, so a
    // code only has a meaning together with its kind.
    ActionTargetSettingIdModel.STATUS -> "st"
    ActionTargetSettingIdModel.SCREEN_NAME -> "s_n"
    ActionTargetSettingIdModel.FIRST_NAME -> "f_n"
    ActionTargetSettingIdModel.LAST_NAME -> "l_n"
    ActionTargetSettingIdModel.MAIDEN_NAME -> "m_n"
    ActionTargetSettingIdModel.NICKNAME -> "nn"
    ActionTargetSettingIdModel.SEX -> "s"
    ActionTargetSettingIdModel.DEACTIVATED_BANNED -> "d_b"
    ActionTargetSettingIdModel.ACTIVATED_BANNED -> "a_b"
    ActionTargetSettingIdModel.DEACTIVATED_DELETED -> "d_d"
    ActionTargetSettingIdModel.ACTIVATED_DELETED -> "a_d"
    ActionTargetSettingIdModel.STATUS_AUDIO -> "st_a"
    ActionTargetSettingIdModel.STATUS_AUDIO_STOP -> "st_a_s"
    ActionTargetSettingIdModel.CLOSED -> "c"
    ActionTargetSettingIdModel.OPENED -> "op"
    ActionTargetSettingIdModel.CAN_ACCESS_CLOSED -> "c_a_c"
    ActionTargetSettingIdModel.CAN_NOT_ACCESS_CLOSED -> "c_n_a_c"
}
