/*
 * Supplies HistoryViewModel with group-history behaviour: it resolves a HistoryStore from Koin's
 * global context, starts loadHistory from init with parameter models built from the selected
 * target, and turns each GroupHistoryItemModel into its matching list item. The three comparison
 * overrides check that models are group-history types and then delegate to one shared
 * GroupHistoryModelModelsComparator. Field order matters, because Kotlin runs property
 * initializers and init blocks top to bottom, so historyRepository already exists when init calls
 * loadHistory.
 */
package grouphistory

import android.app.Application

import app.history.cache.DeferredFactory
import app.grouphistory.AddItemViewHolder
import app.grouphistory.GroupHistoryAccessItem
import app.grouphistory.BaseHistoryItem as GroupHistoryItem
import app.grouphistory.RemoveItemViewHolder
import app.grouphistory.SubscriptionItemViewHolder
import app.grouphistory.TargetAccessItemViewHolder
import app.history.items.ClickableHistoryItem
import app.history.items.HistoryBaseItem
import app.history.state2.HistoryActor
import app.history.ui.HistoryObnoVex
import app.history.ui.HistoryModelHandler
import app.history.ui.HistoryViewModel
import app.ui.history.GroupHistoryBinder

import com.ru.notifications.vk.core.model.diffutil.GroupHistoryModelModelsComparator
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
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryListDeleteApiParametersModel
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryListGetApiParametersModel
import com.ru.notifications.vk.core.model.grouphistory.RemoveEventEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.RemoveGroupEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.RemovePageEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.TargetAccessLostGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.TargetAccessRestoredGroupHistoryItemModel
import com.ru.notifications.vk.core.model.HistoryItemModel
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import com.ru.notifications.vk.core.model.target.TargetModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder

import notifications2.HistoryStore

/**
 * entityId, showDeletedItems and showOnlyPinned are used only to build the DI parameters for the
 * store, while selectedTarget only decides what loadHistory receives in init.
 */
