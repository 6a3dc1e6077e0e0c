/*
 * Compares balance-history rows for a DetailedItemDiffer over untyped items. Both overrides cast
 * each item to BalanceHistoryItemModel and pass the pair to a companion function, so an item of
 * any other type throws ClassCastException. Identity means the same concrete class and the same
 * title. Content checks the shared fields first and then the fields of the concrete subtype. The
 * companion functions can also be called on models that are already typed.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.balancehistory.AdvertisingDisableBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.AdvertisingEnabledBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.BalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.ReplenishmentBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.SubscriptionWriteOffBalanceHistoryItemModel
import differ.DetailedItemDiffer

class BalanceHistoryModelModelsComparator : DetailedItemDiffer<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as BalanceHistoryItemModel
        val newModel = newItem as BalanceHistoryItemModel
        return areIdentitiesEqual(oldModel, newModel)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as BalanceHistoryItemModel
        val newModel = newItem as BalanceHistoryItemModel
        return areContentsEqual(oldModel, newModel)
    }

    companion object {

        /**
         * Two rows count as the same item only when they are the same concrete subtype and share a
         * title. A replenishment and a write-off with the same title are still different items.
         */
        fun areIdentitiesEqual(
            oldModel: BalanceHistoryItemModel,
            newModel: BalanceHistoryItemModel
        ): Boolean {
            if (oldModel.javaClass != newModel.javaClass) return false
            if (oldModel.title != newModel.title) return false
            return true
        }

        internal fun areContentsEqual(
            oldModel: BalanceHistoryItemModel,
            newModel: BalanceHistoryItemModel
        ): Boolean {
            // The class check comes first so every cast below succeeds. Once the classes match, a
            // branch's standalone cast of newModel smart-casts it, which lets the branch read
            // subtype fields.
            if (oldModel.javaClass != newModel.javaClass) return false
            if (oldModel.subtitle != newModel.subtitle) return false
            if (oldModel.date != newModel.date) return false
            if (oldModel.dateFormatted != newModel.dateFormatted) return false
            if (oldModel.timestamp != newModel.timestamp) return false
            if (oldModel.isRead != newModel.isRead) return false
            // The when has no else branch, so it must cover every subtype, and a new subtype needs
            // its own branch here. Advertising-enabled rows add no fields. Example: two
            // replenishments that differ only in balanceChange are the same item with changed
            // content.
            return when (oldModel) {
                is ReplenishmentBalanceHistoryItemModel -> {
                    (newModel as ReplenishmentBalanceHistoryItemModel)
                    if (oldModel.balanceChange != newModel.balanceChange) return false
                    true
                }
                is SubscriptionWriteOffBalanceHistoryItemModel -> {
                    (newModel as SubscriptionWriteOffBalanceHistoryItemModel)
                    if (oldModel.balanceChange != newModel.balanceChange) return false
                    if (oldModel.fullName != newModel.fullName) return false
                    if (oldModel.photo != newModel.photo) return false
                    true
                }
                is AdvertisingEnabledBalanceHistoryItemModel -> true
                is AdvertisingDisableBalanceHistoryItemModel -> {
                    (newModel as AdvertisingDisableBalanceHistoryItemModel)
                    if (oldModel.daysChange != newModel.daysChange) return false
                    true
                }
            }
        }

    }
}
