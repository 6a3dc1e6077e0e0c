package com.ru.notifications.vk.core.model.balancehistory

import android.os.Parcelable
import com.ru.notifications.vk.core.model.HistoryItemModel

/**
 * Sealed root, so when over items can be exhaustive.
 */
sealed class BalanceHistoryItemModel:HistoryItemModel(), Parcelable
