package app.user.mapper

import app.user.model.UserDetailedDatabaseModel
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.user.UserDetailedModel
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The code the UserDetailed table stores for a sex: "m", "f" or "u". */
fun sexToCode(sex: SexModel): String = when (sex) {
    SexModel.MALE -> "m"
    SexModel.FEMALE -> "f"
    else -> "u"
}

/** The sex a stored code stands for; an unknown code reads as undefined. */
fun codeToSex(code: String): SexModel = when (code) {
    "m" -> SexModel.MALE
    "f" -> SexModel.FEMALE
    else -> SexModel.UNDEFINED
}

/**
 * The stored user as the screens show it: the expiry (epoch milliseconds) back as a date-time in
 * the device's zone, formatted as UserDetailsRepository formats it.
 */
fun UserDetailedDatabaseModel.toUserDetailedModel(): UserDetailedModel {
    val expireTime = advertisingHideExpire?.let {
        Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.currentSystemDefault())
    }
    return UserDetailedModel(
        id = id,
        vkId = vkId,
        screenName = screenName,
        firstName = firstName,
        lastName = lastName,
        sex = codeToSex(sex),
        photo = photo,
        authorized = authorized,
        balance = balance,
        advertisingHideExpireFormatted = expireTime?.let {
            "%02d.%02d.%04d %02d:%02d".format(it.dayOfMonth, it.monthNumber, it.year, it.hour, it.minute)
        },
        advertisingHideExpire = expireTime,
        balanceHistoryLastId = balanceHistoryLastId,
    )
}
