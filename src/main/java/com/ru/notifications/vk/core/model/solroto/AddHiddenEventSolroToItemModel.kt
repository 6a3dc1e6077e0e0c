/*
 * Holds one list entry that pairs a target person with a friend, plus preformatted title,
 * subtitle, time and date text, and moves it across Android Parcel boundaries. writeToParcel
 * flattens the twenty fields in declaration order. The companion CREATOR rebuilds the object by
 * reading them back in that same order, so both methods share one positional layout with no field
 * tags.
 */
package com.ru.notifications.vk.core.model.solroto

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

data class AddHiddenEventSolroToItemModel(
    override val id: String,
    override val targetId: String,
    override val targetVkId: String,
    override val targetFullName: String,
    override val targetSex: SexModel,
    override val targetPhoto: String?,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    override val friendVkId: String,
    override val friendFullName: String,
    override val friendSex: SexModel,
    override val friendPhoto: String?,
    override val timeFormatted: String,
    override val date: HistoryDate,
    override val dateFormatted: String,
    override val targetVkUserLink: String?,
    override val friendVkUserLink: String?,
    override val addToTargetListFriendVkId: String?,
    override val created: Long,
    override val optionsVisible: Boolean
) : EventSolroToItemModel() {

    /**
     * Any field added, removed or reordered here must change createFromParcel at the same
     * position, or every later read lands on the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(targetId)
        parcel.writeString(targetVkId)
        parcel.writeString(targetFullName)
        // The sex is stored as its enum constant name; createFromParcel turns it back with
        // SexModel.valueOf, which throws if the name is not a current constant.
        parcel.writeString(targetSex.name)
        parcel.writeString(targetPhoto)
        parcel.writeString(titleFormatted)
        parcel.writeString(subtitleFormatted)
        parcel.writeString(friendVkId)
        parcel.writeString(friendFullName)
        parcel.writeString(friendSex.name)
        parcel.writeString(friendPhoto)
        parcel.writeString(timeFormatted)
        // LocalDateParceler writes the date between timeFormatted and dateFormatted, and
        // readLocalDate must be called at the same point when reading.
        LocalDateParceler.writeLocalDate(date, parcel)
        parcel.writeString(dateFormatted)
        parcel.writeString(targetVkUserLink)
        parcel.writeString(friendVkUserLink)
        parcel.writeString(addToTargetListFriendVkId)
        parcel.writeLong(created)
        // Stored as 1 for true and 0 for false; the reader treats any non-zero int as true.
        parcel.writeInt(if (optionsVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddHiddenEventSolroToItemModel> {
        override fun createFromParcel(parcel: Parcel): AddHiddenEventSolroToItemModel {
            // Nullable fields are read plainly while non-null ones use !!, so a null string at a
            // non-null position throws NullPointerException instead of building a half-empty
            // model.
            return AddHiddenEventSolroToItemModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                SexModel.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                SexModel.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()!!,
                LocalDateParceler.readLocalDate(parcel),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AddHiddenEventSolroToItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
