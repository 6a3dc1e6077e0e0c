/*
 * A task carrying an optional string id that crosses a Parcel as exactly one string, which may be
 * null.
 */
package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

data class UpdateGroupHistoryListTaskModel(val id: String?) : OptionalStringIdTaskModel() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString records null apart from any text, so readString gives null back and a null
        // id survives the round trip.
        dest.writeString(id)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateGroupHistoryListTaskModel> {

            override fun createFromParcel(parcel: Parcel): UpdateGroupHistoryListTaskModel {
                // This reads the one string that writeToParcel wrote. Passing it straight through
                // keeps null as null.
                return UpdateGroupHistoryListTaskModel(
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UpdateGroupHistoryListTaskModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
