package grouphistory

import android.app.Application

import app.common.view.AppUtils
import app.grouphistory.AddItemViewHolder
import app.grouphistory.GroupHistoryAccessItem
import app.grouphistory.GroupHistoryItem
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
import com.ru.notifications.vk.core.model.target.TargetModel

import notifications2.HistoryStore

internal class GroupHistoryViewModel(
    application: Application,
    entityId: Int,
    selectedTarget: TargetModel?,
    showDeletedItems: Boolean,
    showOnlyPinned: Boolean
) :
    HistoryViewModel<GroupHistoryItemModel>(application) {

    // Resolved from the root scope of the DI container
    private val historyRepository: HistoryStore =
        (AppUtils.getKoinApp().c as m10.a_2).d.a(HistoryStore::class, null) {
            createStoreParameters(
                entityId,
                5,
                showDeletedItems,
                showOnlyPinned
            )
        } as HistoryStore

    init {
        if (selectedTarget != null) {
            val targetId = selectedTarget.id

            loadHistory(
                GroupHistoryCacheParametersModel(targetId),
                GroupHistoryListGetApiParametersModel(jw.r3_2.H(targetId)),
                GroupHistoryListDeleteApiParametersModel(targetId),
            )
        } else {
            loadHistory(null, null, null)
        }
    }

    private val groupHistoryComparator = GroupHistoryModelModelsComparator()

    override val store: HistoryActor
        get() = historyRepository

    /**
     * Создает item для модели [modelItem]
     */
    override fun mapItem(
        modelItem: GroupHistoryItemModel,
        itemClickListener: HistoryModelHandler,
        onOptionsClickListener: HistoryObnoVex
    ): HistoryBaseItem {

        return when (modelItem) {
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
    override fun isCacheItemSame(cacheItem: ClickableHistoryItem, newModel: GroupHistoryItemModel): Boolean {
        if (cacheItem !is GroupHistoryItem) {
            throw Throwable("ModelsComparator for ${cacheItem.getItem()::class} not found!")
        }
        return groupHistoryComparator.areModelsEqual(cacheItem.getItem() as GroupHistoryItemModel, newModel)
    }

    override fun areItemsTheSame(
        oldModel: GroupHistoryItemModel,
        newModel: GroupHistoryItemModel
    ): Boolean {
        if (oldModel !is GroupHistoryItemModel) {
            throw Throwable("ModelsComparator for ${oldModel::class} not found!")
        }
        return groupHistoryComparator.areContentsEqual(oldModel, newModel)
    }

    override fun areContentsTheSame(
        oldModel: GroupHistoryItemModel,
        newModel: GroupHistoryItemModel
    ): Boolean {
        if (oldModel !is GroupHistoryItemModel) {
            throw Throwable("ModelsComparator for ${oldModel::class} not found!")
        }
        return groupHistoryComparator.areIdentitiesEqual(oldModel, newModel)
    }


    //endregion
}
