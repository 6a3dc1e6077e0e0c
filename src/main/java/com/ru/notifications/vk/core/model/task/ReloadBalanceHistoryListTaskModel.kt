/*
 * Task singleton without data, written to a Parcel as one int that Creator reads and ignores
 * before returning this object.
 */
package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

data object ReloadBalanceHistoryListTaskModel : TaskModel(), Parcelable {

    override fun describeContents(): Int {
        // Zero declares no file descriptors in the payload.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ReloadBalanceHistoryListTaskModel> = Creator()

    class Creator : Parcelable.Creator<ReloadBalanceHistoryListTaskModel> {

        override fun createFromParcel(parcel: Parcel): ReloadBalanceHistoryListTaskModel {
            parcel.readInt()
            return ReloadBalanceHistoryListTaskModel
        }

        // newArray gives a null-filled array of the requested size for typed parcel arrays.
        override fun newArray(size: Int): Array<out ReloadBalanceHistoryListTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
