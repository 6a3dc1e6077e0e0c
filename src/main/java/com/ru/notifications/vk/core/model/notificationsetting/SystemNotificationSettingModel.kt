/*
 * Describes a notification setting with a type, a title and two flags, parcelled as four slots:
 * enum name, title, alert, loading. It has no enabled flag, so its layout is one int shorter than
 * the internal variant's.
 */
package com.ru.notifications.vk.core.model.notificationsetting

import android.os.Parcel
import android.os.Parcelable

data class SystemNotificationSettingModel(
    val type: SystemNotificationSettingTypeModel,
    val title: String,
    val alert: Boolean,
    val loading: Boolean,
) : NotificationSettingModel() {

    companion object CREATOR : Parcelable.Creator<SystemNotificationSettingModel> {
        /**
         * The read order must match writeToParcel: name, title, then two ints, where any nonzero
         * value means true.
         */
        override fun createFromParcel(parcel: Parcel) = SystemNotificationSettingModel(
            type = enumValueOf(parcel.readString()!!),
            title = parcel.readString()!!,
            alert = parcel.readInt() != 0,
            loading = parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<SystemNotificationSettingModel>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeInt(if (alert) 1 else 0)
        dest.writeInt(if (loading) 1 else 0)
    }
}
