/*
 * Compares VkUserModel values, identifying them by id and treating their contents as equal only
 * when screenName, firstName, lastName, sex and photo all match. Fields outside these five do not
 * affect the result.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.vkuser.VkUserModel
import differ.DetailedItemDiffer

class VkUserModelModelsComparator : DetailedItemDiffer<VkUserModel>() {

    override fun areItemsTheSame(oldItem: VkUserModel, newItem: VkUserModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: VkUserModel, newItem: VkUserModel): Boolean {
        return oldItem.screenName == newItem.screenName &&
                oldItem.firstName == newItem.firstName &&
                oldItem.lastName == newItem.lastName &&
                oldItem.sex == newItem.sex &&
                oldItem.photo == newItem.photo
    }

}
