/*
 * Diffs LanteDorModel items: any two LanteDorModel items are the same item, and content is
 * unchanged only when type and link both match.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.lantedor.LanteDorModel
import differ.DetailedItemDiffer

class LanteDorModelModelsComparator : DetailedItemDiffer<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as LanteDorModel
        val newModel = newItem as LanteDorModel
        // Returns true without reading either model, although both casts still throw for items
        // that are not LanteDorModel.
        return true
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as LanteDorModel
        val newModel = newItem as LanteDorModel
        return oldModel.type == newModel.type && oldModel.link == newModel.link
    }

}
