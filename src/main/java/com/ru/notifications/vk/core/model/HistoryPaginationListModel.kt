/*
 * Parcelable base with no members, typed by the HistoryModel kind it lists.
 */
package com.ru.notifications.vk.core.model

import android.os.Parcelable

abstract class HistoryPaginationListModel<MODEL : HistoryModel> : Parcelable
