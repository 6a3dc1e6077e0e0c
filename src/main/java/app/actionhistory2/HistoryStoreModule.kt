package app.actionhistory2

import app.di2.AppModuleInitializer
import app.serializers.TargetDatabaseModel
import app.serializers.TargetSubscriptionStateDatabaseModel
import app.ads3.toTargetInfo
import app.storage.DatabaseProvider
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.StatusAudioModel
import com.ru.notifications.vk.core.model.target.TargetDeactivatedModel
import com.ru.notifications.vk.core.model.target.TargetLastSeenModel
import com.ru.notifications.vk.core.model.target.TargetLastSeenPlatformModel
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.core.model.target.TargetOnlineModel
import com.ru.notifications.vk.core.model.target.TargetSubscriptionStateModel
import com.ru.notifications.vk.core.model.targetsetting.ActionTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.FriendTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.GroupTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.StoryTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingIdModel
import com.ru.notifications.vk.core.model.vkapplication.VkApplicationModel
import com.ru.notifications.vk.core.model.vkapplication.VkApplicationTypeModel
import database.CoreDatabaseQueries
import kotlinx.serialization.json.Json
import org.kodein.di.DI
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * The cache of the targets tab: table Target (id, json_string, created), the JSON written with
 * TargetDatabaseModel.serializer(). Every call goes through database.runWithRetry with
 * historyBlock(), which empties the table on a database error (TargetsCollector). The writes are
 * the ones of AppModuleInitializer kinds 3 (replace the whole table) and 4 (update known ids).
 */
class HistoryStoreModule(
    val database: DatabaseProvider,
    val json: Json
) {

    /** The error observer of the Target table calls. */
    fun historyBlock(): suspend (Throwable) -> Unit = GroupRepository(database).collector

    /** Rewrites only the targets whose id is already stored; unknown ids are skipped. */
    suspend fun setDataSource(list: List<TargetModel>) {
        database.runWithRetry({ queries -> queries.transaction { AppModuleInitializer(queries, list, this@HistoryStoreModule, 4).invoke(this) } }, historyBlock())
    }

    /** The stored targets, newest first. */
    fun readAll(queries: CoreDatabaseQueries): List<TargetModel> =
        queries.selectTargetList().executeAsList().map {
            json.decodeFromString(TargetDatabaseModel.serializer(), it.jsonString).toTargetModel()
        }

    companion object {
        /** Binds the cache over the shared DatabaseProvider and the JSON codec. */
        val module = DI.Module("HISTORY STORE MODULE") {
            bindSingleton { HistoryStoreModule(instance(), instance()) }
        }
    }
}

/*
 * TargetDatabaseModel -> TargetModel (app.ads3.toTargetInfo writes the rows). Codes as TargetModelMapping reads them from the server:
 * online "online", "online_mobile", "offline", "offline_mobile"; deactivated "deleted", "banned";
 * sex "u", "m", "f"; platform and application type the lower-case enum names; setting ids the
 * enum names.
 */

fun TargetDatabaseModel.toTargetModel(): TargetModel = TargetModel(
    id = id,
    vkId = vkId,
    screenName = screenName,
    firstName = firstName,
    lastName = lastName,
    maidenName = maidenName,
    nickname = nickname,
    sex = when (sex) {
        "m" -> SexModel.MALE
        "f" -> SexModel.FEMALE
        else -> SexModel.UNDEFINED
    },
    photo = photo,
    status = status,
    statusAudio = statusAudio?.let { StatusAudioModel(it.id, it.ownerId, it.title, it.artist, it.formatted) },
    statusFormatted = statusFormatted,
    online = online?.let { TargetOnlineModel.valueOf(it.uppercase()) },
    onlineApplication = onlineApplication?.let {
        VkApplicationModel(it.id, VkApplicationTypeModel.valueOf(it.type.uppercase()), it.title, it.icon, it.groupId)
    },
    lastSeen = lastSeen?.let { TargetLastSeenModel(TargetLastSeenPlatformModel.valueOf(it.platform.uppercase()), it.time) },
    onlineFormatted = onlineFormatted,
    lastSeenFormatted = lastSeenFormatted,
    deactivated = deactivated?.let { TargetDeactivatedModel.valueOf(it.uppercase()) },
    isClosed = isClosed,
    canAccessClosed = canAccessClosed,
    actionSubscriptionState = actionSubscriptionState.toModel { ActionTargetSettingIdModel.valueOf(it) },
    friendsCount = friendsCount,
    friendSubscriptionState = friendSubscriptionState.toModel { FriendTargetSettingIdModel.valueOf(it) },
    groupsCount = groupsCount,
    groupSubscriptionState = groupSubscriptionState.toModel { GroupTargetSettingIdModel.valueOf(it) },
    storiesCount = storiesCount,
    lastStoryTime = lastStoryTime,
    storySubscriptionState = storySubscriptionState.toModel { StoryTargetSettingIdModel.valueOf(it) },
    updated = updated,
    created = created
)

private fun <ID : TargetSettingIdModel> TargetSubscriptionStateDatabaseModel.toModel(
    parseId: (String) -> ID
) = TargetSubscriptionStateModel(
    notificationSettingDisabledIdList = notificationSettingDisabledIdList.orEmpty().map(parseId),
    historySettingDisabledIdList = historySettingDisabledIdList.orEmpty().map(parseId),
    settingsAvailableCount = settingsAvailableCount,
    processing = processing,
    enabled = enabled,
    expired = expired,
    vkAccessUnavailableNotified = vkAccessUnavailableNotified
)
