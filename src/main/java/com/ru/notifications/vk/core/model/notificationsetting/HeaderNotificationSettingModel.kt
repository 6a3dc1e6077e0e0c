/*
 * Carries one header text as a notification setting variant and parcels it as a single string
 * slot.
 */
package com.ru.notifications.vk.core.model.notificationsetting

import android.os.Parcel
import android.os.Parcelable

data class HeaderNotificationSettingModel(
    val text: String,
) : NotificationSettingModel() {

    companion object CREATOR : Parcelable.Creator<HeaderNotificationSettingModel> {
        /**
         * Takes back the one string written by writeToParcel; a null slot makes the !! throw a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = HeaderNotificationSettingModel(
            text = parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<HeaderNotificationSettingModel>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }
}
