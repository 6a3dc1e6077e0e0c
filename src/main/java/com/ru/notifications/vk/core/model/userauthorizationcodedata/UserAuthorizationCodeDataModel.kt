/*
 * Wraps one text value and passes it through an Android Parcel as a single string, which CREATOR
 * reads back.
 */
package com.ru.notifications.vk.core.model.userauthorizationcodedata

import android.os.Parcel
import android.os.Parcelable

data class UserAuthorizationCodeDataModel(
    val text: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserAuthorizationCodeDataModel> {
            // The parcel must hold a non-null string here, or the !! read throws
            // NullPointerException.
            override fun createFromParcel(source: Parcel) = UserAuthorizationCodeDataModel(
                text = source.readString()!!,
            )

            override fun newArray(size: Int): Array<UserAuthorizationCodeDataModel?> = arrayOfNulls(size)
        }
    }

}
