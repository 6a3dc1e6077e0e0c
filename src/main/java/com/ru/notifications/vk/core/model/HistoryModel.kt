/*
 * Base for history entries: a date and its formatted text, parceled by subclasses.
 */
package com.ru.notifications.vk.core.model

import android.os.Parcelable

import kotlinx.datetime.LocalDate

abstract class HistoryModel : Parcelable {
    abstract val date: LocalDate
    abstract val dateFormatted: String
}
