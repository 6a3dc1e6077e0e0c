/*
 * Parcels a single loading flag as one int, 1 for true and 0 for false.
 */
package com.ru.notifications.vk.core.model

import android.os.Parcel
import android.os.Parcelable

data class LoadingButtonModel(
    val loading: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (loading) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoadingButtonModel> {
        override fun createFromParcel(parcel: Parcel): LoadingButtonModel =
            LoadingButtonModel(
                loading = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<LoadingButtonModel?> = arrayOfNulls(size)
    }
}
