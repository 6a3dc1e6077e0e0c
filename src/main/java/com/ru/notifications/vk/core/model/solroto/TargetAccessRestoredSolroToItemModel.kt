/*
 * Parcelable solroto item reporting that access to a target was restored, holding the target's
 * identity, display strings, date and optional links. Every property overrides an abstract member
 * of its parent model, so this class only supplies storage and parcelling. writeToParcel emits
 * sixteen values in a fixed order and createFromParcel consumes them in that same order. Nullable
 * fields such as the photo, the two user links and the friend id pass through as nullable strings,
 * while every other string is required on read.
 */
package com.ru.notifications.vk.core.model.solroto

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

data class TargetAccessRestoredSolroToItemModel(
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
    override val targetVkUserLink: String?,
    override val friendVkUserLink: String?,
    override val addToTargetListFriendVkId: String?,
    override val created: Long,
    override val optionsVisible: Boolean
) : TargetAccessSolroToItemModel() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(targetId)
        dest.writeString(targetVkId)
        dest.writeString(targetFullName)
        // The sex travels as its enum constant name; on read, valueOf throws
        // IllegalArgumentException if the string matches no SexModel constant.
        dest.writeString(targetSex.name)
        dest.writeString(targetPhoto)
        dest.writeString(titleFormatted)
        dest.writeString(subtitleFormatted)
        dest.writeString(timeFormatted)
        // The date is delegated to LocalDateParceler, whose create call must read it at this same
        // position.
        with(LocalDateParceler) { date.write(dest, flags) }
        dest.writeString(dateFormatted)
        dest.writeString(targetVkUserLink)
        dest.writeString(friendVkUserLink)
        dest.writeString(addToTargetListFriendVkId)
        dest.writeLong(created)
        // Stored as 1 or 0 and decoded as true for any nonzero int.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TargetAccessRestoredSolroToItemModel> {
            // Reads mirror the write order exactly, and a null at any !! slot throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel) = TargetAccessRestoredSolroToItemModel(
                id = parcel.readString()!!,
                targetId = parcel.readString()!!,
                targetVkId = parcel.readString()!!,
                targetFullName = parcel.readString()!!,
                targetSex = SexModel.valueOf(parcel.readString()!!),
                targetPhoto = parcel.readString(),
                titleFormatted = parcel.readString()!!,
                subtitleFormatted = parcel.readString()!!,
                timeFormatted = parcel.readString()!!,
                date = LocalDateParceler.create(parcel),
                dateFormatted = parcel.readString()!!,
                targetVkUserLink = parcel.readString(),
                friendVkUserLink = parcel.readString(),
                addToTargetListFriendVkId = parcel.readString(),
                created = parcel.readLong(),
                optionsVisible = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<TargetAccessRestoredSolroToItemModel>(size)
        }
    }
}
