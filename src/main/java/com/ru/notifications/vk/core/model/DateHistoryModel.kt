/*
 * Parcelable date entry for the history list. The date is written through LocalDateParceler, then
 * the formatted text, and both are read back in that order.
 */
package com.ru.notifications.vk.core.model

import android.os.Parcel
import android.os.Parcelable

import com.ru.notifications.vk.core.model.parceler.LocalDateParceler

import kotlinx.datetime.LocalDate

data class DateHistoryModel(
    override val date: LocalDate,
    override val dateFormatted: String
) : HistoryModel(), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Runs LocalDateParceler's write extension on date; createFromParcel must read it first
        // with LocalDateParceler.create.
        with(LocalDateParceler) { date.write(dest, flags) }
        writeString(dateFormatted)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DateHistoryModel> {
        override fun createFromParcel(parcel: Parcel): DateHistoryModel = with(parcel) {
            DateHistoryModel(
                date = LocalDateParceler.create(this),
                dateFormatted = readString()!!
            )
        }

        override fun newArray(size: Int): Array<DateHistoryModel?> = arrayOfNulls(size)
    }
}
