/*
 * Flattens a TargetModel into the TargetDatabaseModel stored for it, field by field in that
 * constructor's positional order. Sex becomes its stored code through sexToCode. The online and
 * deactivated enums become fixed strings, and nested audio, application and last-seen values
 * become their database models. Each of the four subscription states is copied into its own
 * TargetSubscriptionStateDatabaseModel.
 */
package app.ads3

import app.apimapping.ApiMappers
import app.common.view.AppUtils
import app.modelmapping.ModelMappers
import app.serializers.StatusAudioDatabaseModel
import app.serializers.TargetDatabaseModel
import app.serializers.TargetSubscriptionStateDatabaseModel
import app.user.mapper.sexToCode
import com.ru.notifications.vk.core.model.target.TargetDeactivatedModel
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.core.model.target.TargetOnlineModel

/**
 * Optional fields go through ?.let, so a null source value stays null in the row instead of
 * becoming a code or an empty model.
 */
fun TargetModel.toTargetInfo(): TargetDatabaseModel = TargetDatabaseModel(
    id,
    vkId,
    screenName,
    firstName,
    lastName,
    maidenName,
    nickname,
    sexToCode(sex),
    photo,
    status,
    statusAudio?.let { audio -> StatusAudioDatabaseModel(audio.id, audio.ownerId, audio.artist, audio.title, audio.formatted) },
    statusFormatted,
    online?.let {
        // This when is an expression with no else branch, so a new TargetOnlineModel constant
        // fails to compile here until it gets a string. These strings are the stored form, so
        // renaming one leaves rows already saved with the old text.
        when (it) {
            TargetOnlineModel.ONLINE -> "online"
            TargetOnlineModel.ONLINE_MOBILE -> "online_mobile"
            TargetOnlineModel.OFFLINE -> "offline"
            TargetOnlineModel.OFFLINE_MOBILE -> "offline_mobile"
        }
    },
    onlineApplication?.let { ModelMappers.toDatabaseModel(it) },
    lastSeen?.let { AppUtils.toDatabaseModel(it) },
    onlineFormatted,
    lastSeenFormatted,
    deactivated?.let {
        // Same rule as the online mapping: each TargetDeactivatedModel constant needs its own
        // stored string.
        when (it) {
            TargetDeactivatedModel.DELETED -> "deleted"
            TargetDeactivatedModel.BANNED -> "banned"
        }
    },
    isClosed,
    canAccessClosed,
    actionSubscriptionState.let {
        // The four state blocks differ only in their source and converter. The action, friend and
        // group states convert their disabled id lists with ApiMappers.toSettingValues.
        TargetSubscriptionStateDatabaseModel(
            ApiMappers.toSettingValues(it.notificationSettingDisabledIdList),
            ApiMappers.toSettingValues(it.historySettingDisabledIdList),
            it.settingsAvailableCount,
            it.processing,
            it.enabled,
            it.expired,
            it.vkAccessUnavailableNotified
        )
    },
    friendsCount,
    friendSubscriptionState.let {
        TargetSubscriptionStateDatabaseModel(
            ApiMappers.toSettingValues(it.notificationSettingDisabledIdList),
            ApiMappers.toSettingValues(it.historySettingDisabledIdList),
            it.settingsAvailableCount,
            it.processing,
            it.enabled,
            it.expired,
            it.vkAccessUnavailableNotified
        )
    },
    groupsCount,
    groupSubscriptionState.let {
        TargetSubscriptionStateDatabaseModel(
            ApiMappers.toSettingValues(it.notificationSettingDisabledIdList),
            ApiMappers.toSettingValues(it.historySettingDisabledIdList),
            it.settingsAvailableCount,
            it.processing,
            it.enabled,
            it.expired,
            it.vkAccessUnavailableNotified
        )
    },
    storiesCount,
    lastStoryTime,
    storySubscriptionState.let {
        // Unlike the three blocks above, the story state converts its disabled id lists with
        // ModelMappers.toSettingValues.
        TargetSubscriptionStateDatabaseModel(
            ModelMappers.toSettingValues(it.notificationSettingDisabledIdList),
            ModelMappers.toSettingValues(it.historySettingDisabledIdList),
            it.settingsAvailableCount,
            it.processing,
            it.enabled,
            it.expired,
            it.vkAccessUnavailableNotified
        )
    },
    updated,
    created
)
