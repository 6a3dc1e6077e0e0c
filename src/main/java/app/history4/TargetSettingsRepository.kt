/*
 * Sends and reads the per-target notification settings for one target and setting type through
 * SettingListClient. saveSettings turns four optional lists of typed setting ids into short API
 * codes and sends them in one call as the disabled lists. loadSettings goes the other way: it
 * reads the setting list, picks the id type from each entry's subscription code and parses the id
 * string into that type. Both methods key the request by the target id and the type converted with
 * toSettingKey.
 */
package app.history4

import api.model.targetsetting.TargetSettingApiModel
import api.model.targetsetting.TargetSettingListGetParametersApiModel
import api.model.targetsetting.TargetSettingsDisabledListSetParametersApiModel
import app.ads3.toStoryTargetSettingId
import app.auth.SettingListClient
import app.jvmutil.fromApiGroupSetting
import app.ads3.parseActionTargetSettingId
import app.notifications.history.toSettingKey
import app.util5.fromApiFriendSetting
import com.ru.notifications.vk.core.model.SubscriptionModel
import com.ru.notifications.vk.core.model.targetsetting.ActionTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.FriendTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.GroupTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.SettingTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.StoryTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel

class TargetSettingsRepository(
    private val api: SettingListClient
) {

    /**
     * A null list stays null in the parameters, while an empty list is sent as empty. The codes
     * depend on each constant's ordinal, so reordering or inserting enum constants silently
     * changes what is sent. A constant past the last listed position throws
     * NoWhenBranchMatchedException before any request is made.
     */
    suspend fun saveSettings(
        type: TargetSettingTypeModel,
        targetIdApiModel: String,
        actionIds: List<ActionTargetSettingIdModel>?,
        friendIds: List<FriendTargetSettingIdModel>?,
        groupIds: List<GroupTargetSettingIdModel>?,
        storyIds: List<StoryTargetSettingIdModel>?
    ) {
        // Each setting id is sent as the API code at its declaration position
        val parameters = TargetSettingsDisabledListSetParametersApiModel(
            targetId = targetIdApiModel,
            type = type.toSettingKey(),
            actionSettingDisabledIdList = actionIds
                ?.map { id ->
                    when (id.ordinal) {
                        // Action ids use positions 0 to 22. For example, the constant at position
                        // 3 is sent as "of" and the one at position 22 as "c_n_a_c".
                        0 -> "o"
                        1 -> "o_s"
                        2 -> "o_i"
                        3 -> "of"
                        4 -> "of_s"
                        5 -> "p"
                        6 -> "st"
                        7 -> "s_n"
                        8 -> "f_n"
                        9 -> "l_n"
                        10 -> "m_n"
                        11 -> "nn"
                        12 -> "s"
                        13 -> "d_b"
                        14 -> "a_b"
                        15 -> "d_d"
                        16 -> "a_d"
                        17 -> "st_a"
                        18 -> "st_a_s"
                        19 -> "c"
                        20 -> "op"
                        21 -> "c_a_c"
                        22 -> "c_n_a_c"
                        else -> throw NoWhenBranchMatchedException()
                    }
                },
            friendSettingDisabledIdList = friendIds
                ?.map { id ->
                    when (id.ordinal) {
                        // Friend ids cover positions 0 to 4, so a sixth constant would throw here.
                        0 -> "fr_a"
                        1 -> "fr_r"
                        2 -> "fr_a_h"
                        3 -> "fr_h"
                        4 -> "fr_s"
                        else -> throw NoWhenBranchMatchedException()
                    }
                },
            groupSettingDisabledIdList = groupIds
                ?.map { id ->
                    when (id.ordinal) {
                        // Group ids cover positions 0 to 5, for example position 3 becomes "gr_r".
                        0 -> "gr_a"
                        1 -> "pa_a"
                        2 -> "ev_a"
                        3 -> "gr_r"
                        4 -> "pa_r"
                        5 -> "ev_r"
                        else -> throw NoWhenBranchMatchedException()
                    }
                },
            storySettingDisabledIdList = storyIds
                ?.map { id ->
                    when (id.ordinal) {
                        // "st_a" is also an action code at position 17. The two are told apart
                        // only by which disabled list field carries them.
                        0 -> "st_a"
                        1 -> "st_r"
                        2 -> "st_e"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
        )

        // The request is sent once, after all four lists are converted. A throw during mapping
        // means nothing is sent.
        api.setDisabledList(parameters)
    }

    /**
     * Returns one model per entry in the response, in response order. The wildcard type lets
     * entries with different id types share one list.
     */
    suspend fun loadSettings(type: TargetSettingTypeModel, targetId: String): List<SettingTargetSettingModel<*>> {
        val successResult = api.getList(
            TargetSettingListGetParametersApiModel(
                targetId = targetId,
                type = type.toSettingKey()
            )
        )
        val list: List<TargetSettingApiModel> = successResult.data.list
        return list.map { setting: TargetSettingApiModel ->
            val enabled: Boolean = setting.enabled > 0
            // The raw id string is parsed later, once the subscription code has chosen its id
            // type.
            val targetSettingId: String = setting.id
            // An unknown subscription code throws and aborts the whole load, so no partial list is
            // returned. The value counts as enabled only when it is above zero: 1 gives true,
            // while 0 or -1 gives false.
            val subscription = when (val subscriptionTypeApi: String = setting.subscription) {
                "ac" -> SubscriptionModel.ACTION
                "fr" -> SubscriptionModel.FRIEND
                "gr" -> SubscriptionModel.GROUP
                "st" -> SubscriptionModel.STORY
                else -> throw Throwable("Unexpected SubscriptionTypeApiModel.value = ${subscriptionTypeApi}")
            }

            // Every branch marks the setting as available. Only the parser and the id type differ
            // between branches, and a string the chosen parser cannot handle fails there.
            when (subscription) {
                SubscriptionModel.ACTION -> {
                    val actionId: ActionTargetSettingIdModel = targetSettingId.parseActionTargetSettingId()
                    SettingTargetSettingModel<ActionTargetSettingIdModel>(
                        id = actionId, subscription = subscription, enabled = enabled, available = true
                    )
                }
                SubscriptionModel.FRIEND -> {
                    val friendId: FriendTargetSettingIdModel = targetSettingId.fromApiFriendSetting()
                    SettingTargetSettingModel<FriendTargetSettingIdModel>(
                        id = friendId, subscription = subscription, enabled = enabled, available = true
                    )
                }
                SubscriptionModel.GROUP -> {
                    val groupId: GroupTargetSettingIdModel = targetSettingId.fromApiGroupSetting()
                    SettingTargetSettingModel<GroupTargetSettingIdModel>(
                        id = groupId, subscription = subscription, enabled = enabled, available = true
                    )
                }
                SubscriptionModel.STORY -> {
                    val storyId: StoryTargetSettingIdModel = targetSettingId.toStoryTargetSettingId()
                    SettingTargetSettingModel<StoryTargetSettingIdModel>(
                        id = storyId, subscription = subscription, enabled = enabled, available = true
                    )
                }
            }
        }
    }
}
