/*
 * Loads the detailed user record through the loader and maps its raw fields into the domain model
 * in one suspend call. The ad-hiding expiry, given in epoch milliseconds, is converted once to a
 * local date-time in the device's time zone and feeds both the stored value and its display
 * string.
 */
package app.history4

import app.auth.UserDetailLoader
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.user.UserDetailedModel
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class UserDetailsRepository(private val api: UserDetailLoader) {

    suspend fun loadUserDetails(): UserDetailedModel {
        val dto = api.loadDetailedUser().data
        // A null timestamp leaves both expiry fields of the model null.
        val expireTime = dto.advertisingHideExpire?.let { timestamp ->
            Instant.fromEpochMilliseconds(timestamp).toLocalDateTime(TimeZone.currentSystemDefault())
        }
        // Any sex code other than "m" or "f" maps to UNDEFINED, and authorized is true only for a
        // positive value.
        return UserDetailedModel(
            id = dto.id,
            vkId = dto.vkId,
            screenName = dto.screenName,
            firstName = dto.firstName,
            lastName = dto.lastName,
            sex = when (dto.sex) {
                "m" -> SexModel.MALE
                "f" -> SexModel.FEMALE
                else -> SexModel.UNDEFINED
            },
            photo = dto.photo,
            authorized = dto.authorized > 0,
            balance = dto.balance,
            // For example "05.03.2026 14:07", in the device's time zone.
            advertisingHideExpireFormatted = expireTime?.let {
                "%02d.%02d.%04d %02d:%02d".format(it.dayOfMonth, it.monthNumber, it.year, it.hour, it.minute)
            },
            advertisingHideExpire = expireTime,
            balanceHistoryLastId = dto.balanceHistoryLastId,
        )
    }
}
