/*
 * A task singleton with no data: it is sent through a Parcel as one int and restored as the same
 * object.
 */
package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

data object UpdateAllStoryHistoryListTaskModel : TaskModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<UpdateAllStoryHistoryListTaskModel> {

        override fun createFromParcel(parcel: Parcel): UpdateAllStoryHistoryListTaskModel {
            // This consumes the single int written by writeToParcel. Skipping it would leave that
            // int in place for whatever is read next.
            parcel.readInt()
            return UpdateAllStoryHistoryListTaskModel
        }

        override fun newArray(size: Int): Array<UpdateAllStoryHistoryListTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
