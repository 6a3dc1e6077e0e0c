/*
 * Represents one group history entry for a removed event. It holds the target person, the group,
 * preformatted title, subtitle, time and date text, the creation timestamp, optional links and
 * whether options are shown. Parcelable is written by hand: writeToParcel writes all twenty fields
 * in declaration order, and CREATOR reads them back in that same order. Any field added, removed
 * or moved therefore needs the same change on both sides. Enums are stored as their names, the
 * date is handled by LocalDateParceler, and the boolean is stored as an int.
 */
package com.ru.notifications.vk.core.model.grouphistory

import android.os.Parcel
import android.os.Parcelable
import com.mbridge.msdk.activity.a_2
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

data class RemoveEventEventGroupHistoryItemModel(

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

    override val optionsVisible: Boolean

) : ClosableGroupEventGroupHistoryItemModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcels have no field tags, so each write here pairs by position with a read in
        // createFromParcel.
        dest.writeString(id)
        dest.writeString(targetId)
        dest.writeString(targetVkId)
        dest.writeString(targetFullName)
        // The enum is stored by name, not ordinal. The reader maps it back with valueOf, which
        // throws IllegalArgumentException for a name that is not a SexModel constant.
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
        // the date goes into the parcel through LocalDateParceler
        a_2.p(LocalDateParceler.instance, date, dest)
        // dateFormatted must follow the date data, because the reader calls readLocalDate before
        // it reads this string.
        dest.writeString(dateFormatted)
        dest.writeLong(created)
        dest.writeString(targetVkUserLink)
        dest.writeString(targetVkGroupLink)
        // true is written as 1 and false as 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoveEventEventGroupHistoryItemModel> =
            object : Parcelable.Creator<RemoveEventEventGroupHistoryItemModel> {

                override fun createFromParcel(source: Parcel): RemoveEventEventGroupHistoryItemModel {
                    val id = source.readString()
                    val targetId = source.readString()
                    val targetVkId = source.readString()
                    val targetFullName = source.readString()
                    // The name written by writeToParcel is turned back into its constant, and a
                    // null read fails at !! before valueOf runs.
                    val targetSex = SexModel.valueOf(source.readString()!!)
                    val targetPhoto = source.readString()
                    val titleFormatted = source.readString()
                    val subtitleFormatted = source.readString()
                    val groupVkId = source.readString()
                    val groupScreenName = source.readString()
                    val groupTitle = source.readString()
                    val groupPhoto = source.readString()
                    val groupIsClosed = GroupIsClosedModel.valueOf(source.readString()!!)
                    val timeFormatted = source.readString()
                    // Reads the date from the same position where writeToParcel placed it, between
                    // timeFormatted and dateFormatted.
                    val date = LocalDateParceler.instance.readLocalDate(source)
                    val dateFormatted = source.readString()
                    val created = source.readLong()
                    val targetVkUserLink = source.readString()
                    val targetVkGroupLink = source.readString()
                    val optionsVisible = source.readInt() != 0
                    // Non-null properties are asserted with !!, so a null in any of those slots
                    // throws NullPointerException. targetPhoto, groupScreenName, groupPhoto and
                    // the two links may stay null.
                    return RemoveEventEventGroupHistoryItemModel(
                        id!!,
                        targetId!!,
                        targetVkId!!,
                        targetFullName!!,
                        targetSex,
                        targetPhoto,
                        titleFormatted!!,
                        subtitleFormatted!!,
                        groupVkId!!,
                        groupScreenName,
                        groupTitle!!,
                        groupPhoto,
                        groupIsClosed,
                        timeFormatted!!,
                        date!!,
                        dateFormatted!!,
                        created,
                        targetVkUserLink,
                        targetVkGroupLink,
                        optionsVisible
                    )
                }

                override fun newArray(size: Int): Array<RemoveEventEventGroupHistoryItemModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
