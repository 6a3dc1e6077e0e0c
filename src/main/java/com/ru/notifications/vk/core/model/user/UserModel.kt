/*
 * Holds a short user profile and writes it to an Android Parcel, then reads it back through
 * CREATOR. Both sides use the order id, screenName, firstName, lastName, sex, photo, and the sex
 * enum travels as its constant name.
 */
package com.ru.notifications.vk.core.model.user

import android.os.Parcel
import android.os.Parcelable

import com.ru.notifications.vk.core.model.SexModel

data class UserModel(
    val id: String,
    val screenName: String?,
    val firstName: String,
    val lastName: String,
    val sex: SexModel,
    val photo: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(screenName)
        writeString(firstName)
        writeString(lastName)
        writeString(sex.name)
        writeString(photo)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserModel> {
            // Reads back in write order. A null in id, firstName, lastName or sex throws, and an
            // unknown sex name makes valueOf throw.
            override fun createFromParcel(source: Parcel) = UserModel(
                id = source.readString()!!,
                screenName = source.readString(),
                firstName = source.readString()!!,
                lastName = source.readString()!!,
                sex = SexModel.valueOf(source.readString()!!),
                photo = source.readString(),
            )

            override fun newArray(size: Int): Array<UserModel?> = arrayOfNulls(size)
        }
    }

}
