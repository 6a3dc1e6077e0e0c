/*
 * Holds one group-history entry as an immutable data class and parcels it manually for Android.
 * writeToParcel writes the fields in the order the constructor declares them. Enums are written by
 * name, the date is written through LocalDateParceler, and the Boolean is written as an int.
 * Creator.createFromParcel rebuilds the object by reading in that identical sequence. The two
 * methods share no state, but their order is a strict contract that both must follow.
 */
package com.ru.notifications.vk.core.model.grouphistory

import android.os.Parcel
import android.os.Parcelable

import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler

import kotlinx.datetime.LocalDate as HistoryDate

data class AddGroupEventGroupHistoryItemModel(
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

    class Creator : Parcelable.Creator<AddGroupEventGroupHistoryItemModel> {
        /**
         * Positions must mirror writeToParcel exactly. A null read where !! is applied throws
         * NullPointerException. SexModel.valueOf and GroupIsClosedModel.valueOf throw
         * IllegalArgumentException when the stored name is unknown. The nullable fields
         * groupScreenName, groupPhoto and both links accept null as written.
         */
        override fun createFromParcel(`in`: Parcel): AddGroupEventGroupHistoryItemModel {
            return AddGroupEventGroupHistoryItemModel(
                id = `in`.readString()!!,
                targetId = `in`.readString()!!,
                targetVkId = `in`.readString()!!,
                targetFullName = `in`.readString()!!,
                targetSex = SexModel.valueOf(`in`.readString()!!),
                targetPhoto = `in`.readString(),
                titleFormatted = `in`.readString()!!,
                subtitleFormatted = `in`.readString()!!,
                groupVkId = `in`.readString()!!,
                groupScreenName = `in`.readString(),
                groupTitle = `in`.readString()!!,
                groupPhoto = `in`.readString(),
                groupIsClosed = GroupIsClosedModel.valueOf(`in`.readString()!!),
                timeFormatted = `in`.readString()!!,
                date = LocalDateParceler.readLocalDate(`in`),
                dateFormatted = `in`.readString()!!,
                created = `in`.readLong(),
                targetVkUserLink = `in`.readString(),
                targetVkGroupLink = `in`.readString(),
                optionsVisible = `in`.readInt() != 0
            )
        }

        /**
         * Gives the platform a null-filled array of the given size.
         */
        override fun newArray(size: Int): Array<AddGroupEventGroupHistoryItemModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddGroupEventGroupHistoryItemModel> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(targetId)
        dest.writeString(targetVkId)
        dest.writeString(targetFullName)
        dest.writeString(targetSex.name)
        dest.writeString(targetPhoto)
        dest.writeString(titleFormatted)
        dest.writeString(subtitleFormatted)
        dest.writeString(groupVkId)
        dest.writeString(groupScreenName)
        dest.writeString(groupTitle)
        dest.writeString(groupPhoto)
        dest.writeString(groupIsClosed.name)
        dest.writeString(timeFormatted)
        // The date is written mid-stream, after timeFormatted, so the reader must call
        // readLocalDate at the matching position.
        LocalDateParceler.writeLocalDate(date, dest)
        dest.writeString(dateFormatted)
        dest.writeLong(created)
        dest.writeString(targetVkUserLink)
        dest.writeString(targetVkGroupLink)
        // Encoded as 1 for true and 0 for false; reading checks for nonzero.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }

}
