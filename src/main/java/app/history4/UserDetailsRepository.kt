package app.history4

import app.ads3.formatTimeWithZone
import app.auth.UserDetailLoader
import app.datetime.TimeUtils
import app.datetime.TimeZones
import app.mappers.toSex
import com.bumptech.glide.d_2
import com.ru.notifications.vk.core.model.user.UserDetailedModel

class UserDetailsRepository(private val api: UserDetailLoader) {

    suspend fun loadUserDetails(): UserDetailedModel {
        val dto = api.loadDetailedUser().data
        // A null advertisingHideExpire leaves expireTime null, so both advertising fields below
        // are null together.
        val expireTime = dto.advertisingHideExpire?.let { timestamp ->
            d_2.B(TimeUtils.fromTimestamp(timestamp), TimeZones.systemDefault())
        }
        return UserDetailedModel(
            id = dto.id,
            vkId = dto.vkId,
            username = dto.screenName,
            firstName = dto.firstName,
            lastName = dto.lastName,
            sex = dto.sex.toSex(),
            profilePicture = dto.photo,
            isAuthorized = dto.authorized > 0,
            balance = dto.balance,
            advertisingExpiresText = expireTime?.formatTimeWithZone(),
            advertisingExpiresTime = expireTime,
            balanceHistoryKey = dto.balanceHistoryLastId,
        )
    }
}
