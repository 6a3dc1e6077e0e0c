package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

/**
 * A task with a required string id that is parceled as one string and rebuilt with a non-null
 * check on read.
 */
data class UpdateTargetFriendListTaskModel(val id: String) : StringIdTaskModel() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateTargetFriendListTaskModel> {

            override fun createFromParcel(parcel: Parcel): UpdateTargetFriendListTaskModel {
                // If the parcel yields null here, !! throws NullPointerException instead of
                // building a model whose non-null id holds null.
                return UpdateTargetFriendListTaskModel(
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UpdateTargetFriendListTaskModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
