/*
 * Diffs date rows. Two rows are the same item when their date matches, and their content is
 * unchanged only when dateFormatted also matches.
 */
package com.ru.notifications.vk.core.model.diffutil

import com.ru.notifications.vk.core.model.DateHistoryModel
import differ.DetailedItemDiffer

class DateHistoryModelModelsComparator : DetailedItemDiffer<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldModel = oldItem as DateHistoryModel
        val newModel = newItem as DateHistoryModel
        // Both casts throw ClassCastException for items that are not DateHistoryModel.
        return oldModel.date == newModel.date
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean{
        val oldModel = oldItem as DateHistoryModel
        val newModel = newItem as DateHistoryModel
        return oldModel.dateFormatted == newModel.dateFormatted
    }

    /** Whether a cached date row (its payload) still shows [newModel]. */
    fun isCacheDateSame(cacheModel: Any?, newModel: DateHistoryModel): Boolean = compareContents(cacheModel, newModel)
}
