/*
 * Sealed base adding fullName and a nullable photo to every subscription write-off entry.
 */
package com.ru.notifications.vk.core.model.balancehistory

import android.os.Parcelable

sealed class SubscriptionWriteOffBalanceHistoryItemModel: BalanceChangeBalanceHistoryItemModel(), Parcelable {

    abstract val fullName: String

    abstract val photo: String?

}
