/*
 * Sealed branch of BalanceHistoryItemModel whose items also expose a Long balanceChange.
 */
package com.ru.notifications.vk.core.model.balancehistory

import android.os.Parcelable

sealed class BalanceChangeBalanceHistoryItemModel:BalanceHistoryItemModel(), Parcelable {
    //Изменение баланса
    abstract val balanceChange:Long
}
