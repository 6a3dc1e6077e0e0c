/*
 * Supplies SolroTo history to HistoryViewModel: it resolves a FriendStore from Koin as its store
 * and starts a load in init, either for one target or with no target parameters. It then turns
 * each SolroToItemModel into a view item with a click handler. The comparison methods accept only
 * SolroTo models. They throw a plain Throwable when the cached item or old model is of another
 * type, and a ClassCastException when the new model is. Identity and content checks go through
 * SolroToModelModelsComparator: an instance for cached items, and functions called on the class
 * name for model pairs.
 */
package solroto.ui

import android.app.Application
import app.solroto.click.SolroToClickHandler
import app.nordador.AccountAccessHistoryViewHolder
import app.nordador.SolroToImageItem
import app.nordador.SolroToItem
import app.nordador.SolroToViewHolder.SubscriptionToTarget as SubscriptionSolroToItem
import app.nordador.SolroToViewHolder.TargetAccessRestored as TargetAccessHistoryItem
import app.friends.store.FriendStore
import app.history.cache.DeferredFactory
import app.history.items.ClickableHistoryItem
import app.history.items.HistoryBaseItem
import app.history.state2.HistoryActor
import app.history.ui.HistoryObnoVex
import app.history.ui.HistoryModelHandler
import app.history.ui.HistoryViewModel
import com.ru.notifications.vk.core.model.HistoryItemModel
import com.ru.notifications.vk.core.model.diffutil.SolroToModelModelsComparator
import com.ru.notifications.vk.core.model.solroto.AccountAccessLostSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AccountAccessRestoredSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AddEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AddHiddenEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.DisableSubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.EnableSubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.ExpireSubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.SolroToCacheParametersModel
import com.ru.notifications.vk.core.model.solroto.SolroToItemModel
import com.ru.notifications.vk.core.model.solroto.SolroToListDeleteApiParametersModel
import com.ru.notifications.vk.core.model.solroto.SolroToListGetApiParametersModel
import com.ru.notifications.vk.core.model.solroto.HideEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.RemoveEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.ShowEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.TargetAccessLostSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.TargetAccessRestoredSolroToItemModel
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import com.ru.notifications.vk.core.model.target.TargetModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder

/**
 * Creating an instance runs the init block, so it starts a history load. state, evictCache and
 * refreshCache are used only to build the Koin parameters, and targetModel is used only by init.
 */
