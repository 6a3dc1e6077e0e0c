package com.ru.notifications.vk.core.model.parceler

import android.os.Parcel
import kz.g_2
import kotlinx.datetime.LocalDate as i_2

object LocalDateParceler {
    fun readLocalDate(parcel: Parcel): i_2? {
        // A null string yields null without parsing. Otherwise the text goes to g_2.a with
        // i_2.Companion.
        return parcel.readString()?.let { g_2.a(i_2.Companion, it) }
    }
}
