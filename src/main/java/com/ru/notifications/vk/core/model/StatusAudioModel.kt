/*
 * Parcels an audio status as five non-null strings, written and read back in one order: id,
 * ownerId, title, artist, formatted.
 */
package com.ru.notifications.vk.core.model

import android.os.Parcel
import android.os.Parcelable

data class StatusAudioModel(
    val id: String,
    val ownerId: String,
    val title: String,
    val artist: String,
    val formatted: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(ownerId)
        writeString(title)
        writeString(artist)
        writeString(formatted)
    }

    companion object CREATOR : Parcelable.Creator<StatusAudioModel> {
        override fun createFromParcel(parcel: Parcel): StatusAudioModel = with(parcel) {
            StatusAudioModel(
                id = readString()!!,
                ownerId = readString()!!,
                title = readString()!!,
                artist = readString()!!,
                formatted = readString()!!,
            )
        }

        override fun newArray(size: Int): Array<StatusAudioModel?> = arrayOfNulls(size)
    }
}
