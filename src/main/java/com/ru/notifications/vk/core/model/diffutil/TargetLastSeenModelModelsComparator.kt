/*
 * Compares TargetLastSeenModel values by treating every pair as the same item and reporting equal
 * contents only when both platform and time match; TargetModelModelsComparator uses it for the
 * lastSeen field.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.target.TargetLastSeenModel
import differ.DetailedItemDiffer

class TargetLastSeenModelModelsComparator : DetailedItemDiffer<TargetLastSeenModel>() {

    override fun areItemsTheSame(oldItem: TargetLastSeenModel, newItem: TargetLastSeenModel): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: TargetLastSeenModel, newItem: TargetLastSeenModel): Boolean {
        return oldItem.platform == newItem.platform && oldItem.time == newItem.time
    }

}
