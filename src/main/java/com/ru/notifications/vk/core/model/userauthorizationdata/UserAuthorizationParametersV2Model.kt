/*
 * Carries six authorization strings (lorroTo, code, codeVerifier, redirectUri, deviceId and state)
 * through an Android Parcel, writing and reading them in that order.
 */
package com.ru.notifications.vk.core.model.userauthorizationdata

import android.os.Parcel
import android.os.Parcelable

data class UserAuthorizationParametersV2Model(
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
        val CREATOR = object : Parcelable.Creator<UserAuthorizationParametersV2Model> {
            // Every field is read with !!, so the parcel must hold six non-null strings in write
            // order. A null in any slot throws NullPointerException, and a swapped order puts
            // values into the wrong fields without an error.
            override fun createFromParcel(source: Parcel) = UserAuthorizationParametersV2Model(
                lorroTo = source.readString()!!,
                code = source.readString()!!,
                codeVerifier = source.readString()!!,
                redirectUri = source.readString()!!,
                deviceId = source.readString()!!,
                state = source.readString()!!,
            )

            override fun newArray(size: Int): Array<UserAuthorizationParametersV2Model?> = arrayOfNulls(size)
        }
    }

}
