package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

/**
 * A task holding an optional string id, written to a Parcel as one string and rebuilt from that
 * string, null included.
 */
data class UpdateStoryHistoryListTaskModel(val id: String?) : OptionalStringIdTaskModel() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id is written as a null marker rather than as text, so it is read back as null,
        // not as an empty string.
        dest.writeString(id)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateStoryHistoryListTaskModel> {

            override fun createFromParcel(parcel: Parcel): UpdateStoryHistoryListTaskModel {
                // This passes readString's result straight to the constructor, which accepts null
                // because id is a nullable String.
                return UpdateStoryHistoryListTaskModel(
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UpdateStoryHistoryListTaskModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
