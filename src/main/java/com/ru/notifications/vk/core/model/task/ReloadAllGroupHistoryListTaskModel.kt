/*
 * Stateless task singleton that round-trips through a Parcel by writing one int and returning the
 * same object on read.
 */
package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

data object ReloadAllGroupHistoryListTaskModel : TaskModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The constant carries no state; it just fills this object's slot in the parcel.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ReloadAllGroupHistoryListTaskModel> = Creator()

    class Creator : Parcelable.Creator<ReloadAllGroupHistoryListTaskModel> {

        override fun createFromParcel(parcel: Parcel): ReloadAllGroupHistoryListTaskModel {
            // Value is read only to advance past it.
            parcel.readInt()
            return ReloadAllGroupHistoryListTaskModel
        }

        override fun newArray(size: Int): Array<out ReloadAllGroupHistoryListTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
