package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

/**
 * A task whose id is an optional string, parceled as a single string so that a null id survives
 * the round trip.
 */
data class UpdateSolroToListTaskModel(val id: String?) : OptionalStringIdTaskModel() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This writes only the id. The order and the count must match the single readString in
        // createFromParcel.
        dest.writeString(id)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateSolroToListTaskModel> {

            override fun createFromParcel(parcel: Parcel): UpdateSolroToListTaskModel {
                return UpdateSolroToListTaskModel(
                    parcel.readString()
                )
            }

            // Returns an array of nulls of the requested length, which the Parcelable framework
            // fills in as it reads.
            override fun newArray(size: Int): Array<UpdateSolroToListTaskModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
