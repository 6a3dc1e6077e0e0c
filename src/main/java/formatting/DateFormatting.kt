package formatting

import app.common.view.AppUtils
import kotlinx.datetime.LocalDate

/**
 * The text of a date header in a history list: the weekday and date, with "Сегодня"/"Вчера" for
 * the nearest days and the year for other years.
 */
fun LocalDate.generateDate(): String = AppUtils.formatRelativeDate(this)
