/*
 * Holds a last-seen platform and a time value and moves them through an Android Parcel, as the
 * enum's name followed by the long.
 */
package com.ru.notifications.vk.core.model.target

import android.os.Parcel
import android.os.Parcelable

public data class TargetLastSeenModel(
    val platform: TargetLastSeenPlatformModel,
    val time: Long,
) : Parcelable {
    class Creator : Parcelable.Creator<TargetLastSeenModel> {
        override fun createFromParcel(parcel: Parcel): TargetLastSeenModel {
            // valueOf throws IllegalArgumentException if the stored name matches no
            // TargetLastSeenPlatformModel constant. Renaming a constant therefore breaks reading
            // of parcels written under the old name.
            val platform = TargetLastSeenPlatformModel.valueOf(parcel.readString()!!)
            val time = parcel.readLong()
            return TargetLastSeenModel(platform, time)
        }

        override fun newArray(size: Int): Array<TargetLastSeenModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(platform.name)
        dest.writeLong(time)
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<TargetLastSeenModel> = Creator()
    }
}
