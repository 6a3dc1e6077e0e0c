/*
 * Carries one payed replenishment entry of the balance history as a parcelable data class,
 * answering the parent's timestamp, title, subtitle and isRead members straight from constructor
 * fields so they stay in step with the stored data.
 */
package com.ru.notifications.vk.core.model.balancehistory

import android.os.Parcelable
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlinx.datetime.LocalDate as HistoryDate

@Parcelize
@TypeParceler<HistoryDate, LocalDateParceler>()
data class ReplenishmentPayedBalanceHistoryItemModel(
    override val id: String,
    override val balanceChange: Long,
    override val timeFormatted: String,
    override val date: HistoryDate,
    override val dateFormatted: String,
    override val created: Long,
    override val optionsVisible: Boolean
) : ReplenishmentBalanceHistoryItemModel(), Parcelable {

    override val timestamp: Long
        get() = created

    override val title: String
        get() = id

    override val subtitle: String
        get() = timeFormatted

    override val isRead: Boolean
        get() = optionsVisible

}
