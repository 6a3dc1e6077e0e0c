/*
 * A task singleton with no data of its own: it crosses a Parcel as one int and comes back as this
 * same object.
 */
package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

data object UpdateAllActionHistoryListTaskModel : TaskModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<UpdateAllActionHistoryListTaskModel> {

        override fun createFromParcel(parcel: Parcel): UpdateAllActionHistoryListTaskModel {
            // This reads back the int that writeToParcel wrote, so the parcel position stays in
            // step with the write side. Its value is ignored.
            parcel.readInt()
            return UpdateAllActionHistoryListTaskModel
        }

        override fun newArray(size: Int): Array<UpdateAllActionHistoryListTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
