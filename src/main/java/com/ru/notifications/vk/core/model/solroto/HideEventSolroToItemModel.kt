/*
 * Holds one event list entry as an immutable data class that can go into an Android Parcel: target
 * and friend identities, preformatted display text, a date and a creation time. writeToParcel
 * writes the twenty properties in one fixed order, and CREATOR.createFromParcel reads them back in
 * exactly that order. Adding, removing or reordering a property therefore means changing both
 * lists the same way. Enums travel as their names, the date goes through LocalDateParceler, and
 * the Boolean travels as an Int.
 */
package com.ru.notifications.vk.core.model.solroto

import android.os.Parcel
import android.os.Parcelable

import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler

import kotlinx.datetime.LocalDate as HistoryDate

/**
 * Every constructor property overrides a member of EventSolroToItemModel, and as a data class its
 * equals, hashCode and copy cover all twenty of them.
 */
data class HideEventSolroToItemModel(
    override val id : String,
    override val targetId : String,
    override val targetVkId : String,
    override val targetFullName : String,
    override val targetSex : SexModel,
    override val targetPhoto : String?,
    override val titleFormatted : String,
    override val subtitleFormatted : String,
    override val friendVkId : String,
    override val friendFullName : String,
    override val friendSex : SexModel,
    override val friendPhoto : String?,
    override val timeFormatted : String,
    override val date : HistoryDate,
    override val dateFormatted : String,
    override val targetVkUserLink : String?,
    override val friendVkUserLink : String?,
    override val addToTargetListFriendVkId : String?,
    override val created : Long,
    override val optionsVisible : Boolean
) : EventSolroToItemModel() {

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<HideEventSolroToItemModel> = object : Parcelable.Creator<HideEventSolroToItemModel> {
            // Non-null properties are read with !!, so a null in one of those slots fails with
            // NullPointerException; SexModel.valueOf throws IllegalArgumentException for a name
            // that matches no constant.
            override fun createFromParcel(source : Parcel) : HideEventSolroToItemModel = HideEventSolroToItemModel(
                    id = source.readString()!!,
                    targetId = source.readString()!!,
                    targetVkId = source.readString()!!,
                    targetFullName = source.readString()!!,
                    targetSex = SexModel.valueOf(source.readString()!!),
                    targetPhoto = source.readString(),
                    titleFormatted = source.readString()!!,
                    subtitleFormatted = source.readString()!!,
                    friendVkId = source.readString()!!,
                    friendFullName = source.readString()!!,
                    friendSex = SexModel.valueOf(source.readString()!!),
                    friendPhoto = source.readString(),
                    timeFormatted = source.readString()!!,
                    date = LocalDateParceler.instance.readLocalDate(source),
                    dateFormatted = source.readString()!!,
                    targetVkUserLink = source.readString(),
                    friendVkUserLink = source.readString(),
                    addToTargetListFriendVkId = source.readString(),
                    created = source.readLong(),
                    optionsVisible = source.readInt() != 0
            )

            override fun newArray(size : Int) : Array<HideEventSolroToItemModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() : Int = 0

    override fun writeToParcel(dest : Parcel, flags : Int) {
        dest.writeString(id)
        dest.writeString(targetId)
        dest.writeString(targetVkId)
        dest.writeString(targetFullName)
        // Written as the constant name so valueOf can restore it; renaming a SexModel constant
        // makes parcels written under the old name unreadable.
        dest.writeString(targetSex.name)
        dest.writeString(targetPhoto)
        dest.writeString(titleFormatted)
        dest.writeString(subtitleFormatted)
        dest.writeString(friendVkId)
        dest.writeString(friendFullName)
        dest.writeString(friendSex.name)
        dest.writeString(friendPhoto)
        dest.writeString(timeFormatted)
        // The date sits between timeFormatted and dateFormatted, matching the position of
        // readLocalDate in createFromParcel.
        LocalDateParceler.instance.writeToParcel(date, dest)
        dest.writeString(dateFormatted)
        dest.writeString(targetVkUserLink)
        dest.writeString(friendVkUserLink)
        dest.writeString(addToTargetListFriendVkId)
        dest.writeLong(created)
        // Stored as 1 or 0; the reader maps any non-zero Int to true.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }
}
