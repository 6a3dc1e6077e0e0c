/*
 * Pairs a target id with an updated time value and moves the pair through an Android Parcel. The
 * id string is written first, then the long, and both are read back in that order.
 */
package com.ru.notifications.vk.core.model.target

import android.os.Parcel
import android.os.Parcelable

public data class TargetIdUpdatedModel(
    val targetId: String,
    val updated: Long,
) : Parcelable {
    class Creator : Parcelable.Creator<TargetIdUpdatedModel> {
        override fun createFromParcel(parcel: Parcel): TargetIdUpdatedModel {
            // The !! makes reading fail with a NullPointerException if a null string sits at this
            // position.
            val targetId = parcel.readString()!!
            val updated = parcel.readLong()
            return TargetIdUpdatedModel(targetId, updated)
        }

        override fun newArray(size: Int): Array<TargetIdUpdatedModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(targetId)
        dest.writeLong(updated)
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<TargetIdUpdatedModel> = Creator()
    }
}
