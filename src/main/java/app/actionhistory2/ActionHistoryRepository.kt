/*
 * Caches action-history pages in the ActionHistory table. load hands the read to
 * ActionHistoryLoader. save flattens each item with toDatabaseModel into one
 * ActionHistoryDatabaseModel, which holds a short type code plus only the fields of that kind.
 * save then replaces the target's rows inside one transaction, each row stored as JSON beside its
 * id and created time. Both calls pass writeScope to database.runWithRetry as the error observer.
 * writeScope and save notify the table's listeners with the same key, so observers hear both a
 * normal write and an emptied table.
 */
package app.actionhistory2

import actionhistory.ActionHistoryDatabaseModel
import actionhistory.ActionHistoryDatabaseModelSerializer
import app.historycache.HistoryCache
import app.serializers.TargetLastSeenDatabaseModel
import app.storage.DatabaseProvider
import com.ru.notifications.vk.core.model.HistoryModel
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.actionhistory.*
import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel
import kotlinx.serialization.json.Json
import vkapplication.VkApplicationDatabaseModel

/**
 * The action-history cache (table ActionHistory). Database calls go through
 * database.runWithRetry with [writeScope], the error observer, which empties the table.
 */
class ActionHistoryRepository(
    val database: DatabaseProvider,
    val json: Json,
) : HistoryCache {
    /**
     * Receives only the Throwable, not the failing call's queries, so it opens the database
     * itself. It drops the rows of every target, not just the one being read or written.
     */
    val writeScope: suspend (Throwable) -> Unit = {
        database.openDatabase().run {
            // The statement has no placeholders, so the parameter count is 0 and no binder is
            // given.
            driver.execute(null, "DELETE FROM ActionHistory", 0, null)
            // Uses the same table key as save, so the same actionHistoryListeners are told the
            // table is now empty.
            notifyTables(1447233660) { actionHistoryListeners }
        }
    }

    // The reader is ActionHistoryLoader.kt: the stored rows of the target (or of all targets), newest first.
    @Suppress("UNCHECKED_CAST")
    override suspend fun load(model: HistoryCacheParametersModel?): List<HistoryModel> =
        database.runWithRetry(ActionHistoryLoader(model as ActionHistoryCacheParametersModel?, this), writeScope) as List<HistoryModel>

    // A loaded first page replaces what is stored for the target (or for all targets).
    override suspend fun save(model: HistoryCacheParametersModel?, list: List<HistoryModel>) {
        // A null model or a null targetId is bound as null, so the page is stored under rows whose
        // database_target_id is null.
        val targetId = (model as ActionHistoryCacheParametersModel?)?.targetId
        // Items that are not ActionHistoryItemModel are silently dropped. Mapping happens here,
        // before any database call, so an unexpected subtype throws from toDatabaseModel without
        // touching the stored rows.
        val rows = list.filterIsInstance<ActionHistoryItemModel>().map { it.id to it.toDatabaseModel() }
        database.runWithRetry({ queries ->
            queries.transaction {
                // Deleting and inserting in one transaction means an exception during the inserts
                // rolls back to the previous rows instead of leaving half a page.
                queries.deleteActionHistory(targetId)
                for ((id, row) in rows) {
                    // The 4 is the number of placeholders. The binder below fills them by 1-based
                    // index in column order.
                    queries.driver.execute(null, "INSERT INTO ActionHistory(database_target_id, id, json_string, created)\nVALUES(?, ?, ?, ?)", 4) {
                        bindString(1, targetId)
                        bindString(2, id)
                        // The whole flattened row, including its type code, goes into json_string.
                        // The created column repeats row.created outside the JSON.
                        bindString(3, json.encodeToString(ActionHistoryDatabaseModelSerializer, row))
                        bindLong(4, row.created)
                    }
                }
            }
            // Runs once per save after the transaction block, even when the list was empty and
            // only the delete took effect.
            queries.notifyTables(1447233660) { queries.actionHistoryListeners }
        }, writeScope)
    }
}

