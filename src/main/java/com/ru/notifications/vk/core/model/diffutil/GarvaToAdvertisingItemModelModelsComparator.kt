/*
 * Diffs GarvaToAdvertisingItemModel rows: the title identifies a row, and the type alone decides
 * whether its content changed.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.balancereplanishmentadvertising.GarvaToAdvertisingItemModel
import differ.DetailedItemDiffer

class GarvaToAdvertisingItemModelModelsComparator : DetailedItemDiffer<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as GarvaToAdvertisingItemModel
        val newModel = newItem as GarvaToAdvertisingItemModel
        return oldModel.title == newModel.title
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as GarvaToAdvertisingItemModel
        val newModel = newItem as GarvaToAdvertisingItemModel
        // Only type is compared, so a change to any other field still reports equal content.
        return oldModel.type == newModel.type
    }

}
