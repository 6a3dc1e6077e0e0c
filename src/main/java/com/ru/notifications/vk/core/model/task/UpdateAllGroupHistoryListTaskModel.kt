/*
 * A task singleton with no fields: it is written to a Parcel as one int and rebuilt by returning
 * the object itself.
 */
package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

data object UpdateAllGroupHistoryListTaskModel : TaskModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<UpdateAllGroupHistoryListTaskModel> {

        override fun createFromParcel(parcel: Parcel): UpdateAllGroupHistoryListTaskModel {
            parcel.readInt()
            return UpdateAllGroupHistoryListTaskModel
        }

        override fun newArray(size: Int): Array<UpdateAllGroupHistoryListTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
