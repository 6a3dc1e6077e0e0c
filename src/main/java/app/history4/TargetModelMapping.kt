/*
 * Converts the server's target records into TargetModel instances, one per record and in list
 * order through toTargetModels. toTargetModel looks up the Android Context in Koin's global
 * container, so Koin has to be started before any mapping runs. It decodes string codes with when
 * expressions and turns numeric flags into Booleans by testing for a value above 0. Nested records
 * go to the mappers below: status audio, online application, last seen, and the four subscription
 * states, each of which gets its own setting id parser.
 */
package app.history4

import android.content.Context
import api.model.StatusAudioApiModel
import lastseen.formatted
import org.koin.core.context.GlobalContext
import api.model.target.TargetApiModel
import api.model.target.TargetLastSeenApiModel
import api.model.target.TargetSubscriptionStateApiModel
import app.util5.fromApiFriendSetting
import app.jvmutil.fromApiGroupSetting
import app.ads3.parseActionTargetSettingId
import app.ads3.toStoryTargetSettingId
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.StatusAudioModel
import com.ru.notifications.vk.core.model.target.TargetDeactivatedModel
import com.ru.notifications.vk.core.model.target.TargetLastSeenModel
import com.ru.notifications.vk.core.model.target.TargetLastSeenPlatformModel
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.core.model.target.TargetOnlineModel
import com.ru.notifications.vk.core.model.target.TargetSubscriptionStateModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingIdModel
import com.ru.notifications.vk.core.model.vkapplication.VkApplicationModel
import com.ru.notifications.vk.core.model.vkapplication.VkApplicationTypeModel
import vkapplication2.VkApplicationApiModel

/*
 * Targets as the server sends them (TargetApiModel) turned into the app's TargetModel. Codes are
 * the ones the database model stores: online "online", "online_mobile", "offline",
 * "offline_mobile"; deactivated "deleted", "banned"; sex "u", "m", "f"; platform and application
 * type are the lower-case enum names. An unknown code throws, as the other parsers of the app do.
 */

fun List<TargetApiModel>.toTargetModels(): List<TargetModel> = map { it.toTargetModel() }

/**
 * Any unknown code or unparsable setting id throws out of this function. Because toTargetModels
 * uses map, one bad record fails the whole list rather than being skipped.
 */
fun TargetApiModel.toTargetModel(): TargetModel {
    // Mapped once and reused, both as statusAudio and as the fallback text for statusFormatted.
    val audio = statusAudio?.toStatusAudioModel()
    // The online and last-seen texts of the rows come from the app's resources.
    val resources = GlobalContext.get().get<Context>().resources
    // Kept in a local because both online and onlineFormatted read it; a null online leaves both
    // fields null instead of throwing.
    val onlineModel = online?.let {
        when (it) {
            "online" -> TargetOnlineModel.ONLINE
            "online_mobile" -> TargetOnlineModel.ONLINE_MOBILE
            "offline" -> TargetOnlineModel.OFFLINE
            "offline_mobile" -> TargetOnlineModel.OFFLINE_MOBILE
            else -> throw Throwable("Unexpected TargetOnlineApiModel.value = $it")
        }
    }
    // statusFormatted prefers a non-empty status: status "" with audio artist "A" and title "B"
    // gives "A - B", and with no audio it is null. isClosed and canAccessClosed map 1 to true, 0
    // to false and null to null.
    return TargetModel(
        id = id,
        vkId = vkId,
        screenName = screenName,
        firstName = firstName,
        lastName = lastName,
        maidenName = maidenName,
        nickname = nickname,
        sex = when (sex) {
            "u" -> SexModel.UNDEFINED
            "m" -> SexModel.MALE
            "f" -> SexModel.FEMALE
            else -> throw Throwable("Unexpected SexApiModel.value = $sex")
        },
        photo = photo,
        status = status,
        statusAudio = audio,
        statusFormatted = status?.takeIf { it.isNotEmpty() } ?: audio?.formatted,
        online = onlineModel,
        onlineApplication = onlineApplication?.toVkApplicationModel(),
        lastSeen = lastSeen?.toTargetLastSeenModel(),
        onlineFormatted = onlineModel?.formatted(resources),
        lastSeenFormatted = lastSeen?.toTargetLastSeenModel()?.formatted(resources),
        deactivated = deactivated?.let {
            // A null deactivated stays null; only non-null codes are checked against the known
            // values.
            when (it) {
                "deleted" -> TargetDeactivatedModel.DELETED
                "banned" -> TargetDeactivatedModel.BANNED
                else -> throw Throwable("Unexpected TargetDeactivatedApiModel.value = $it")
            }
        },
        isClosed = isClosed?.let { it > 0 },
        canAccessClosed = canAccessClosed?.let { it > 0 },
        actionSubscriptionState = actionSubscriptionState.toStateModel { it.parseActionTargetSettingId() },
        friendsCount = friendsCount,
        friendSubscriptionState = friendSubscriptionState.toStateModel { it.fromApiFriendSetting() },
        groupsCount = groupsCount,
        groupSubscriptionState = groupSubscriptionState.toStateModel { it.fromApiGroupSetting() },
        storiesCount = storiesCount,
        lastStoryTime = lastStoryTime,
        storySubscriptionState = storySubscriptionState.toStateModel { it.toStoryTargetSettingId() },
        updated = updated,
        created = created,
    )
}

/**
 * Null id lists become empty lists, and every id goes through parseId, so one unknown id throws
 * for the whole target. processing and enabled are required and become true when above 0, so
 * processing 1 and enabled 0 give true and false. expired keeps null as null.
 */
private fun <ID : TargetSettingIdModel> TargetSubscriptionStateApiModel.toStateModel(
    parseId: (String) -> ID,
): TargetSubscriptionStateModel<ID> = TargetSubscriptionStateModel(
    notificationSettingDisabledIdList = notificationSettingDisabledIdList.orEmpty().map(parseId),
    historySettingDisabledIdList = historySettingDisabledIdList.orEmpty().map(parseId),
    settingsAvailableCount = settingsAvailableCount,
    processing = processing > 0,
    enabled = enabled > 0,
    expired = expired?.let { it > 0 },
    vkAccessUnavailableNotified = vkAccessUnavailableNotified,
)

/**
 * formatted joins artist and title with " - ", so artist "A" and title "B" give "A - B", the text
 * statusFormatted falls back to.
 */
private fun StatusAudioApiModel.toStatusAudioModel() = StatusAudioModel(
    id = id,
    ownerId = ownerId,
    title = title,
    artist = artist,
    formatted = "$artist - $title",
)

/**
 * The lower-case type code is upper-cased in the invariant locale and matched against the enum
 * constant names by valueOf, which throws IllegalArgumentException when no constant matches.
 */
internal fun VkApplicationApiModel.toVkApplicationModel() = VkApplicationModel(
    id = id,
    type = VkApplicationTypeModel.valueOf(type.uppercase()),
    title = title,
    icon = icon,
    groupId = groupId,
)

/**
 * The platform uses the same upper-case valueOf lookup, throwing IllegalArgumentException on an
 * unknown name; time is copied as is.
 */
internal fun TargetLastSeenApiModel.toTargetLastSeenModel() = TargetLastSeenModel(
    platform = TargetLastSeenPlatformModel.valueOf(platform.uppercase()),
    time = time,
)
