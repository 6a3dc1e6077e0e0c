/*
 * Parcels server details as six strings followed by the authorization flag as an int. The read
 * order in createFromParcel mirrors writeToParcel field for field. Only iosAppId may be null;
 * every other string is read with !!, so a null in one of those positions throws.
 */
package com.ru.notifications.vk.core.model

import android.os.Parcel
import android.os.Parcelable

data class ServerModel(
    val lorroTo: String,
    val title: String,
    val deeplinkScheme: String,
    val androidPackage: String,
    val iosAppBundleId: String,
    val iosAppId: String?,
    val androidApplicationAuthorizationAvailable: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(lorroTo)
        writeString(title)
        writeString(deeplinkScheme)
        writeString(androidPackage)
        writeString(iosAppBundleId)
        // writeString accepts null, so a missing iosAppId is written as null and read back as
        // null.
        writeString(iosAppId)
        writeInt(if (androidApplicationAuthorizationAvailable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ServerModel> {
        override fun createFromParcel(parcel: Parcel): ServerModel = with(parcel) {
            ServerModel(
                lorroTo = readString()!!,
                title = readString()!!,
                deeplinkScheme = readString()!!,
                androidPackage = readString()!!,
                iosAppBundleId = readString()!!,
                iosAppId = readString(),
                androidApplicationAuthorizationAvailable = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ServerModel?> = arrayOfNulls(size)
    }
}
