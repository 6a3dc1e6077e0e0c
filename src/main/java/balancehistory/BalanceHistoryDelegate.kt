/*
 * Drives the balance history screen on top of the shared history view model. It gets its
 * ScreenStore from Koin using the source value and starts loading in init. Each
 * BalanceHistoryItemModel subtype becomes a replenishment, subscription write-off or advertising
 * list item with a variant number. The diff callbacks and the cache check all go through one
 * BalanceHistoryModelModelsComparator. The delete button state and the delete request build on the
 * base class's items flow and requestDelete.
 */
package balancehistory

import android.app.Application
import app.history.items.ClickableHistoryItem
import app.history.items.HistoryBaseItem
import app.history.ui.HistoryViewModel as GarvaToContinuation
import app.history.ui.HistoryObnoVex
import app.history.ui.HistoryModelHandler
import com.ru.notifications.vk.core.model.HistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.ActionSubscriptionWriteOffBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.AdvertisingDisableBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.AdvertisingEnabledBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.BalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.BalanceHistoryListDeleteApiParametersModel
import com.ru.notifications.vk.core.model.balancehistory.BalanceHistoryListGetApiParametersModel
import com.ru.notifications.vk.core.model.balancehistory.FriendSubscriptionWriteOffBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.GroupSubscriptionWriteOffBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.ReplenishmentAdvertisingBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.ReplenishmentGiftBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.ReplenishmentPayedBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.StorySubscriptionWriteOffBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.diffutil.BalanceHistoryModelModelsComparator
import flow.events.ScreenStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import ui.balancehistory.AdvertisingHistoryItem
import ui.balancehistory.BaseBalanceHistoryItem
import ui.balancehistory.ReplenishmentHistoryItem
import ui.balancehistory.SubscriptionWriteOffHistoryItem

/**
 * Uses source only as the parameter for the Koin lookup of the store; application goes straight to
 * the base class.
 */
class BalanceHistoryDelegate(application: Application, source: Int) :
    GarvaToContinuation(application) {

    /**
     * Resolved with no qualifier and with source as the injection parameter. Because it is
     * declared above init, it is already assigned when loadHistory runs in that block.
     */
    override val store: ScreenStore =
        GlobalContext.get().get(ScreenStore::class, null) { parametersOf(source) }

    init {
        // Starts the first load as soon as the delegate is built. It passes null as the first
        // argument, a fresh get-parameters model, and the
        // BalanceHistoryListDeleteApiParametersModel object itself, referenced without a
        // constructor call.
        loadHistory(null, BalanceHistoryListGetApiParametersModel(), BalanceHistoryListDeleteApiParametersModel)
    }

    /**
     * One comparator instance serves areItemsTheSame, areContentsTheSame and isCacheItemSame.
     */
    private val comparator = BalanceHistoryModelModelsComparator()

    /**
     * Delete shows while the list has entries; the server deletes the whole balance history.
     */
    val hasCheckedItems: Flow<Boolean> = items.map { it.isNotEmpty() }

    /** Requests to leave the screen. */
    val closeEvents = MutableSharedFlow<Unit>()

    /** Asks the user to confirm, then deletes the balance history (v1/balance/history/list/delete). */
    fun onDeleteClick() {
        requestDelete("")
    }

    /**
     * Only the type of oldModel is checked. A non-balance old model throws a Throwable naming its
     * class, while a non-balance newModel fails the cast with ClassCastException instead.
     */
    override fun areItemsTheSame(oldModel: HistoryItemModel, newModel: HistoryItemModel): Boolean {
        if (oldModel !is BalanceHistoryItemModel) {
            throw Throwable("ModelsComparator for ${oldModel::class} not found!")
        }
        return comparator.areItemsTheSame(oldModel, newModel as BalanceHistoryItemModel)
    }

    /**
     * Uses the same guard as areItemsTheSame, but asks the comparator whether the displayed
     * content matches rather than whether the entries are the same item.
     */
    override fun areContentsTheSame(oldModel: HistoryItemModel, newModel: HistoryItemModel): Boolean {
        if (oldModel !is BalanceHistoryItemModel) {
            throw Throwable("ModelsComparator for ${oldModel::class} not found!")
        }
        return comparator.areContentsTheSame(oldModel, newModel as BalanceHistoryItemModel)
    }

    /**
     * Returns true only when the comparator finds the cached item's model and the new model equal
     * in content. Any cached item that is not a BaseBalanceHistoryItem throws, even before
     * newModel's type is looked at.
     */
    override fun isCacheItemSame(cacheItem: ClickableHistoryItem, newModel: HistoryItemModel): Boolean =
        when (cacheItem) {
            is BaseBalanceHistoryItem ->
                comparator.areContentsTheSame(cacheItem.model as BalanceHistoryItemModel, newModel as BalanceHistoryItemModel)
            else -> throw Throwable("ModelsComparator for ${cacheItem.model::class} not found!")
        }

    // The trailing number selects the item variant.
    override fun mapItem(
        newModel: HistoryItemModel,
        onClickListener: HistoryModelHandler,
        onOptionsClickListener: HistoryObnoVex,
    ): HistoryBaseItem = when (val balanceItem = newModel as BalanceHistoryItemModel) {
        is ReplenishmentAdvertisingBalanceHistoryItemModel ->
            ReplenishmentHistoryItem(balanceItem, onClickListener, 0)
        is ReplenishmentGiftBalanceHistoryItemModel ->
            ReplenishmentHistoryItem(balanceItem, onClickListener, 1)
        is ReplenishmentPayedBalanceHistoryItemModel ->
            ReplenishmentHistoryItem(balanceItem, onClickListener, 2)

        is ActionSubscriptionWriteOffBalanceHistoryItemModel ->
            SubscriptionWriteOffHistoryItem(balanceItem, onClickListener, 0)
        is FriendSubscriptionWriteOffBalanceHistoryItemModel ->
            SubscriptionWriteOffHistoryItem(balanceItem, onClickListener, 1)
        is GroupSubscriptionWriteOffBalanceHistoryItemModel ->
            SubscriptionWriteOffHistoryItem(balanceItem, onClickListener, 2)
        is StorySubscriptionWriteOffBalanceHistoryItemModel ->
            SubscriptionWriteOffHistoryItem(balanceItem, onClickListener, 3)

        is AdvertisingDisableBalanceHistoryItemModel ->
            AdvertisingHistoryItem(0, balanceItem, onClickListener)
        is AdvertisingEnabledBalanceHistoryItemModel ->
            AdvertisingHistoryItem(1, balanceItem, onClickListener)
        else -> throw NoWhenBranchMatchedException()
    }
}
