/*
 * Holds one action-history entry about a target user, pairing raw values such as the sex, date and
 * creation time with ready-made display strings and optional links, and moves it across Android
 * components as a Parcelable. writeToParcel flattens the fields in one fixed sequence and
 * CREATOR.createFromParcel rebuilds the object by reading that same sequence back, so the two must
 * always change together.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

/**
 * Equality, hashCode and copy come from the data class over all nineteen constructor properties,
 * each of which overrides a member of TargetActionHistoryItemModel.
 */
data class CanAccessClosedActionHistoryItemModel(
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
    override val vkApplicationGroupLink: String?,
    override val audioTitleFormatted: String?,
    override val audioLink: String?,
    override val audioOwnerGroupLink: String?,
    override val audioOwnerUserLink: String?,
    override val created: Long,
    override val optionsVisible: Boolean
) : TargetActionHistoryItemModel() {
    /**
     * Zero means none of the written fields carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(targetId)
        dest.writeString(targetVkId)
        dest.writeString(targetFullName)
        // The enum is stored by its name, so renaming a SexModel constant makes valueOf throw when
        // a parcel holding the old name is read.
        dest.writeString(targetSex.name)
        dest.writeString(targetPhoto)
        dest.writeString(titleFormatted)
        dest.writeString(subtitleFormatted)
        dest.writeString(timeFormatted)
        // The date sits in the middle of the run of strings, so the reader must call
        // LocalDateParceler.read at exactly this position.
        LocalDateParceler.write(date, dest)
        dest.writeString(dateFormatted)
        dest.writeString(targetVkUserLink)
        dest.writeString(vkApplicationGroupLink)
        dest.writeString(audioTitleFormatted)
        dest.writeString(audioLink)
        dest.writeString(audioOwnerGroupLink)
        dest.writeString(audioOwnerUserLink)
        dest.writeLong(created)
        // True is stored as 1 and false as 0, which the != 0 test in createFromParcel turns back
        // into the same Boolean.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CanAccessClosedActionHistoryItemModel> {
            // Reads values in constructor parameter order, which matches the write order; a !! on
            // a non-null field that comes back null throws NullPointerException rather than
            // building a half-filled entry.
            override fun createFromParcel(source: Parcel): CanAccessClosedActionHistoryItemModel {
                return CanAccessClosedActionHistoryItemModel(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    SexModel.valueOf(source.readString()!!),
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    LocalDateParceler.read(source),
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readLong(),
                    source.readInt() != 0
                )
            }

            // Parcel calls this when unmarshalling arrays of this type; every slot starts as null.
            override fun newArray(size: Int): Array<CanAccessClosedActionHistoryItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
