/*
 * Sealed Parcelable parent for replenishment entries, so a when expression over its subclasses can
 * be exhaustive.
 */
package com.ru.notifications.vk.core.model.balancehistory

import android.os.Parcelable

sealed class ReplenishmentBalanceHistoryItemModel : BalanceChangeBalanceHistoryItemModel(), Parcelable
