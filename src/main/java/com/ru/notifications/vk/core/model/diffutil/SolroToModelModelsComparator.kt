/*
 * Compares SolroTo history rows for a DetailedItemDiffer over untyped items. Both overrides cast
 * to SolroToItemModel and pass the pair to companion functions, which throw ClassCastException for
 * foreign items. Identity is the concrete class plus id. Content checks the class, then eight
 * shared fields, then the fields of the matched subtype, where a standalone cast smart-casts
 * newModel.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.solroto.AccountAccessLostSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AccountAccessRestoredSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.EventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.SolroToItemModel
import com.ru.notifications.vk.core.model.solroto.SubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.TargetSolroToItemModel
import differ.DetailedItemDiffer

class SolroToModelModelsComparator : DetailedItemDiffer<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as SolroToItemModel
        val newModel = newItem as SolroToItemModel
        return areIdentitiesEqual(oldModel, newModel)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as SolroToItemModel
        val newModel = newItem as SolroToItemModel
        return areContentsEqual(oldModel, newModel)
    }

    companion object {

        fun areIdentitiesEqual(
            oldModel: SolroToItemModel,
            newModel: SolroToItemModel
        ): Boolean {
            if (oldModel.javaClass != newModel.javaClass) return false
            // Identity uses id rather than the title used by the balance and group history
            // comparators. Two rows of the same subtype and id are the same item, whatever else
            // differs.
            if (oldModel.id != newModel.id) return false
            return true
        }

        internal fun areContentsEqual(
            oldModel: SolroToItemModel,
            newModel: SolroToItemModel
        ): Boolean {
            if (oldModel.javaClass != newModel.javaClass) return false
            // Eight shared fields are compared before the subtype branch. They include
            // optionsVisible, so showing or hiding a row's options counts as changed content.
            if (oldModel.timeFormatted != newModel.timeFormatted) return false
            if (oldModel.date != newModel.date) return false
            if (oldModel.dateFormatted != newModel.dateFormatted) return false
            if (oldModel.targetVkUserLink != newModel.targetVkUserLink) return false
            if (oldModel.friendVkUserLink != newModel.friendVkUserLink) return false
            if (oldModel.addToTargetListFriendVkId != newModel.addToTargetListFriendVkId) return false
            if (oldModel.created != newModel.created) return false
            if (oldModel.optionsVisible != newModel.optionsVisible) return false
            // There is no else branch, so the when must cover every SolroToItemModel subtype.
            // Subscription and account-access rows add no fields and return true here.
            return when (oldModel) {
                is TargetSolroToItemModel -> {
                    (newModel as TargetSolroToItemModel)
                    // Target rows compare both targetId and targetVkId, plus the target's name,
                    // sex and photo.
                    if (oldModel.targetId != newModel.targetId) return false
                    if (oldModel.targetVkId != newModel.targetVkId) return false
                    if (oldModel.targetFullName != newModel.targetFullName) return false
                    if (oldModel.targetSex != newModel.targetSex) return false
                    if (oldModel.targetPhoto != newModel.targetPhoto) return false
                    true
                }
                is SubscriptionSolroToItemModel -> true
                is EventSolroToItemModel -> {
                    (newModel as EventSolroToItemModel)
                    // Event rows compare the friend's photo, name, sex and VK id, in addition to
                    // the shared friendVkUserLink.
                    if (oldModel.friendPhoto != newModel.friendPhoto) return false
                    if (oldModel.friendFullName != newModel.friendFullName) return false
                    if (oldModel.friendSex != newModel.friendSex) return false
                    if (oldModel.friendVkId != newModel.friendVkId) return false
                    true
                }
                is AccountAccessLostSolroToItemModel -> true
                is AccountAccessRestoredSolroToItemModel -> true
            }
        }

    }
}
