/*
 * Task singleton with no data; its parcel form is a single int that Creator reads past before
 * returning this object.
 */
package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

data object UpdateAdvertisingTaskModel : TaskModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must stay in step with the readInt in createFromParcel.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UpdateAdvertisingTaskModel> = Creator()

    class Creator : Parcelable.Creator<UpdateAdvertisingTaskModel> {

        override fun createFromParcel(parcel: Parcel): UpdateAdvertisingTaskModel {
            // Discarded; only advances the read position.
            parcel.readInt()
            return UpdateAdvertisingTaskModel
        }

        override fun newArray(size: Int): Array<out UpdateAdvertisingTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
