/*
 * Holds one group-history entry about a target in a group event and moves it across a Parcel.
 * Unlike the closable variant, it has no group closed state and extends
 * EventGroupHistoryItemModel. writeToParcel writes nineteen fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in the same order, so both lists must change together.
 * Enums travel by name, the date goes through LocalDateParceler, and the boolean is written as an
 * int.
 */
package com.ru.notifications.vk.core.model.grouphistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

/**
 * Only targetPhoto, groupScreenName, groupPhoto, targetVkUserLink and targetVkGroupLink may be
 * null. The rest are required when a parcel is read.
 */
data class RemovePageEventGroupHistoryItemModel(

    override val id: String,
    override val targetId: String,
    override val targetVkId: String,
    override val targetFullName: String,
    override val targetSex: SexModel,
    override val targetPhoto: String?,
    override val titleFormatted: String,
    override val subtitleFormatted: String,

    override val groupVkId: String,
    override val groupScreenName: String?,
    override val groupTitle: String,
    override val groupPhoto: String?,

    override val timeFormatted: String,
    override val date: HistoryDate,
    override val dateFormatted: String,

    override val created: Long,
    override val targetVkUserLink: String?,
    override val targetVkGroupLink: String?,
    override val optionsVisible: Boolean

) : EventGroupHistoryItemModel(), Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RemovePageEventGroupHistoryItemModel> {

            // The read order mirrors writeToParcel field for field. A missing required string
            // throws from !!, and an unknown sex name makes SexModel.valueOf throw.
            override fun createFromParcel(parcel: Parcel): RemovePageEventGroupHistoryItemModel {
                return RemovePageEventGroupHistoryItemModel(
                    id = parcel.readString()!!,
                    targetId = parcel.readString()!!,
                    targetVkId = parcel.readString()!!,
                    targetFullName = parcel.readString()!!,
                    targetSex = SexModel.valueOf(parcel.readString()!!),
                    targetPhoto = parcel.readString(),
                    titleFormatted = parcel.readString()!!,
                    subtitleFormatted = parcel.readString()!!,
                    groupVkId = parcel.readString()!!,
                    groupScreenName = parcel.readString(),
                    groupTitle = parcel.readString()!!,
                    groupPhoto = parcel.readString(),
                    timeFormatted = parcel.readString()!!,
                    date = LocalDateParceler.readLocalDate(parcel)!!,
                    dateFormatted = parcel.readString()!!,
                    created = parcel.readLong(),
                    targetVkUserLink = parcel.readString(),
                    targetVkGroupLink = parcel.readString(),
                    optionsVisible = parcel.readInt() != 0
                )
            }

            // Gives the platform a null-filled array of the requested size.
            override fun newArray(size: Int) = arrayOfNulls<RemovePageEventGroupHistoryItemModel>(size)

        }

    }

    /**
     * Returns zero because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(targetId)
        dest.writeString(targetVkId)
        dest.writeString(targetFullName)
        // The enum goes in as its name, for SexModel.valueOf on the read side.
        dest.writeString(targetSex.name)
        dest.writeString(targetPhoto)
        dest.writeString(titleFormatted)
        dest.writeString(subtitleFormatted)
        dest.writeString(groupVkId)
        dest.writeString(groupScreenName)
        dest.writeString(groupTitle)
        // groupPhoto is followed directly by timeFormatted here, since this type has no
        // groupIsClosed field.
        dest.writeString(groupPhoto)
        dest.writeString(timeFormatted)
        // Whatever LocalDateParceler writes must be read back in full by readLocalDate, so that
        // dateFormatted lines up.
        LocalDateParceler.writeToParcel(dest, date)
        dest.writeString(dateFormatted)
        dest.writeLong(created)
        dest.writeString(targetVkUserLink)
        dest.writeString(targetVkGroupLink)
        // The boolean becomes 1 or 0 and is restored as true for any nonzero value.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }

}
