/*
 * Holds one group-history entry about a target in a group event, including the group's closed
 * state, and moves it across a Parcel. writeToParcel puts twenty fields in a fixed order and
 * CREATOR.createFromParcel reads them back in that same order. Any change to one list must be made
 * to the other. Enums travel by name, the date goes through LocalDateParceler, and the boolean is
 * written as an int.
 */
package com.ru.notifications.vk.core.model.grouphistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

/**
 * The nullable properties are the ones read without !! below. Every other String must be present
 * in the parcel, or restoring the object fails.
 */
data class RemoveGroupEventGroupHistoryItemModel(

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
    override val groupIsClosed: GroupIsClosedModel,

    override val timeFormatted: String,
    override val date: HistoryDate,
    override val dateFormatted: String,

    override val created: Long,
    override val targetVkUserLink: String?,
    override val targetVkGroupLink: String?,
    override val optionsVisible: Boolean,

) : ClosableGroupEventGroupHistoryItemModel(), Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RemoveGroupEventGroupHistoryItemModel> {

            // Reads fields in exactly the order writeToParcel wrote them. A non-null field that
            // comes back null throws NullPointerException from !!. An unknown name makes
            // SexModel.valueOf or GroupIsClosedModel.valueOf throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): RemoveGroupEventGroupHistoryItemModel {
                return RemoveGroupEventGroupHistoryItemModel(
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
                    groupIsClosed = GroupIsClosedModel.valueOf(parcel.readString()!!),
                    timeFormatted = parcel.readString()!!,
                    date = LocalDateParceler.readLocalDate(parcel)!!,
                    dateFormatted = parcel.readString()!!,
                    created = parcel.readLong(),
                    targetVkUserLink = parcel.readString(),
                    targetVkGroupLink = parcel.readString(),
                    optionsVisible = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<RemoveGroupEventGroupHistoryItemModel>(size)

        }

    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(targetId)
        dest.writeString(targetVkId)
        dest.writeString(targetFullName)
        // Stored by constant name so valueOf can map it back, which ties parcel contents to the
        // enum's constant names.
        dest.writeString(targetSex.name)
        dest.writeString(targetPhoto)
        dest.writeString(titleFormatted)
        dest.writeString(subtitleFormatted)
        dest.writeString(groupVkId)
        dest.writeString(groupScreenName)
        dest.writeString(groupTitle)
        dest.writeString(groupPhoto)
        // Written by name as well, and read back just before timeFormatted.
        dest.writeString(groupIsClosed.name)
        dest.writeString(timeFormatted)
        // LocalDateParceler.readLocalDate must consume exactly what this call writes, or
        // dateFormatted and every later field would be read from the wrong position.
        LocalDateParceler.writeToParcel(dest, date)
        dest.writeString(dateFormatted)
        dest.writeLong(created)
        dest.writeString(targetVkUserLink)
        dest.writeString(targetVkGroupLink)
        // Stored as 1 or 0. Reading treats any nonzero int as true.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }

}
