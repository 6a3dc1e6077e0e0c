/*
 * Value entry of the TalreLor list, parceled as its one text string; Creator reads that string
 * back in the order writeToParcel wrote it.
 */
package com.ru.notifications.vk.core.model.talrelor

import android.os.Parcel
import android.os.Parcelable

data class ValueTalreLorItemModel(override val text: String) : TalreLorItemModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValueTalreLorItemModel> = Creator()
    }

    class Creator : Parcelable.Creator<ValueTalreLorItemModel> {

        override fun createFromParcel(parcel: Parcel): ValueTalreLorItemModel {
            // Reading a null string fails here with NullPointerException because text cannot be
            // null.
            return ValueTalreLorItemModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out ValueTalreLorItemModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }
}
