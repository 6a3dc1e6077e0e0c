/*
 * A task singleton with no fields: it goes through a Parcel as one int and is restored as this
 * object.
 */
package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

data object UpdateBalanceHistoryListTaskModel : TaskModel(), Parcelable {

    /**
     * A value of 0 tells Parcel that the flattened form holds no file descriptors, since only a
     * plain int is written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<UpdateBalanceHistoryListTaskModel> {

        override fun createFromParcel(parcel: Parcel): UpdateBalanceHistoryListTaskModel {
            parcel.readInt()
            return UpdateBalanceHistoryListTaskModel
        }

        override fun newArray(size: Int): Array<UpdateBalanceHistoryListTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