class GroupHistoryViewModel(
    application: Application,
    entityId: Int,
    selectedTarget: TargetModel?,
    showDeletedItems: Boolean,
    showOnlyPinned: Boolean
) :
    HistoryViewModel(application) {

    // Resolved from the root scope of the DI container
    private val historyRepository: HistoryStore =
        GlobalContext.get().get<HistoryStore>(HistoryStore::class, null) {
            // The lambda supplies Koin's parameters for HistoryStore: a DeferredFactory built from
            // the constructor arguments is invoked, and its result is cast to ParametersHolder,
            // which throws ClassCastException if the result is anything else.
            DeferredFactory(
                entityId,
                5,
                showDeletedItems,
                showOnlyPinned
            ).invoke() as ParametersHolder
        }

    init {
        // With a target, the cache, get and delete models all carry its id, and the get model
        // takes a one-element list; for example, a target with id X yields
        // GroupHistoryListGetApiParametersModel(listOf(X)).
        if (selectedTarget != null) {
            val targetId = selectedTarget.id

            loadHistory(
                GroupHistoryCacheParametersModel(targetId),
                GroupHistoryListGetApiParametersModel(listOf(targetId)),
                GroupHistoryListDeleteApiParametersModel(targetId),
            )
        } else {
            // With no target selected, all three parameter slots are passed as null rather than as
            // models built from some default id.
            loadHistory(null, null, null)
        }
    }

    /**
     * A single comparator instance shared by isCacheItemSame, areItemsTheSame and
     * areContentsTheSame.
     */
    private val groupHistoryComparator = GroupHistoryModelModelsComparator()

    /**
     * Wraps whatever target ids the caller passes, an empty list included, in a get-parameters
     * model; unlike the init path, this list may hold several ids.
     */
    override fun filterParameters(targetIds: List<String>): HistoryApiParametersModel =
        GroupHistoryListGetApiParametersModel(targetIds)

    /**
     * Each read returns the same historyRepository instance, so the HistoryStore resolved once at
     * construction serves every base-class access to store.
     */
    override val store: HistoryActor
        get() = historyRepository

    /**
     * Создает item для модели [modelItem]
     */
    override fun mapItem(
        modelItem: HistoryItemModel,
        itemClickListener: HistoryModelHandler,
        onOptionsClickListener: HistoryObnoVex
    ): HistoryBaseItem {

        // The cast throws ClassCastException for a model that is not a GroupHistoryItemModel, and
        // the cast value shadows the parameter. Because this when is an expression with no else,
        // the compiler requires its 13 branches to cover every subtype, so a new subtype fails to
        // compile here until it gets a branch. Each branch passes GroupHistoryBinder a different
        // integer from 0 to 12. The Boolean flags are true only for the Enable and Restored
        // variants.
        return when (val modelItem = modelItem as GroupHistoryItemModel) {
            is AddPageEventGroupHistoryItemModel ->
                AddItemViewHolder(
                    modelItem, itemClickListener,
                    GroupHistoryBinder(onOptionsClickListener, modelItem, 0), 0
                )
            is AddEventEventGroupHistoryItemModel ->
                AddItemViewHolder(
                    modelItem, itemClickListener,
                    GroupHistoryBinder(onOptionsClickListener, modelItem, 7), 0
                )
            is AddGroupEventGroupHistoryItemModel ->
                AddItemViewHolder(
                    modelItem, itemClickListener,
                    GroupHistoryBinder(onOptionsClickListener, modelItem, 8), 0
                )
            is RemoveEventEventGroupHistoryItemModel ->
                RemoveItemViewHolder(
                    modelItem, itemClickListener,
                    GroupHistoryBinder(onOptionsClickListener, modelItem, 9), 1
                )
            is RemoveGroupEventGroupHistoryItemModel ->
                RemoveItemViewHolder(
                    modelItem, itemClickListener,
                    GroupHistoryBinder(onOptionsClickListener, modelItem, 10), 1
                )
            is RemovePageEventGroupHistoryItemModel ->
                RemoveItemViewHolder(
                    modelItem, itemClickListener,
                    GroupHistoryBinder(onOptionsClickListener, modelItem, 11), 1
                )
            is DisableSubscriptionGroupHistoryItemModel ->
                SubscriptionItemViewHolder(
                    modelItem, itemClickListener,
                    GroupHistoryBinder(onOptionsClickListener, modelItem, 12), false
                )
            is EnableSubscriptionGroupHistoryItemModel ->
                SubscriptionItemViewHolder(
                    modelItem, itemClickListener,
                    GroupHistoryBinder(onOptionsClickListener, modelItem, 1), true
                )
            is ExpireSubscriptionGroupHistoryItemModel ->
                SubscriptionItemViewHolder(
                    modelItem, itemClickListener,
                    GroupHistoryBinder(onOptionsClickListener, modelItem, 2), false
                )
            is AccountAccessLostGroupHistoryItemModel ->
                GroupHistoryAccessItem(
                    modelItem, itemClickListener,
                    GroupHistoryBinder(onOptionsClickListener, modelItem, 3), false, 0
                )
            is AccountAccessRestoredGroupHistoryItemModel ->
                GroupHistoryAccessItem(
                    modelItem, itemClickListener,
                    GroupHistoryBinder(onOptionsClickListener, modelItem, 4), true, 1
                )
            is TargetAccessLostGroupHistoryItemModel ->
                TargetAccessItemViewHolder(
                    modelItem, itemClickListener,
                    GroupHistoryBinder(onOptionsClickListener, modelItem, 5), false
                )
            is TargetAccessRestoredGroupHistoryItemModel ->
                TargetAccessItemViewHolder(
                    modelItem, itemClickListener,
                    GroupHistoryBinder(onOptionsClickListener, modelItem, 6), true
                )
        }
    }

    //region Item Comparator

    /**
     * Проверяет, является ли модель [newModel] новым представлением сущности для [GroupHistoryItem]
     * для которого раннее уже была создана и зарегистрирована модель [cacheItem]
     */
    override fun isCacheItemSame(cacheItem: ClickableHistoryItem, newModel: HistoryItemModel): Boolean {
        // Only items of the GroupHistoryItem alias are compared; anything else raises a bare
        // Throwable, which a catch of Exception will not intercept.
        if (cacheItem !is GroupHistoryItem) {
            throw Throwable("ModelsComparator for ${cacheItem.item::class} not found!")
        }
        // Sameness here means equal content: the cached item's model and the new model go to
        // areContentsTheSame, and a newModel of another type fails its cast with
        // ClassCastException.
        return groupHistoryComparator.areContentsTheSame(cacheItem.item as GroupHistoryItemModel, newModel as GroupHistoryItemModel)
    }

    /**
     * Identity check that delegates to the comparator's areItemsTheSame once oldModel has passed
     * the type guard.
     */
    override fun areItemsTheSame(
        oldModel: HistoryItemModel,
        newModel: HistoryItemModel
    ): Boolean {
        // Only oldModel is type-checked with a readable message; newModel is cast directly below,
        // so a mismatched newModel throws ClassCastException instead.
        if (oldModel !is GroupHistoryItemModel) {
            throw Throwable("ModelsComparator for ${oldModel::class} not found!")
        }
        return groupHistoryComparator.areItemsTheSame(oldModel, newModel as GroupHistoryItemModel)
    }

    /**
     * Uses the same guard as areItemsTheSame, then takes content equality from the shared
     * comparator.
     */
    override fun areContentsTheSame(
        oldModel: HistoryItemModel,
        newModel: HistoryItemModel
    ): Boolean {
        if (oldModel !is GroupHistoryItemModel) {
            throw Throwable("ModelsComparator for ${oldModel::class} not found!")
        }
        return groupHistoryComparator.areContentsTheSame(oldModel, newModel as GroupHistoryItemModel)
    }


    //endregion
}
