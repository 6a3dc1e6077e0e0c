/*
 * Holds a detailed user profile, with balance and an optional advertising-hide expiry, and moves
 * it through an Android Parcel and back. writeToParcel and CREATOR.createFromParcel must visit the
 * twelve fields in the same order and with the same types, because a Parcel carries no field names
 * and a change on one side shifts every later read.
 */
package com.ru.notifications.vk.core.model.user

import android.os.Parcel
import android.os.Parcelable

import com.ru.notifications.vk.core.model.SexModel

import kotlinx.datetime.LocalDateTime

data class UserDetailedModel(
    val id: String,
    val vkId: String?,
    val screenName: String?,
    val firstName: String,
    val lastName: String,
    val sex: SexModel,
    val photo: String?,
    val authorized: Boolean,
    val balance: Long,
    val advertisingHideExpireFormatted: String?,
    val advertisingHideExpire: LocalDateTime?,
    val balanceHistoryLastId: String?,
) : Parcelable {

    /**
     * Adds lastName after one space only when it is non-empty, so firstName "Ann" with lastName ""
     * gives "Ann", and with "Lee" gives "Ann Lee".
     */
    val fullName: String
        get() = if (lastName.isNotEmpty()) "$firstName $lastName" else firstName

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(vkId)
        writeString(screenName)
        writeString(firstName)
        writeString(lastName)
        // The enum travels as its constant name and is rebuilt with valueOf, so both sides need
        // the same constant names.
        writeString(sex.name)
        writeString(photo)
        // The flag is stored as an int, and the reader takes any nonzero value as true.
        writeInt(if (authorized) 1 else 0)
        writeLong(balance)
        writeString(advertisingHideExpireFormatted)
        // Null is written as a null string. Otherwise the reader rebuilds the value from this text
        // through LocalDateTime.parse.
        writeString(advertisingHideExpire?.toString())
        writeString(balanceHistoryLastId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserDetailedModel> {
            // Non-null fields are read with !!, so a null in one of those slots throws
            // NullPointerException.
            override fun createFromParcel(source: Parcel) = UserDetailedModel(
                id = source.readString()!!,
                vkId = source.readString(),
                screenName = source.readString(),
                firstName = source.readString()!!,
                lastName = source.readString()!!,
                sex = SexModel.valueOf(source.readString()!!),
                photo = source.readString(),
                authorized = source.readInt() != 0,
                balance = source.readLong(),
                advertisingHideExpireFormatted = source.readString(),
                advertisingHideExpire = source.readString()?.let { LocalDateTime.parse(it) },
                balanceHistoryLastId = source.readString(),
            )

            override fun newArray(size: Int): Array<UserDetailedModel?> = arrayOfNulls(size)
        }
    }

}
