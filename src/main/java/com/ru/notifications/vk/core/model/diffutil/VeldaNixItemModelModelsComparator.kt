/*
 * Compares VeldaNixItemModel entries, each of which wraps a target brief model. Identity is the
 * wrapped model's id. Contents match when TargetBriefModelModelsComparator's compareContents
 * agrees on the wrapped models and the selected and enabled flags are equal.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.VeldaNixItemModel
import differ.DetailedItemDiffer

class VeldaNixItemModelModelsComparator : DetailedItemDiffer<VeldaNixItemModel>() {

    val targetBriefComparator = TargetBriefModelModelsComparator()

    override fun areItemsTheSame(oldItem: VeldaNixItemModel, newItem: VeldaNixItemModel): Boolean {
        return oldItem.targetBriefModel.id == newItem.targetBriefModel.id
    }

    override fun areContentsTheSame(oldItem: VeldaNixItemModel, newItem: VeldaNixItemModel): Boolean {
        return targetBriefComparator.compareContents(oldItem.targetBriefModel, newItem.targetBriefModel)
                && oldItem.selected == newItem.selected
                && oldItem.enabled == newItem.enabled
    }

}
