/*
 * A task with no data, kept as a single object: parceling writes one int and unparceling gives
 * back the same instance.
 */
package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

data object UpdateAllSolroToListTaskModel : TaskModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This writes one int so that createFromParcel has exactly one value to consume. The value
        // is never checked.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<UpdateAllSolroToListTaskModel> {

        override fun createFromParcel(parcel: Parcel): UpdateAllSolroToListTaskModel {
            parcel.readInt()
            return UpdateAllSolroToListTaskModel
        }

        override fun newArray(size: Int): Array<UpdateAllSolroToListTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
