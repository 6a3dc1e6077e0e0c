package com.ru.notifications.vk.core.model.task

import android.os.Parcel
import android.os.Parcelable

/**
 * A task singleton with no data: one int goes into the Parcel and the same object comes out.
 */
data object UpdateTargetListTaskModel : TaskModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<UpdateTargetListTaskModel> {

        override fun createFromParcel(parcel: Parcel): UpdateTargetListTaskModel {
            // This consumes the int from writeToParcel so the read and write sides move the parcel
            // position by the same amount. The value is unused.
            parcel.readInt()
            return UpdateTargetListTaskModel
        }

        override fun newArray(size: Int): Array<UpdateTargetListTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
