/*
 * Caches group history items in a local database and reads them back, either for one target or for
 * the tab that covers all targets. GroupHistoryCacheStore implements HistoryCache. Its load runs a
 * GroupHistoryItemsMapper query through DatabaseProvider.runWithRetry. Its save turns each item
 * model into a flat GroupHistoryItem row tagged with a type code, then writes the rows with a
 * ThreeSourceCacheUpdate run by the same retry call. Both directions first cast the generic
 * parameters model to GroupHistoryCacheParametersModel, and both share one error handler built
 * when the store is created. The json codec is held as a public property, but neither method reads
 * it directly.
 */
package app.actionhistory2

import app.user.mapper.sexToCode
import app.historycache.HistoryCache
import hi.GroupHistoryCacheParameters
import hi.GroupHistoryItem
import kotlinx.serialization.json.Json as JsonCodec
import app.storage.DatabaseProvider
import app.util.CoreUtils
import com.ru.notifications.vk.core.model.grouphistory.AccountAccessLostGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.AccountAccessRestoredGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.AddEventEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.AddGroupEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.AddPageEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.DisableSubscriptionGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.EnableSubscriptionGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.ExpireSubscriptionGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryCacheParametersModel
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.RemoveEventEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.RemoveGroupEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.RemovePageEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.TargetAccessLostGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.TargetAccessRestoredGroupHistoryItemModel
import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel
import com.ru.notifications.vk.core.model.HistoryModel

/**
 * Apart from its two public constructor properties and the error handler, the store keeps no
 * state, so one instance can serve loads and saves in any order. It passes itself as an argument
 * to both GroupHistoryItemsMapper and ThreeSourceCacheUpdate, so those objects receive the store
 * together with its database and json properties.
 */
