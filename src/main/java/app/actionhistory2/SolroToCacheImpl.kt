/*
 * Reads and writes the friend-event history cache. load turns the optional parameters into a
 * SolroToMapper that also carries this cache, and casts whatever the database call returns to a
 * list of items. save flattens every history item into a positional SolroToDatabaseModel row
 * tagged with an event code. It passes those rows, with the target id, to a TwoSourceCacheUpdate.
 * Both calls go to the same database provider with the one dispatcher built at construction, and
 * both helpers receive this instance, which exposes the json codec internally.
 */
package app.actionhistory2

import app.user.mapper.sexToCode
import app.quatezo.SolroToCacheParameters
import app.quatezo.SolroToDatabaseModel
import app.historycache.HistoryCache
import kotlinx.serialization.json.Json as JsonCodec
import app.storage.DatabaseProvider
import com.ru.notifications.vk.core.model.solroto.AccountAccessLostSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AccountAccessRestoredSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AddEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AddHiddenEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.DisableSubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.EnableSubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.ExpireSubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.SolroToCacheParametersModel
import com.ru.notifications.vk.core.model.solroto.SolroToItemModel
import com.ru.notifications.vk.core.model.solroto.HideEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.RemoveEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.ShowEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.TargetAccessLostSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.TargetAccessRestoredSolroToItemModel
import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel
import com.ru.notifications.vk.core.model.HistoryModel

/**
 * History cache for friend items. Save turns each item into one SolroToDatabaseModel, and
 * both load and save run through runWithRetry with the same observer.
 */
