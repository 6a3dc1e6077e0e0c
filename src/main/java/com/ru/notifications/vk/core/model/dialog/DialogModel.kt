/*
 * Carries a dialog's text and up to two actions as a Parcelable. It writes the nullable title,
 * then the required description, then each action behind its own 0/1 flag. The writer and
 * Creator.createFromParcel must agree on this order, because the reader trusts each flag to decide
 * whether nested DialogActionModel bytes follow.
 */
package com.ru.notifications.vk.core.model.dialog

import android.os.Parcel
import android.os.Parcelable

data class DialogModel(
    val title: String?,
    val description: String,
    val actionPositive: DialogActionModel?,
    val actionNegative: DialogActionModel?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // Each optional action is preceded by a presence flag
        if (actionPositive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actionPositive.writeToParcel(parcel, flags)
        }
        if (actionNegative == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        actionNegative.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<DialogModel> {
        override fun createFromParcel(parcel: Parcel): DialogModel {
            // Example: a dialog with only a positive action reads title, description, 1, that
            // action's title and its own 0 flag, then 0 for the absent negative action.
            return DialogModel(
                title = parcel.readString(),
                description = parcel.readString()!!,
                actionPositive = if (parcel.readInt() == 0) null
                else DialogActionModel.CREATOR.createFromParcel(parcel),
                actionNegative = if (parcel.readInt() != 0) DialogActionModel.CREATOR.createFromParcel(parcel)
                else null
            )
        }

        override fun newArray(size: Int): Array<DialogModel?> {
            return arrayOfNulls(size)
        }
    }
}
