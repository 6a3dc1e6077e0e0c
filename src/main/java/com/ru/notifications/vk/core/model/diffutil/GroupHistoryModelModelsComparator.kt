/*
 * Compares group-history rows for a DetailedItemDiffer over untyped items. Both overrides cast to
 * GroupHistoryItemModel and pass the pair to companion functions, which throw ClassCastException
 * for foreign items. Identity is the concrete class plus the title. Content checks the class
 * first, then subtitle, both date forms, timestamp and isRead, and then the fields of the matched
 * subtype. The when in the content check has no else, so adding a subtype means adding a branch.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.grouphistory.AccountAccessLostGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.AccountAccessRestoredGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.ClosableGroupEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.EventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.SubscriptionGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.TargetGroupHistoryItemModel
import differ.DetailedItemDiffer

class GroupHistoryModelModelsComparator : DetailedItemDiffer<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as GroupHistoryItemModel
        val newModel = newItem as GroupHistoryItemModel
        return areIdentitiesEqual(oldModel, newModel)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as GroupHistoryItemModel
        val newModel = newItem as GroupHistoryItemModel
        return areContentsEqual(oldModel, newModel)
    }

    companion object {

        /**
         * Rows of different subtypes are never the same item, even when their titles match.
         * Example: a target row and a subscription row with the same title compare as different
         * items.
         */
        fun areIdentitiesEqual(
            oldModel: GroupHistoryItemModel,
            newModel: GroupHistoryItemModel
        ): Boolean {
            if (oldModel.javaClass != newModel.javaClass) return false
            if (oldModel.title != newModel.title) return false
            return true
        }

        internal fun areContentsEqual(
            oldModel: GroupHistoryItemModel,
            newModel: GroupHistoryItemModel
        ): Boolean {
            // Checking the class first means the cast of newModel in each branch cannot fail. Each
            // cast is a standalone statement that smart-casts newModel for the field reads after
            // it.
            if (oldModel.javaClass != newModel.javaClass) return false
            if (oldModel.subtitle != newModel.subtitle) return false
            if (oldModel.date != newModel.date) return false
            if (oldModel.dateFormatted != newModel.dateFormatted) return false
            if (oldModel.timestamp != newModel.timestamp) return false
            if (oldModel.isRead != newModel.isRead) return false
            // Example: two target rows with equal title and shared fields but different
            // targetPhoto are the same item with changed content. Subscription and account-access
            // rows add nothing, so their branches return true once the shared fields match.
            return when (oldModel) {
                is TargetGroupHistoryItemModel -> {
                    (newModel as TargetGroupHistoryItemModel)
                    // Target rows compare both targetId and targetVkId, plus the target's name,
                    // sex and photo.
                    if (oldModel.targetId != newModel.targetId) return false
                    if (oldModel.targetVkId != newModel.targetVkId) return false
                    if (oldModel.targetFullName != newModel.targetFullName) return false
                    if (oldModel.targetSex != newModel.targetSex) return false
                    if (oldModel.targetPhoto != newModel.targetPhoto) return false
                    true
                }
                is SubscriptionGroupHistoryItemModel -> true
                is ClosableGroupEventGroupHistoryItemModel -> {
                    (newModel as ClosableGroupEventGroupHistoryItemModel)
                    if (oldModel.quaternaryText != newModel.quaternaryText) return false
                    if (oldModel.secondaryText != newModel.secondaryText) return false
                    if (oldModel.tertiaryText != newModel.tertiaryText) return false
                    if (oldModel.primaryText != newModel.primaryText) return false
                    // groupIsClosed is the only field this branch compares beyond those of the Event
                    // branch.
                    if (oldModel.groupIsClosed != newModel.groupIsClosed) return false
                    true
                }
                is EventGroupHistoryItemModel -> {
                    (newModel as EventGroupHistoryItemModel)
                    // Event rows compare only their four text fields, primary through quaternary,
                    // after the shared fields.
                    if (oldModel.quaternaryText != newModel.quaternaryText) return false
                    if (oldModel.secondaryText != newModel.secondaryText) return false
                    if (oldModel.tertiaryText != newModel.tertiaryText) return false
                    if (oldModel.primaryText != newModel.primaryText) return false
                    true
                }
                is AccountAccessLostGroupHistoryItemModel -> true
                is AccountAccessRestoredGroupHistoryItemModel -> true
            }
        }

    }
}