class SolroToCacheImpl(
    private val database: DatabaseProvider,
    internal val json: JsonCodec,
) : HistoryCache {
    /**
     * Built once per cache by creating a repository over the same database and keeping only its
     * dispatcher. The fully qualified name points at the class in app.solroto.repository, not at
     * the same-named SolroToRepository in this package, which also needs a Json and has no
     * dispatcher.
     */
    private val scope = app.solroto.repository.SolroToRepository(database).dispatcher

    /**
     * A null model passes through the nullable cast as null. A parameters model of any other
     * HistoryCacheParametersModel subtype throws ClassCastException before the database is
     * touched. The final cast to List<SolroToItemModel> checks only that the result is a List,
     * because generic element types are erased. A wrong element type therefore shows up only when
     * a caller reads that element.
     */
    override suspend fun load(
        model: HistoryCacheParametersModel?
    ): List<SolroToItemModel> {
        // runWithRetry receives the mapper as its work and the shared dispatcher as its second
        // argument, the same pair of roles save uses.
        return database.runWithRetry(
            SolroToMapper(
                model as SolroToCacheParametersModel?,
                this
            ), scope
        ) as List<SolroToItemModel>
    }

    /**
     * The model is cast the same way as in load, so null is allowed and any other parameters
     * subtype throws. The list cast checks only the List, not its elements. The mapped rows are
     * copied into a new ArrayList and wrapped with this cache and a null third argument. The whole
     * update is then cast to a suspend function of CoreDatabaseQueries, so TwoSourceCacheUpdate
     * must be of that function type or the cast throws at runtime.
     */
    override suspend fun save(
        model: HistoryCacheParametersModel?,
        list: List<HistoryModel>
    ) {
        // With no model the update gets null parameters. Otherwise only targetId is carried over,
        // so any other field of the parameters model is not used when saving.
        val parameters = (model as SolroToCacheParametersModel?)?.let { parameters ->
            SolroToCacheParameters(parameters.targetId)
        }
        // Each item type is stored under its own short event code
        @Suppress("UNCHECKED_CAST")
        database.runWithRetry(TwoSourceCacheUpdate(parameters, ArrayList((list as List<SolroToItemModel>).map {
            // The when is the lambda's value, so it must cover every SolroToItemModel subtype, and
            // a new subtype will not compile here until it gets a branch. Arguments are
            // positional, so their order must match the SolroToDatabaseModel constructor exactly.
            // Sexes are stored as sexToCode values. Subscription and target-access events put null
            // in the four friend columns: vk id, name, sex and photo. Account-access events also
            // null the five target columns. ShowEvent and TargetAccessLost put itemId in the id
            // slot instead of id. For example, a DisableSubscription item becomes a "d_s" row with
            // target data and no friend data.
            when (it) {
                is AddEventSolroToItemModel -> SolroToDatabaseModel(
                    it.created,
                    it.id,
                    "a",
                    it.targetId,
                    it.targetVkId,
                    it.targetFullName,
                    sexToCode(it.targetSex),
                    it.targetPhoto,
                    it.titleFormatted,
                    it.subtitleFormatted,
                    it.friendVkId,
                    it.friendFullName,
                    sexToCode(it.friendSex),
                    it.friendPhoto,
                    it.targetVkUserLink,
                    it.friendVkUserLink,
                    it.addToTargetListFriendVkId,
                    it.optionsVisible
                )
                is AddHiddenEventSolroToItemModel -> SolroToDatabaseModel(
                    it.created,
                    it.id,
                    "a_h",
                    it.targetId,
                    it.targetVkId,
                    it.targetFullName,
                    sexToCode(it.targetSex),
                    it.targetPhoto,
                    it.titleFormatted,
                    it.subtitleFormatted,
                    it.friendVkId,
                    it.friendFullName,
                    sexToCode(it.friendSex),
                    it.friendPhoto,
                    it.targetVkUserLink,
                    it.friendVkUserLink,
                    it.addToTargetListFriendVkId,
                    it.optionsVisible
                )
                is RemoveEventSolroToItemModel -> SolroToDatabaseModel(
                    it.created,
                    it.id,
                    "r",
                    it.targetId,
                    it.targetVkId,
                    it.targetFullName,
                    sexToCode(it.targetSex),
                    it.targetPhoto,
                    it.titleFormatted,
                    it.subtitleFormatted,
                    it.friendVkId,
                    it.friendFullName,
                    sexToCode(it.friendSex),
                    it.friendPhoto,
                    it.targetVkUserLink,
                    it.friendVkUserLink,
                    it.addToTargetListFriendVkId,
                    it.optionsVisible
                )
                is HideEventSolroToItemModel -> SolroToDatabaseModel(
                    it.created,
                    it.id,
                    "h",
                    it.targetId,
                    it.targetVkId,
                    it.targetFullName,
                    sexToCode(it.targetSex),
                    it.targetPhoto,
                    it.titleFormatted,
                    it.subtitleFormatted,
                    it.friendVkId,
                    it.friendFullName,
                    sexToCode(it.friendSex),
                    it.friendPhoto,
                    it.targetVkUserLink,
                    it.friendVkUserLink,
                    it.addToTargetListFriendVkId,
                    it.optionsVisible
                )
                is ShowEventSolroToItemModel -> SolroToDatabaseModel(
                    it.created,
                    it.itemId,
                    "s",
                    it.targetId,
                    it.targetVkId,
                    it.targetFullName,
                    sexToCode(it.targetSex),
                    it.targetPhoto,
                    it.titleFormatted,
                    it.subtitleFormatted,
                    it.friendVkId,
                    it.friendFullName,
                    sexToCode(it.friendSex),
                    it.friendPhoto,
                    it.targetVkUserLink,
                    it.friendVkUserLink,
                    it.addToTargetListFriendVkId,
                    it.optionsVisible
                )
                is DisableSubscriptionSolroToItemModel -> SolroToDatabaseModel(
                    it.created,
                    it.id,
                    "d_s",
                    it.targetId,
                    it.targetVkId,
                    it.targetFullName,
                    sexToCode(it.targetSex),
                    it.targetPhoto,
                    it.titleFormatted,
                    it.subtitleFormatted,
                    null,
                    null,
                    null,
                    null,
                    it.targetVkUserLink,
                    it.friendVkUserLink,
                    it.addToTargetListFriendVkId,
                    it.optionsVisible
                )
                is EnableSubscriptionSolroToItemModel -> SolroToDatabaseModel(
                    it.created,
                    it.id,
                    "e_s",
                    it.targetId,
                    it.targetVkId,
                    it.targetFullName,
                    sexToCode(it.targetSex),
                    it.targetPhoto,
                    it.titleFormatted,
                    it.subtitleFormatted,
                    null,
                    null,
                    null,
                    null,
                    it.targetVkUserLink,
                    it.friendVkUserLink,
                    it.addToTargetListFriendVkId,
                    it.optionsVisible
                )
                is ExpireSubscriptionSolroToItemModel -> SolroToDatabaseModel(
                    it.created,
                    it.id,
                    "ex_s",
                    it.targetId,
                    it.targetVkId,
                    it.targetFullName,
                    sexToCode(it.targetSex),
                    it.targetPhoto,
                    it.titleFormatted,
                    it.subtitleFormatted,
                    null,
                    null,
                    null,
                    null,
                    it.targetVkUserLink,
                    it.friendVkUserLink,
                    it.addToTargetListFriendVkId,
                    it.optionsVisible
                )
                is AccountAccessLostSolroToItemModel -> SolroToDatabaseModel(
                    it.created,
                    it.id,
                    "acc_ac_l",
                    null,
                    null,
                    null,
                    null,
                    null,
                    it.titleFormatted,
                    it.subtitleFormatted,
                    null,
                    null,
                    null,
                    null,
                    it.targetVkUserLink,
                    it.friendVkUserLink,
                    it.addToTargetListFriendVkId,
                    it.optionsVisible
                )
                is AccountAccessRestoredSolroToItemModel -> SolroToDatabaseModel(
                    it.created,
                    it.id,
                    "acc_ac_r",
                    null,
                    null,
                    null,
                    null,
                    null,
                    it.titleFormatted,
                    it.subtitleFormatted,
                    null,
                    null,
                    null,
                    null,
                    it.targetVkUserLink,
                    it.friendVkUserLink,
                    it.addToTargetListFriendVkId,
                    it.optionsVisible
                )
                is TargetAccessLostSolroToItemModel -> SolroToDatabaseModel(
                    it.created,
                    it.itemId,
                    "t_ac_l",
                    it.targetId,
                    it.targetVkId,
                    it.targetFullName,
                    sexToCode(it.targetSex),
                    it.targetPhoto,
                    it.titleFormatted,
                    it.subtitleFormatted,
                    null,
                    null,
                    null,
                    null,
                    it.targetVkUserLink,
                    it.friendVkUserLink,
                    it.addToTargetListFriendVkId,
                    it.optionsVisible
                )
                is TargetAccessRestoredSolroToItemModel -> SolroToDatabaseModel(
                    it.created,
                    it.id,
                    "t_ac_r",
                    it.targetId,
                    it.targetVkId,
                    it.targetFullName,
                    sexToCode(it.targetSex),
                    it.targetPhoto,
                    it.titleFormatted,
                    it.subtitleFormatted,
                    null,
                    null,
                    null,
                    null,
                    it.targetVkUserLink,
                    it.friendVkUserLink,
                    it.addToTargetListFriendVkId,
                    it.optionsVisible
                )
            }
        }), this, null) as suspend (database.CoreDatabaseQueries) -> Any, scope)
    }
}
