/*
 * Holds the same six authorization strings as a separate Parcelable type, writing lorroTo, code,
 * codeVerifier, redirectUri, deviceId and state to the parcel in that order.
 */
package com.ru.notifications.vk.core.model.userauthorizationdata

import android.os.Parcel
import android.os.Parcelable

data class UserAuthorizationResultModel(
    val lorroTo: String,
    val code: String,
    val codeVerifier: String,
    val redirectUri: String,
    val deviceId: String,
    val state: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(lorroTo)
        writeString(code)
        writeString(codeVerifier)
        writeString(redirectUri)
        writeString(deviceId)
        writeString(state)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserAuthorizationResultModel> {
            // Reads the six strings back by position. Because all of them share one type, a
            // reordering on either side goes unnoticed, and only a null slot fails, through the !!
            // check.
            override fun createFromParcel(source: Parcel) = UserAuthorizationResultModel(
                lorroTo = source.readString()!!,
                code = source.readString()!!,
                codeVerifier = source.readString()!!,
                redirectUri = source.readString()!!,
                deviceId = source.readString()!!,
                state = source.readString()!!,
            )

            override fun newArray(size: Int): Array<UserAuthorizationResultModel?> = arrayOfNulls(size)
        }
    }

}
