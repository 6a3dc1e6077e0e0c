/*
 * Diffs StatusAudioModel items: any two StatusAudioModel items are the same item, and content is
 * unchanged only when id, title, artist and formatted all match.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.StatusAudioModel
import differ.DetailedItemDiffer

class StatusAudioModelModelsComparator : DetailedItemDiffer<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as StatusAudioModel
        val newModel = newItem as StatusAudioModel
        return true
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as StatusAudioModel
        val newModel = newItem as StatusAudioModel
        // Because id is checked as content, a different track appears as changed content of the
        // same single item.
        return oldModel.id == newModel.id &&
                oldModel.title == newModel.title &&
                oldModel.artist == newModel.artist &&
                oldModel.formatted == newModel.formatted
    }

}
