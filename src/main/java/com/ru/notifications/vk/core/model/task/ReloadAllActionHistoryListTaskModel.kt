/*
 * Parameterless task as one shared instance: writeToParcel writes a single int, and Creator reads
 * it and returns this object instead of a new one.
 */
package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

data object ReloadAllActionHistoryListTaskModel : TaskModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ReloadAllActionHistoryListTaskModel> = Creator()

    class Creator : Parcelable.Creator<ReloadAllActionHistoryListTaskModel> {

        override fun createFromParcel(parcel: Parcel): ReloadAllActionHistoryListTaskModel {
            // Reading the int discards it but advances the parcel past the written marker value.
            parcel.readInt()
            return ReloadAllActionHistoryListTaskModel
        }

        override fun newArray(size: Int): Array<out ReloadAllActionHistoryListTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
