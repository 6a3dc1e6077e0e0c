/*
 * Parcels the loading and enabled flags as two ints in that order. createFromParcel reads them in
 * the same order, so swapping either side would swap the flags.
 */
package com.ru.notifications.vk.core.model

import android.os.Parcel
import android.os.Parcelable

data class LoadingEnabledButtonModel(
    val loading: Boolean,
    val enabled: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (loading) 1 else 0)
        writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LoadingEnabledButtonModel> {

        override fun createFromParcel(parcel: Parcel): LoadingEnabledButtonModel = with(parcel) {
            LoadingEnabledButtonModel(
                loading = readInt() != 0,
                enabled = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LoadingEnabledButtonModel?> = arrayOfNulls(size)
    }
}
