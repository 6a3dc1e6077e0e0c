/*
 * Holds one group-history entry marking that access to a target was lost, and moves it between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed sequence, and
 * CREATOR.createFromParcel reads them back in that same sequence, so the two must always change
 * together. The enum travels as its name, the date goes through LocalDateParceler, and the flag
 * travels as an int.
 */
package com.ru.notifications.vk.core.model.grouphistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

data class TargetAccessLostGroupHistoryItemModel(
    override val id: String,
    override val targetId: String,
    override val targetVkId: String,
    override val targetFullName: String,
    override val targetSex: SexModel,
    override val targetPhoto: String?,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    override val timeFormatted: String,
    override val date: HistoryDate,
    override val dateFormatted: String,
    override val created: Long,
    override val targetVkUserLink: String?,
    override val targetVkGroupLink: String?,
    override val optionsVisible: Boolean
) : TargetAccessGroupHistoryItemModel() {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<TargetAccessLostGroupHistoryItemModel> = object :
            Parcelable.Creator<TargetAccessLostGroupHistoryItemModel> {
            // Reading must follow the write order exactly, or every later field is shifted.
            // Required strings use !!, so a null in one of those slots throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): TargetAccessLostGroupHistoryItemModel {
                return TargetAccessLostGroupHistoryItemModel(
                    id = parcel.readString()!!,
                    targetId = parcel.readString()!!,
                    targetVkId = parcel.readString()!!,
                    targetFullName = parcel.readString()!!,
                    targetSex = enumValueOf(parcel.readString()!!),
                    targetPhoto = parcel.readString(),
                    titleFormatted = parcel.readString()!!,
                    subtitleFormatted = parcel.readString()!!,
                    timeFormatted = parcel.readString()!!,
                    date = LocalDateParceler.readLocalDate(parcel),
                    dateFormatted = parcel.readString()!!,
                    created = parcel.readLong(),
                    targetVkUserLink = parcel.readString(),
                    targetVkGroupLink = parcel.readString(),
                    optionsVisible = parcel.readInt() != 0
                )
            }

            // Gives a null-filled array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<TargetAccessLostGroupHistoryItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero, because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(targetId)
        dest.writeString(targetVkId)
        dest.writeString(targetFullName)
        // The constant's name is written, so renaming a SexModel constant makes enumValueOf throw
        // IllegalArgumentException on parcels written before the rename.
        dest.writeString(targetSex.name)
        dest.writeString(targetPhoto)
        dest.writeString(titleFormatted)
        dest.writeString(subtitleFormatted)
        dest.writeString(timeFormatted)
        // The date sits between timeFormatted and dateFormatted, matching where createFromParcel
        // calls readLocalDate.
        LocalDateParceler.writeLocalDate(date, dest)
        dest.writeString(dateFormatted)
        dest.writeLong(created)
        dest.writeString(targetVkUserLink)
        dest.writeString(targetVkGroupLink)
        // True is written as 1 and false as 0. The reader treats any non-zero value as true.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }
}
