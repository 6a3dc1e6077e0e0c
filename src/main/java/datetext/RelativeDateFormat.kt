package datetext

import formatting.generateDate
import kotlinx.datetime.LocalDate

/** The date header text of a history row (the same text as formatting.generateDate). */
fun getRelativeDateFormat(date: LocalDate): String = date.generateDate()
