/*
 * Compares TargetSettingModel entries, each of which is a header or a setting. Both checks first
 * require the exact same runtime class, so a header never matches a setting. After that, headers
 * compare only subscription, while settings are identified by id and compared by subscription,
 * enabled and available. The instance overrides forward to the static helpers.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.targetsetting.HeaderTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.SettingTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingModel
import differ.DetailedItemDiffer

class TargetSettingModelModelsComparator : DetailedItemDiffer<TargetSettingModel>() {

    companion object {
        @JvmStatic
        fun isContentSame(oldItem: TargetSettingModel, newItem: TargetSettingModel): Boolean {
            // The classes match from here on, so the casts of newItem in the branches below cannot
            // fail.
            if (oldItem::class != newItem::class) return false
            val isSameContents = when (oldItem) {
                is HeaderTargetSettingModel -> oldItem.subscription == (newItem as HeaderTargetSettingModel).subscription
                is SettingTargetSettingModel<*> -> oldItem.subscription == (newItem as SettingTargetSettingModel<*>).subscription
                        && oldItem.enabled == (newItem).enabled
                        && oldItem.available == (newItem).available
            }
            if (isSameContents) return true
            return false
        }

        @JvmStatic
        fun isItemSame(oldItem: TargetSettingModel, newItem: TargetSettingModel): Boolean {
            if (oldItem::class != newItem::class) return false
            val isSameItem = when (oldItem) {
                is HeaderTargetSettingModel -> true
                is SettingTargetSettingModel<*> -> oldItem.id == (newItem as SettingTargetSettingModel<*>).id
            }
            if (isSameItem) return true
            return false
        }
    }

    override fun areItemsTheSame(oldItem: TargetSettingModel, newItem: TargetSettingModel): Boolean {
        return isItemSame(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: TargetSettingModel, newItem: TargetSettingModel): Boolean {
        return isContentSame(oldItem, newItem)
    }
}
