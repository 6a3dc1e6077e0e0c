package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

/**
 * A task carrying a required string id, parceled as a single string and restored only when that
 * string is non-null.
 */
data class UpdateTargetTaskModel(val id: String) : StringIdTaskModel() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This writes the id as the only value. createFromParcel reads exactly one string, so any
        // added field must be written and read in the same order.
        dest.writeString(id)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateTargetTaskModel> {

            override fun createFromParcel(parcel: Parcel): UpdateTargetTaskModel {
                // Here !! turns a null read into a NullPointerException, which keeps id non-null.
                return UpdateTargetTaskModel(
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UpdateTargetTaskModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