public class SolroToViewModel(
    application: Application,
    state: Int,
    targetModel: TargetModel?,
    evictCache: Boolean,
    refreshCache: Boolean,
) : HistoryViewModel(application) {
    /**
     * Resolved from the global Koin container with no qualifier, and Koin throws if no FriendStore
     * definition exists. The parameters lambda calls the DeferredFactory and casts its result to
     * ParametersHolder, which throws ClassCastException for any other type. Declared above init,
     * it is set before loadHistory runs, because Kotlin initializes properties and init blocks in
     * source order.
     */
    private val repository: FriendStore =
        DeferredFactory(
            state,
            4,
            evictCache,
            refreshCache,
        ).let { deferredFactory ->
            GlobalContext.get().get<FriendStore>(
                FriendStore::class,
                null,
            ) { deferredFactory.invoke() as ParametersHolder }
        }

    init {
        // With no target, all three loadHistory arguments are null, so no per-target cache, get or
        // delete parameters are passed.
        if (targetModel == null) {
            loadHistory(
                null,
                null,
                null,
            )
        } else {
            // All three parameter models come from the same id, and the get model takes it as a
            // one-element list, so an id x gives listOf(x).
            val id = targetModel.id
            loadHistory(
                SolroToCacheParametersModel(id),
                SolroToListGetApiParametersModel(
                    listOf(id),
                ),
                SolroToListDeleteApiParametersModel(id),
            )
        }
    }

    /**
     * Used only by isCacheItemSame; areItemsTheSame and areContentsTheSame call the comparator's
     * functions through the class name instead.
     */
    private val modelsComparator = SolroToModelModelsComparator()

    /**
     * Passes the ids on unchanged, so ["a", "b"] becomes SolroToListGetApiParametersModel(["a",
     * "b"]) and an empty list stays empty.
     */
    override fun filterParameters(targetIds: List<String>): HistoryApiParametersModel =
        SolroToListGetApiParametersModel(targetIds)

    /**
     * A getter with no backing field, so every read returns the same Koin-resolved FriendStore,
     * typed as the HistoryActor.
     */
    override val store: HistoryActor
        get() = repository

    /**
     * The view item type depends on the variant: image items for the five event variants and
     * subscription items for disable, enable and expire. The four access variants get account or
     * target access items. Every item receives onClickListener directly, and
     * onOptionsClickListener only inside its SolroToClickHandler.
     */
    override fun mapItem(
        newModel: HistoryItemModel,
        onClickListener: HistoryModelHandler,
        onOptionsClickListener: HistoryObnoVex,
    ): HistoryBaseItem {
        // Throws ClassCastException for any model that is not a SolroToItemModel.
        val model = newModel as SolroToItemModel
        // This when is used as a value and has no else. It compiles only while these branches
        // cover every SolroToItemModel subtype, so a new subtype fails the build here. Each
        // branch passes its own number, 0 to 11, to the click handler. Keep the numbers distinct.
        // The trailing Boolean is true only for the enable and restored variants.
        return when (model) {
            is AddEventSolroToItemModel -> SolroToImageItem(
                model,
                onClickListener,
                SolroToClickHandler(
                    onOptionsClickListener,
                    model,
                    0,
                ),
            )

            is AddHiddenEventSolroToItemModel -> SolroToImageItem(
                model,
                onClickListener,
                SolroToClickHandler(
                    onOptionsClickListener,
                    model,
                    5,
                ),
            )

            is RemoveEventSolroToItemModel -> SolroToImageItem(
                model,
                onClickListener,
                SolroToClickHandler(
                    onOptionsClickListener,
                    model,
                    6,
                ),
            )

            is HideEventSolroToItemModel -> SolroToImageItem(
                model,
                onClickListener,
                SolroToClickHandler(
                    onOptionsClickListener,
                    model,
                    7,
                ),
            )

            is ShowEventSolroToItemModel -> SolroToImageItem(
                model,
                onClickListener,
                SolroToClickHandler(
                    onOptionsClickListener,
                    model,
                    8,
                ),
            )

            is DisableSubscriptionSolroToItemModel -> SubscriptionSolroToItem(
                model,
                onClickListener,
                SolroToClickHandler(
                    onOptionsClickListener,
                    model,
                    9,
                ),
                false,
            )

            is EnableSubscriptionSolroToItemModel -> SubscriptionSolroToItem(
                model,
                onClickListener,
                SolroToClickHandler(
                    onOptionsClickListener,
                    model,
                    10,
                ),
                true,
            )

            is ExpireSubscriptionSolroToItemModel -> SubscriptionSolroToItem(
                model,
                onClickListener,
                SolroToClickHandler(
                    onOptionsClickListener,
                    model,
                    11,
                ),
                false,
            )

            is AccountAccessLostSolroToItemModel -> AccountAccessHistoryViewHolder.AccountAccessLost(
                model,
                onClickListener,
                SolroToClickHandler(
                    onOptionsClickListener,
                    model,
                    1,
                ),
            )

            is AccountAccessRestoredSolroToItemModel -> AccountAccessHistoryViewHolder.AccountAccessRestored(
                model,
                onClickListener,
                SolroToClickHandler(
                    onOptionsClickListener,
                    model,
                    2,
                ),
            )

            is TargetAccessLostSolroToItemModel -> TargetAccessHistoryItem(
                model,
                onClickListener,
                SolroToClickHandler(
                    onOptionsClickListener,
                    model,
                    3,
                ),
                false,
            )

            is TargetAccessRestoredSolroToItemModel -> TargetAccessHistoryItem(
                model,
                onClickListener,
                SolroToClickHandler(
                    onOptionsClickListener,
                    model,
                    4,
                ),
                true,
            )
        }
    }

    /**
     * Compares a cached view item with a fresh model by content, through the modelsComparator
     * instance's areContentsTheSame.
     */
    override fun isCacheItemSame(
        cacheItem: ClickableHistoryItem,
        newModel: HistoryItemModel,
    ): Boolean {
        // Throws a plain Throwable, which is neither an Exception nor an Error, so a catch of
        // Exception does not stop it; the message names the class of cacheItem.item.
        if (cacheItem !is SolroToItem) {
            throw Throwable("ModelsComparator for ${cacheItem.item::class} not found!")
        }

        // newModel is cast without a check and throws ClassCastException if it is not a
        // SolroToItemModel.
        return modelsComparator.areContentsTheSame(
            cacheItem.item as SolroToItemModel,
            newModel as SolroToItemModel,
        )
    }

    /**
     * Decides whether two models are the same entry by identity, through
     * SolroToModelModelsComparator.areIdentitiesEqual rather than by content.
     */
    override fun areItemsTheSame(
        oldModel: HistoryItemModel,
        newModel: HistoryItemModel,
    ): Boolean {
        // Only oldModel is checked here; a newModel of another type passes this guard and then
        // fails its cast with ClassCastException, not this Throwable.
        if (oldModel !is SolroToItemModel) {
            throw Throwable("ModelsComparator for ${oldModel::class} not found!")
        }

        return SolroToModelModelsComparator.areIdentitiesEqual(
            oldModel as SolroToItemModel,
            newModel as SolroToItemModel,
        )
    }

    /**
     * Content check for two models, using areContentsEqual on the class name rather than the
     * modelsComparator instance that isCacheItemSame uses.
     */
    override fun areContentsTheSame(
        oldModel: HistoryItemModel,
        newModel: HistoryItemModel,
    ): Boolean {
        // Same guard as in areItemsTheSame: the Throwable names oldModel's class, and newModel is
        // cast below without a check.
        if (oldModel !is SolroToItemModel) {
            throw Throwable("ModelsComparator for ${oldModel::class} not found!")
        }

        return SolroToModelModelsComparator.areContentsEqual(
            oldModel as SolroToItemModel,
            newModel as SolroToItemModel,
        )
    }
}
