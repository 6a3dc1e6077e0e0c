/*
 * Parameterless task held as a single object; its parcel form is one int, which Creator skips
 * before returning that object.
 */
package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

data object ReloadTargetHistoryFilterListTaskModel : TaskModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Any change to what is written here must match the read in createFromParcel.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ReloadTargetHistoryFilterListTaskModel> = Creator()

    class Creator : Parcelable.Creator<ReloadTargetHistoryFilterListTaskModel> {

        override fun createFromParcel(parcel: Parcel): ReloadTargetHistoryFilterListTaskModel {
            // The value is unused.
            parcel.readInt()
            return ReloadTargetHistoryFilterListTaskModel
        }

        override fun newArray(size: Int): Array<out ReloadTargetHistoryFilterListTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