class GroupHistoryCacheStore(
    val database: DatabaseProvider,
    val json: JsonCodec
) : HistoryCache {

    /**
     * A bound reference to onError on a DatabaseErrorObserver that is created once, with this
     * store, when the store is constructed. Every runWithRetry call in the class gets this same
     * function value as its second argument, so one observer instance handles the errors from
     * loads and saves alike. Because it is a property, no new observer is built per call.
     */
    private val scope = DatabaseErrorObserver(this)::onError

    /**
     * The cast accepts only GroupHistoryCacheParametersModel. Any other
     * HistoryCacheParametersModel throws ClassCastException before the database is touched; null
     * (the tab, all targets) reads the rows stored without a target.
     */
    override suspend fun load(parameters: HistoryCacheParametersModel?): List<GroupHistoryItemModel> {
        // The suppression covers the final cast of runWithRetry's result. Generic types are erased
        // at run time, so `as List<GroupHistoryItemModel>` only checks that the result is a List.
        // A result that is not a List throws ClassCastException here, but an element of another
        // type fails only later, where the caller uses it as a GroupHistoryItemModel. The
        // parameters cast inside the arguments runs before runWithRetry is called, so a wrong
        // parameters type never reaches the database.
        @Suppress("UNCHECKED_CAST")
        return database.runWithRetry(
            GroupHistoryItemsMapper(parameters as GroupHistoryCacheParametersModel?, this),
            scope) as List<GroupHistoryItemModel>
    }

    /**
     * Maps every incoming model to exactly one GroupHistoryItem, in the same order, then hands the
     * whole list to a single database update. The branches differ only in which columns they fill.
     * Group, page and event kinds copy the group columns; groupIsClosed is encoded through
     * CoreUtils.toShortCode, except for page kinds, which store null. Subscription and
     * target-access kinds leave every group column null. The account-access kinds also store null
     * for target id, user id, name, sex and photo, yet still copy both links. Added kinds take
     * their id from itemId, removed kinds from id.
     */
    override suspend fun save(parameters: HistoryCacheParametersModel?, items: List<HistoryModel>) {
        // Follows the same cast rule as load. A parameters model of any other type throws
        // ClassCastException here, before any item is mapped or written. Null passes through and
        // later produces an update with no target. The cast of items on the next statement is
        // unchecked because of erasure, so it only checks that items is a List. An empty list maps
        // to an empty list, and the update below is still issued with it.
        val params = parameters as GroupHistoryCacheParametersModel?
        // Each item type is stored under its own short type code
        val data = (items as List<GroupHistoryItemModel>).map { field ->
            when (field) {
                is AddGroupEventGroupHistoryItemModel -> GroupHistoryItem(
                    itemId = field.itemId,
                    type = "a_g",
                    targetVkId = field.targetId,
                    vkUserId = field.targetVkId,
                    userFullName = field.targetFullName,
                    userSex = sexToCode(field.targetSex),
                    userPhoto = field.targetPhoto,
                    titleFormatted = field.titleFormatted,
                    subtitleFormatted = field.subtitleFormatted,
                    groupId = field.groupVkId,
                    groupName = field.groupScreenName,
                    groupTitle = field.groupTitle,
                    groupPhoto = field.groupPhoto,
                    groupIsClosed = CoreUtils.toShortCode(field.groupIsClosed),
                    userUrl = field.targetVkUserLink,
                    groupUrl = field.targetVkGroupLink,
                    created = field.created,
                    isOptionsVisible = field.optionsVisible
                )
                is AddPageEventGroupHistoryItemModel -> GroupHistoryItem(
                    itemId = field.itemId,
                    type = "a_p",
                    targetVkId = field.targetId,
                    vkUserId = field.targetVkId,
                    userFullName = field.targetFullName,
                    userSex = sexToCode(field.targetSex),
                    userPhoto = field.targetPhoto,
                    titleFormatted = field.titleFormatted,
                    subtitleFormatted = field.subtitleFormatted,
                    groupId = field.groupVkId,
                    groupName = field.groupScreenName,
                    groupTitle = field.groupTitle,
                    groupPhoto = field.groupPhoto,
                    groupIsClosed = null,
                    userUrl = field.targetVkUserLink,
                    groupUrl = field.targetVkGroupLink,
                    created = field.created,
                    isOptionsVisible = field.optionsVisible
                )
                is AddEventEventGroupHistoryItemModel -> GroupHistoryItem(
                    itemId = field.itemId,
                    type = "a_e",
                    targetVkId = field.targetId,
                    vkUserId = field.targetVkId,
                    userFullName = field.targetFullName,
                    userSex = sexToCode(field.targetSex),
                    userPhoto = field.targetPhoto,
                    titleFormatted = field.titleFormatted,
                    subtitleFormatted = field.subtitleFormatted,
                    groupId = field.groupVkId,
                    groupName = field.groupScreenName,
                    groupTitle = field.groupTitle,
                    groupPhoto = field.groupPhoto,
                    groupIsClosed = CoreUtils.toShortCode(field.groupIsClosed),
                    userUrl = field.targetVkUserLink,
                    groupUrl = field.targetVkGroupLink,
                    created = field.created,
                    isOptionsVisible = field.optionsVisible
                )
                is RemoveGroupEventGroupHistoryItemModel -> GroupHistoryItem(
                    itemId = field.id,
                    type = "r_g",
                    targetVkId = field.targetId,
                    vkUserId = field.targetVkId,
                    userFullName = field.targetFullName,
                    userSex = sexToCode(field.targetSex),
                    userPhoto = field.targetPhoto,
                    titleFormatted = field.titleFormatted,
                    subtitleFormatted = field.subtitleFormatted,
                    groupId = field.groupVkId,
                    groupName = field.groupScreenName,
                    groupTitle = field.groupTitle,
                    groupPhoto = field.groupPhoto,
                    groupIsClosed = CoreUtils.toShortCode(field.groupIsClosed),
                    userUrl = field.targetVkUserLink,
                    groupUrl = field.targetVkGroupLink,
                    created = field.created,
                    isOptionsVisible = field.optionsVisible
                )
                is RemovePageEventGroupHistoryItemModel -> GroupHistoryItem(
                    itemId = field.id,
                    type = "r_p",
                    targetVkId = field.targetId,
                    vkUserId = field.targetVkId,
                    userFullName = field.targetFullName,
                    userSex = sexToCode(field.targetSex),
                    userPhoto = field.targetPhoto,
                    titleFormatted = field.titleFormatted,
                    subtitleFormatted = field.subtitleFormatted,
                    groupId = field.groupVkId,
                    groupName = field.groupScreenName,
                    groupTitle = field.groupTitle,
                    groupPhoto = field.groupPhoto,
                    groupIsClosed = null,
                    userUrl = field.targetVkUserLink,
                    groupUrl = field.targetVkGroupLink,
                    created = field.created,
                    isOptionsVisible = field.optionsVisible
                )
                is RemoveEventEventGroupHistoryItemModel -> GroupHistoryItem(
                    itemId = field.id,
                    type = "r_e",
                    targetVkId = field.targetId,
                    vkUserId = field.targetVkId,
                    userFullName = field.targetFullName,
                    userSex = sexToCode(field.targetSex),
                    userPhoto = field.targetPhoto,
                    titleFormatted = field.titleFormatted,
                    subtitleFormatted = field.subtitleFormatted,
                    groupId = field.groupVkId,
                    groupName = field.groupScreenName,
                    groupTitle = field.groupTitle,
                    groupPhoto = field.groupPhoto,
                    groupIsClosed = CoreUtils.toShortCode(field.groupIsClosed),
                    userUrl = field.targetVkUserLink,
                    groupUrl = field.targetVkGroupLink,
                    created = field.created,
                    isOptionsVisible = field.optionsVisible
                )
                is DisableSubscriptionGroupHistoryItemModel -> GroupHistoryItem(
                    itemId = field.title,
                    type = "d_s",
                    targetVkId = field.targetId,
                    vkUserId = field.targetVkId,
                    userFullName = field.targetFullName,
                    userSex = sexToCode(field.targetSex),
                    userPhoto = field.targetPhoto,
                    titleFormatted = field.titleFormatted,
                    subtitleFormatted = field.subtitleFormatted,
                    groupId = null,
                    groupName = null,
                    groupTitle = null,
                    groupPhoto = null,
                    groupIsClosed = null,
                    userUrl = field.targetVkUserLink,
                    groupUrl = field.targetVkGroupLink,
                    created = field.timestamp,
                    isOptionsVisible = field.isRead
                )
                is EnableSubscriptionGroupHistoryItemModel -> GroupHistoryItem(
                    itemId = field.id,
                    type = "e_s",
                    targetVkId = field.targetId,
                    vkUserId = field.targetVkId,
                    userFullName = field.targetFullName,
                    userSex = sexToCode(field.targetSex),
                    userPhoto = field.targetPhoto,
                    titleFormatted = field.titleFormatted,
                    subtitleFormatted = field.subtitleFormatted,
                    groupId = null,
                    groupName = null,
                    groupTitle = null,
                    groupPhoto = null,
                    groupIsClosed = null,
                    userUrl = field.targetVkUserLink,
                    groupUrl = field.targetVkGroupLink,
                    created = field.created,
                    isOptionsVisible = field.optionsVisible
                )
                is ExpireSubscriptionGroupHistoryItemModel -> GroupHistoryItem(
                    itemId = field.id,
                    type = "ex_s",
                    targetVkId = field.targetId,
                    vkUserId = field.targetVkId,
                    userFullName = field.targetFullName,
                    userSex = sexToCode(field.targetSex),
                    userPhoto = field.targetPhoto,
                    titleFormatted = field.titleFormatted,
                    subtitleFormatted = field.subtitleFormatted,
                    groupId = null,
                    groupName = null,
                    groupTitle = null,
                    groupPhoto = null,
                    groupIsClosed = null,
                    userUrl = field.targetVkUserLink,
                    groupUrl = field.targetVkGroupLink,
                    created = field.created,
                    isOptionsVisible = field.optionsVisible
                )
                is AccountAccessLostGroupHistoryItemModel -> GroupHistoryItem(
                    itemId = field.id,
                    type = "acc_ac_l",
                    targetVkId = null,
                    vkUserId = null,
                    userFullName = null,
                    userSex = null,
                    userPhoto = null,
                    titleFormatted = field.titleFormatted,
                    subtitleFormatted = field.subtitleFormatted,
                    groupId = null,
                    groupName = null,
                    groupTitle = null,
                    groupPhoto = null,
                    groupIsClosed = null,
                    userUrl = field.targetVkUserLink,
                    groupUrl = field.targetVkGroupLink,
                    created = field.created,
                    isOptionsVisible = field.optionsVisible
                )
                is AccountAccessRestoredGroupHistoryItemModel -> GroupHistoryItem(
                    itemId = field.id,
                    type = "acc_ac_r",
                    targetVkId = null,
                    vkUserId = null,
                    userFullName = null,
                    userSex = null,
                    userPhoto = null,
                    titleFormatted = field.titleFormatted,
                    subtitleFormatted = field.subtitleFormatted,
                    groupId = null,
                    groupName = null,
                    groupTitle = null,
                    groupPhoto = null,
                    groupIsClosed = null,
                    userUrl = field.targetVkUserLink,
                    groupUrl = field.targetVkGroupLink,
                    created = field.created,
                    isOptionsVisible = field.optionsVisible
                )
                is TargetAccessLostGroupHistoryItemModel -> GroupHistoryItem(
                    itemId = field.id,
                    type = "t_ac_l",
                    targetVkId = field.targetId,
                    vkUserId = field.targetVkId,
                    userFullName = field.targetFullName,
                    userSex = sexToCode(field.targetSex),
                    userPhoto = field.targetPhoto,
                    titleFormatted = field.titleFormatted,
                    subtitleFormatted = field.subtitleFormatted,
                    groupId = null,
                    groupName = null,
                    groupTitle = null,
                    groupPhoto = null,
                    groupIsClosed = null,
                    userUrl = field.targetVkUserLink,
                    groupUrl = field.targetVkGroupLink,
                    created = field.created,
                    isOptionsVisible = field.optionsVisible
                )
                is TargetAccessRestoredGroupHistoryItemModel -> GroupHistoryItem(
                    itemId = field.id,
                    type = "t_ac_r",
                    targetVkId = field.targetId,
                    vkUserId = field.targetVkId,
                    userFullName = field.targetFullName,
                    userSex = sexToCode(field.targetSex),
                    userPhoto = field.targetPhoto,
                    titleFormatted = field.titleFormatted,
                    subtitleFormatted = field.subtitleFormatted,
                    groupId = null,
                    groupName = null,
                    groupTitle = null,
                    groupPhoto = null,
                    groupIsClosed = null,
                    userUrl = field.targetVkUserLink,
                    groupUrl = field.targetVkGroupLink,
                    created = field.created,
                    isOptionsVisible = field.optionsVisible
                )
            }
        }
        // The rows are written through runWithRetry with the same error handler that load uses,
        // and its result is discarded because save returns nothing. The mapped list is copied into
        // a new ArrayList before it is passed. The store itself is the third argument and the
        // fourth is null. The ThreeSourceCacheUpdate is cast to the suspend function type over
        // database.CoreDatabaseQueries that runWithRetry takes. If the object does not implement
        // that function type, save throws ClassCastException instead of writing.
        database.runWithRetry(
            ThreeSourceCacheUpdate(
                if (params != null) {
                    // Only targetId is carried over from the model into the stored parameters;
                    // nothing else on the model is kept. For example, a model with targetId 42
                    // gives GroupHistoryCacheParameters(targetId = 42), so the rows are written
                    // for that target. Null parameters give null here, which is the case that
                    // load, per its comment, reads back as the rows stored without a target.
                    GroupHistoryCacheParameters(
                        targetId = params.targetId
                    )
                } else null,
                ArrayList(data),
                this, null
            ) as suspend (database.CoreDatabaseQueries) -> Any, scope)
    }
}
