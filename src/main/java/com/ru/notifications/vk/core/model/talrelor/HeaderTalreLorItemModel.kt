/*
 * Header entry of the TalreLor list, parceled as its one text string, which Creator reads back in
 * the order writeToParcel wrote it.
 */
package com.ru.notifications.vk.core.model.talrelor

import android.os.Parcel
import android.os.Parcelable

data class HeaderTalreLorItemModel(override val text: String) : TalreLorItemModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeaderTalreLorItemModel> = Creator()
    }

    class Creator : Parcelable.Creator<HeaderTalreLorItemModel> {

        override fun createFromParcel(parcel: Parcel): HeaderTalreLorItemModel {
            // A null string in the parcel throws NullPointerException here, since text is
            // non-null.
            return HeaderTalreLorItemModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out HeaderTalreLorItemModel?> {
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
