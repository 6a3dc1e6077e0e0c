/*
 * Compares TargetSubscriptionStateModel values of any type argument. Every pair counts as the same
 * item. Contents match only when both disabled-id lists, the available count and the processing,
 * enabled, expired and vkAccessUnavailableNotified flags are all equal.
 * TargetModelModelsComparator uses one instance for its four subscription states.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.target.TargetSubscriptionStateModel
import differ.DetailedItemDiffer

class TargetSubscriptionStateModelModelsComparator : DetailedItemDiffer<TargetSubscriptionStateModel<*>>() {

    override fun areItemsTheSame(oldItem: TargetSubscriptionStateModel<*>, newItem: TargetSubscriptionStateModel<*>): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: TargetSubscriptionStateModel<*>, newItem: TargetSubscriptionStateModel<*>): Boolean {
        return oldItem.notificationSettingDisabledIdList == newItem.notificationSettingDisabledIdList &&
                oldItem.historySettingDisabledIdList == newItem.historySettingDisabledIdList &&
                oldItem.settingsAvailableCount == newItem.settingsAvailableCount &&
                oldItem.processing == newItem.processing &&
                oldItem.enabled == newItem.enabled &&
                oldItem.expired == newItem.expired &&
                oldItem.vkAccessUnavailableNotified == newItem.vkAccessUnavailableNotified
    }

}
