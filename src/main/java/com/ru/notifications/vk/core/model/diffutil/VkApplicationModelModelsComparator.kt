/*
 * Compares VkApplicationModel values, with identity by id and contents by type, title, icon and
 * groupId. TargetModelModelsComparator calls it through compareContents for the onlineApplication
 * field.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.vkapplication.VkApplicationModel
import differ.DetailedItemDiffer

class VkApplicationModelModelsComparator : DetailedItemDiffer<VkApplicationModel>() {

    override fun areItemsTheSame(oldItem: VkApplicationModel, newItem: VkApplicationModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: VkApplicationModel, newItem: VkApplicationModel): Boolean {
        return oldItem.type == newItem.type &&
                oldItem.title == newItem.title &&
                oldItem.icon == newItem.icon &&
                oldItem.groupId == newItem.groupId
    }

}
