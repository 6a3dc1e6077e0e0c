/*
 * Diffs TargetBriefModel rows: id identifies a row, and content is unchanged only when vkId,
 * screenName, first and last name, photo and created all match.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.target.TargetBriefModel
import differ.DetailedItemDiffer

class TargetBriefModelModelsComparator : DetailedItemDiffer<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as TargetBriefModel
        val newModel = newItem as TargetBriefModel
        return oldModel.id == newModel.id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as TargetBriefModel
        val newModel = newItem as TargetBriefModel
        // id is not in the content check, and vkId is treated as content. Two rows with the same
        // id but different vkId are the same item with changed content.
        return oldModel.vkId == newModel.vkId &&
                oldModel.screenName == newModel.screenName &&
                oldModel.firstName == newModel.firstName &&
                oldModel.lastName == newModel.lastName &&
                oldModel.photo == newModel.photo &&
                oldModel.created == newModel.created
    }

}
