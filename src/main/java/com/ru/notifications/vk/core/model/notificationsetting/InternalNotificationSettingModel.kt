/*
 * Describes a notification setting with a type, a title and three flags, and parcels it as five
 * slots in a fixed order. The slots are the enum name, the title, then alert, enabled and loading
 * as ints.
 */
package com.ru.notifications.vk.core.model.notificationsetting

import android.os.Parcel
import android.os.Parcelable

data class InternalNotificationSettingModel(
    val type: InternalNotificationSettingTypeModel,
    val title: String,
    val alert: Boolean,
    val enabled: Boolean,
    val loading: Boolean,
) : NotificationSettingModel() {

    companion object CREATOR : Parcelable.Creator<InternalNotificationSettingModel> {
        /**
         * Reads the slots in the exact order writeToParcel writes them; swapping two int reads
         * would silently exchange flag values. Any nonzero int reads as true.
         */
        override fun createFromParcel(parcel: Parcel) = InternalNotificationSettingModel(
            type = enumValueOf(parcel.readString()!!),
            title = parcel.readString()!!,
            alert = parcel.readInt() != 0,
            enabled = parcel.readInt() != 0,
            loading = parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<InternalNotificationSettingModel>(size)
    }

    override fun describeContents() = 0

    /**
     * Each boolean becomes 1 or 0, so alert=true, enabled=false, loading=true writes the ints 1,
     * 0, 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeInt(if (alert) 1 else 0)
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(if (loading) 1 else 0)
    }
}
