package timeformat

import kotlinx.datetime.LocalDateTime

/** The time of a history row: hours and minutes, "09:05". */
fun LocalDateTime.formatTime(): String = "%02d:%02d".format(hour, minute)
