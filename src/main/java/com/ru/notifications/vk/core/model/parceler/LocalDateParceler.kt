package com.ru.notifications.vk.core.model.parceler

import android.os.Parcel
import kotlinx.parcelize.Parceler
import kotlinx.datetime.LocalDate

/**
 * Parcels a date as its ISO text (yyyy-MM-dd) in one string slot. The models call it in several
 * forms; every write form puts the same single string, every read form takes it back.
 */
object LocalDateParceler : Parceler<LocalDate> {
    val instance: LocalDateParceler
        get() = this

    fun readLocalDate(parcel: Parcel): LocalDate {
        // Every model writes a date into this slot, so the text is always there to parse.
        return LocalDate.parse(parcel.readString()!!)
    }

    fun read(parcel: Parcel): LocalDate = readLocalDate(parcel)

    override fun create(parcel: Parcel): LocalDate = readLocalDate(parcel)

    override fun LocalDate.write(parcel: Parcel, flags: Int) {
        parcel.writeString(toString())
    }

    fun writeLocalDate(date: LocalDate?, parcel: Parcel) {
        parcel.writeString(date?.toString())
    }

    fun write(date: LocalDate?, parcel: Parcel) = writeLocalDate(date, parcel)

    @JvmName("writeWithFlags")
    fun write(date: LocalDate?, parcel: Parcel, flags: Int) = writeLocalDate(date, parcel)

    fun writeStringToParcel(date: LocalDate?, parcel: Parcel) = writeLocalDate(date, parcel)

    fun writeToParcel(date: LocalDate?, parcel: Parcel) = writeLocalDate(date, parcel)

    fun writeToParcel(parcel: Parcel, date: LocalDate?) = writeLocalDate(date, parcel)
}
