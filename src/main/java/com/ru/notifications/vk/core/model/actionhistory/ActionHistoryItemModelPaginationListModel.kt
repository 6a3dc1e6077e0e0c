/*
 * Wraps one page of action history items with a total count, made Parcelable by @Parcelize.
 */
package com.ru.notifications.vk.core.model.actionhistory

import com.ru.notifications.vk.core.model.HistoryPaginationListModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionHistoryItemModelPaginationListModel(
    val list: ArrayList<ActionHistoryItemModel>,
    val totalCount: Long
) : HistoryPaginationListModel<ActionHistoryItemModel>()
