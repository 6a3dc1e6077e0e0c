/*
 * Holds one group-history entry as an immutable data class and copies it through an Android Parcel
 * by hand. writeToParcel writes the twenty fields in constructor order. It stores enums as their
 * names, hands the date to LocalDateParceler and stores the flag as an int.
 * Creator.createFromParcel reads the fields back in that same order. Any field added, removed or
 * reordered on one side must change the same way on the other side, or every later read lands on
 * the wrong value.
 */
package com.ru.notifications.vk.core.model.grouphistory

import android.os.Parcel
import android.os.Parcelable

import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler

import kotlinx.datetime.LocalDate as HistoryDate

data class AddEventEventGroupHistoryItemModel(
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

    class Creator : Parcelable.Creator<AddEventEventGroupHistoryItemModel> {
        /**
         * Each read must line up with the matching write in writeToParcel. Fields backed by
         * non-null properties use !!, so a null in those positions throws NullPointerException.
         * Nullable fields such as targetPhoto come back as null. Enum names go through valueOf,
         * which throws IllegalArgumentException if SexModel or GroupIsClosedModel no longer has
         * the written name.
         */
        override fun createFromParcel(`in`: Parcel): AddEventEventGroupHistoryItemModel {
            return AddEventEventGroupHistoryItemModel(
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
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<AddEventEventGroupHistoryItemModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddEventEventGroupHistoryItemModel> = Creator()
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
        // The date sits between timeFormatted and dateFormatted in the stream, so readLocalDate
        // must be called at exactly that point when reading.
        LocalDateParceler.writeLocalDate(date, dest)
        dest.writeString(dateFormatted)
        dest.writeLong(created)
        dest.writeString(targetVkUserLink)
        dest.writeString(targetVkGroupLink)
        // Written as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }

}
