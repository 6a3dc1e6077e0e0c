/*
 * Carries one story subscription write-off entry of the balance history, adding the fullName and
 * photo demanded by its sealed parent to the shared entry fields; Parcelize generates the parcel
 * code and the derived members read constructor fields.
 */
package com.ru.notifications.vk.core.model.balancehistory

import android.os.Parcelable
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlinx.datetime.LocalDate as HistoryDate

@Parcelize
@TypeParceler<HistoryDate, LocalDateParceler>()
data class StorySubscriptionWriteOffBalanceHistoryItemModel(
    override val id: String,
    override val fullName: String,
    override val photo: String?,
    override val balanceChange: Long,
    override val timeFormatted: String,
    override val date: HistoryDate,
    override val dateFormatted: String,
    override val created: Long,
    override val optionsVisible: Boolean
) : SubscriptionWriteOffBalanceHistoryItemModel(), Parcelable {

    override val timestamp: Long
        get() = created

    override val title: String
        get() = id

    override val subtitle: String
        get() = timeFormatted

    override val isRead: Boolean
        get() = optionsVisible

}
