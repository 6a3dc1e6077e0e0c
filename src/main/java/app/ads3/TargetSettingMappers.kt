/*
 * Converts between stored setting codes and setting models. Strings are read back into action and
 * story event ids, and a flat list of settings becomes a list with a header before each
 * subscription group. Each parser accepts only its fixed codes and throws on any other.
 */
package app.ads3

import com.ru.notifications.vk.core.model.targetsetting.ActionTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.HeaderTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.SettingTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.StoryTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingModel

/**
 * Inverse of toActionTargetSettingKey. An unknown code throws a plain Throwable, which a catch of
 * Exception does not catch, so one bad row fails the whole mapping that called it.
 */
internal fun String.parseActionTargetSettingId(): ActionTargetSettingIdModel = when (this) {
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

/**
 * Keeps the input order. The first unknown code throws, and no partial list is returned.
 */
fun List<String>.parseActionTargetSettingIds(): List<ActionTargetSettingIdModel> = map { id ->
    id.parseActionTargetSettingId()
}

// Puts a header before the first setting and before each later one whose subscription changes (the last one excepted).
fun List<SettingTargetSettingModel<*>>.insertSettingHeaders(): List<TargetSettingModel> {
    val list = arrayListOf<TargetSettingModel>()
    // Trace for the subscriptions ACTION, ACTION, FRIEND, GROUP: index 0 adds an ACTION header,
    // index 1 matches the previous setting, and index 2 adds a FRIEND header. Index 3 is the last
    // one and gets no header, so GROUP ends up under the FRIEND header. An empty input gives an
    // empty list.
    forEachIndexed { index, model ->
        when {
            index == 0 -> list.add(HeaderTargetSettingModel(model.subscription))
            else -> if (index in 0..(size - 2)) {
                // The last element of list is always a setting at this point, because every
                // iteration ends by adding its model, so this cast holds.
                if ((list[list.lastIndex] as SettingTargetSettingModel<*>).subscription != model.subscription) {
                    list.add(HeaderTargetSettingModel(model.subscription))
                }
            }
        }
        list.add(model)
    }
    return list.toList()
}

// The server's code of a story event type, read back (the name the first commit's TargetSettingsRepository imports).
fun String.toStoryTargetSettingId(): StoryTargetSettingIdModel = when (this) {
    "st_a" -> StoryTargetSettingIdModel.STORY_ADD
    "st_r" -> StoryTargetSettingIdModel.STORY_REMOVE
    "st_e" -> StoryTargetSettingIdModel.STORY_EXPIRED
    else -> throw Throwable("Unexpected TargetStorySettingIdApiModel.value = $this")
}