/** An action history row as it is stored: its type code (the one ActionHistoryLoader reads) and its fields. */
private fun ActionHistoryItemModel.toDatabaseModel(): ActionHistoryDatabaseModel {
    // Items that are not TargetActionHistoryItemModel get null for every target field below.
    val target = this as? TargetActionHistoryItemModel
    // base holds the fields every kind shares, with type left as a placeholder and all
    // kind-specific fields null. Each branch copies it with its own code and fields, so any field
    // a branch does not set is stored as null in the JSON.
    val base = ActionHistoryDatabaseModel(
        id = id, type = "", targetId = target?.targetId, targetVkId = target?.targetVkId,
        targetFullName = target?.targetFullName, targetSex = target?.targetSex?.code(), targetPhoto = target?.targetPhoto,
        titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted,
        screenName = null, newScreenName = null, firstName = null, newFirstName = null, lastName = null, newLastName = null,
        maidenName = null, newMaidenName = null, nickname = null, newNickname = null, newSex = null, newPhoto = null,
        status = null, newStatus = null, audioId = null, audioOwnerId = null, audioTitle = null, audioArtist = null,
        audioFormatted = null, onlineMobile = null, onlineApplication = null, lastSeen = null, created = created,
        targetVkUserLink = targetVkUserLink, vkApplicationGroupLink = vkApplicationGroupLink,
        audioTitleFormatted = audioTitleFormatted, audioLink = audioLink, audioOwnerGroupLink = audioOwnerGroupLink,
        audioOwnerUserLink = audioOwnerUserLink, optionsVisible = optionsVisible,
    )
    // The first matching branch wins. Online kinds store the application as id, lower-cased type
    // name, title, icon and group id, and store lastSeen as the lower-cased platform name and
    // time. A new item subtype falls through to the else branch and throws until it gets its own
    // branch and a code the reader also handles.
    return when (this) {
        is OnlineOnlineApplicationOnlineActionHistoryItemModel -> base.copy(type = "o", onlineMobile = onlineMobile, onlineApplication = onlineApplication?.let { VkApplicationDatabaseModel(it.id, it.type.name.lowercase(), it.title, it.icon, it.groupId) }, lastSeen = TargetLastSeenDatabaseModel(lastSeen.platform.name.lowercase(), lastSeen.time))
        is OnlineSwapOnlineApplicationOnlineActionHistoryItemModel -> base.copy(type = "o_s", onlineMobile = onlineMobile, onlineApplication = onlineApplication?.let { VkApplicationDatabaseModel(it.id, it.type.name.lowercase(), it.title, it.icon, it.groupId) }, lastSeen = TargetLastSeenDatabaseModel(lastSeen.platform.name.lowercase(), lastSeen.time))
        is OfflineOnlineApplicationOnlineActionHistoryItemModel -> base.copy(type = "of", onlineMobile = onlineMobile, onlineApplication = onlineApplication?.let { VkApplicationDatabaseModel(it.id, it.type.name.lowercase(), it.title, it.icon, it.groupId) }, lastSeen = TargetLastSeenDatabaseModel(lastSeen.platform.name.lowercase(), lastSeen.time))
        is OnlineInvisibleActionHistoryItemModel -> base.copy(type = "o_i", lastSeen = TargetLastSeenDatabaseModel(lastSeen.platform.name.lowercase(), lastSeen.time))
        is OfflineSwapOnlineActionHistoryItemModel -> base.copy(type = "of_s", lastSeen = TargetLastSeenDatabaseModel(lastSeen.platform.name.lowercase(), lastSeen.time))
        is PhotoActionHistoryItemModel -> base.copy(type = "p", newPhoto = newPhoto)
        is StatusSetActionHistoryItemModel -> base.copy(type = "st_s", newStatus = newStatus)
        is StatusChangeActionHistoryItemModel -> base.copy(type = "st_c", status = status, newStatus = newStatus)
        is StatusRemoveActionHistoryItemModel -> base.copy(type = "st_r", status = status)
        is ScreenNameSetActionHistoryItemModel -> base.copy(type = "s_n_s", newScreenName = newScreenName)
        is ScreenNameChangeActionHistoryItemModel -> base.copy(type = "s_n_c", screenName = screenName, newScreenName = newScreenName)
        is ScreenNameRemoveActionHistoryItemModel -> base.copy(type = "s_n_r", screenName = screenName)
        is FirstNameActionHistoryItemModel -> base.copy(type = "f_n", firstName = firstName, newFirstName = newFirstName)
        is LastNameActionHistoryItemModel -> base.copy(type = "l_n", lastName = lastName, newLastName = newLastName)
        is MaidenNameSetActionHistoryItemModel -> base.copy(type = "m_n_s", newMaidenName = newMaidenName)
        is MaidenNameChangeActionHistoryItemModel -> base.copy(type = "m_n_c", maidenName = maidenName, newMaidenName = newMaidenName)
        is MaidenNameRemoveActionHistoryItemModel -> base.copy(type = "m_n_r", maidenName = maidenName)
        is NicknameSetActionHistoryItemModel -> base.copy(type = "nn_s", newNickname = newNickname)
        is NicknameChangeActionHistoryItemModel -> base.copy(type = "nn_c", nickname = nickname, newNickname = newNickname)
        is NicknameRemoveActionHistoryItemModel -> base.copy(type = "nn_r", nickname = nickname)
        is SexActionHistoryItemModel -> base.copy(type = "s", newSex = newSex.code())
        is DeactivatedBannedActionHistoryItemModel -> base.copy(type = "d_b")
        is ActivatedBannedActionHistoryItemModel -> base.copy(type = "a_b")
        is DeactivatedDeletedActionHistoryItemModel -> base.copy(type = "d_d")
        is ActivatedDeletedActionHistoryItemModel -> base.copy(type = "a_d")
        is StatusAudioStatusAudioActionHistoryItemModel -> base.copy(type = "st_a", audioId = audioId, audioOwnerId = audioOwnerId, audioTitle = audioTitle, audioArtist = audioArtist, audioFormatted = audioFormatted)
        is StatusAudioStopStatusAudioActionHistoryItemModel -> base.copy(type = "st_a_s", audioId = audioId, audioOwnerId = audioOwnerId, audioTitle = audioTitle, audioArtist = audioArtist, audioFormatted = audioFormatted)
        is ClosedIsClosedActionHistoryItemModel -> base.copy(type = "c")
        is OpenedIsClosedActionHistoryItemModel -> base.copy(type = "op")
        is CanAccessClosedActionHistoryItemModel -> base.copy(type = "c_a_c")
        is CanNotAccessClosedActionHistoryItemModel -> base.copy(type = "c_n_a_c")
        is DisableSubscriptionActionHistoryItemModel -> base.copy(type = "d_s")
        is EnableSubscriptionActionHistoryItemModel -> base.copy(type = "e_s")
        is ExpireSubscriptionActionHistoryItemModel -> base.copy(type = "ex_s")
        is AccountAccessLostActionHistoryItemModel -> base.copy(type = "acc_ac_l")
        is AccountAccessRestoredActionHistoryItemModel -> base.copy(type = "acc_ac_r")
        else -> throw Throwable("Unexpected ActionHistoryItemModel = " + this::class.simpleName)
    }
}

/**
 * Each sex is stored as one letter. The when is exhaustive over the enum, so adding a SexModel
 * value stops compilation here until it gets a code.
 */
private fun SexModel.code() = when (this) {
    SexModel.UNDEFINED -> "u"
    SexModel.MALE -> "m"
    SexModel.FEMALE -> "f"
}
