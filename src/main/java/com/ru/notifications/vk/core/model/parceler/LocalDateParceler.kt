package com.ru.notifications.vk.core.model.parceler

import android.os.Parcel
import kotlinx.parcelize.Parceler
import kotlinx.datetime.LocalDate as i_2

/**
 * Parcels a date as its ISO text (yyyy-MM-dd) in one string slot. The models call it in several
 * forms; every write form puts the same single string, every read form takes it back.
 */
object LocalDateParceler : Parceler<i_2> {
    val instance: LocalDateParceler
        get() = this

    fun readLocalDate(parcel: Parcel): i_2 {
        // Every model writes a date into this slot, so the text is always there to parse.
        return i_2.parse(parcel.readString()!!)
    }

    fun read(parcel: Parcel): i_2 = readLocalDate(parcel)

    override fun create(parcel: Parcel): i_2 = readLocalDate(parcel)

    override fun i_2.write(parcel: Parcel, flags: Int) {
        parcel.writeString(toString())
    }

    fun writeLocalDate(date: i_2?, parcel: Parcel) {
        parcel.writeString(date?.toString())
    }

    fun write(date: i_2?, parcel: Parcel) = writeLocalDate(date, parcel)

    @JvmName("writeWithFlags")
    fun write(date: i_2?, parcel: Parcel, flags: Int) = writeLocalDate(date, parcel)

    fun writeStringToParcel(date: i_2?, parcel: Parcel) = writeLocalDate(date, parcel)

    fun writeToParcel(date: i_2?, parcel: Parcel) = writeLocalDate(date, parcel)

    fun writeToParcel(parcel: Parcel, date: i_2?) = writeLocalDate(date, parcel)
}
