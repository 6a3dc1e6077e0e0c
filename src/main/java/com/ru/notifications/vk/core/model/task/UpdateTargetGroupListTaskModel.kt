package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

/**
 * A task with a required string id: it is written to a Parcel as one string and read back under a
 * non-null assertion.
 */
data class UpdateTargetGroupListTaskModel(val id: String) : StringIdTaskModel() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id is never null here because the property type is non-null String, so the reader's
        // !! holds for parcels written by this method.
        dest.writeString(id)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateTargetGroupListTaskModel> {

            override fun createFromParcel(parcel: Parcel): UpdateTargetGroupListTaskModel {
                // Here !! throws NullPointerException if the parcel yields null, so no instance is
                // built with a missing id.
                return UpdateTargetGroupListTaskModel(
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UpdateTargetGroupListTaskModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
