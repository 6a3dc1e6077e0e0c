/*
 * A task singleton with no data: it is parceled as one int and unparceled into the same object.
 */
package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

data object UpdateBalanceTaskModel : TaskModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<UpdateBalanceTaskModel> {

        override fun createFromParcel(parcel: Parcel): UpdateBalanceTaskModel {
            parcel.readInt()
            // This returns the object itself, not a new instance, so equality and identity checks
            // against UpdateBalanceTaskModel still hold after unparceling.
            return UpdateBalanceTaskModel
        }

        override fun newArray(size: Int): Array<UpdateBalanceTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
