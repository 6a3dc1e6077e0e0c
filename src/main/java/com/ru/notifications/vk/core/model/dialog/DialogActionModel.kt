/*
 * Makes a titled dialog action, with an optional LanteDorModel, passable through a Parcel.
 * writeToParcel and Creator.createFromParcel must keep the same order: the title, then a 0/1
 * presence flag, then the nested model's own fields only when the flag is 1.
 */
package com.ru.notifications.vk.core.model.dialog

import android.os.Parcel
import android.os.Parcelable

import com.ru.notifications.vk.core.model.lantedor.LanteDorModel

data class DialogActionModel(
    val title: String,
    val lanteDor: LanteDorModel?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogActionModel> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A leading flag tells whether the optional link follows
        if (lanteDor == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        lanteDor.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DialogActionModel> {
        override fun createFromParcel(parcel: Parcel): DialogActionModel {
            // Reads fields in the order writeToParcel wrote them. A null title fails at the !!,
            // and a flag of 0 means no nested model bytes follow.
            return DialogActionModel(
                title = parcel.readString()!!,
                lanteDor = if (parcel.readInt() == 0) null
                else LanteDorModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DialogActionModel?> {
            return arrayOfNulls(size)
        }
    }
}
