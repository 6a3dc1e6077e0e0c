/*
 * Compares two TalreLorItemModel values for list diffing: any pair counts as the same item, and
 * their contents match only when their text values are equal.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.talrelor.TalreLorItemModel
import differ.DetailedItemDiffer

class TalreLorItemModelModelsComparator : DetailedItemDiffer<TalreLorItemModel>() {

    override fun areItemsTheSame(oldItem: TalreLorItemModel, newItem: TalreLorItemModel): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: TalreLorItemModel, newItem: TalreLorItemModel): Boolean {
        return oldItem.text == newItem.text
    }

}
