/*
 * Represents a single target-user entry of the action history with the same nineteen properties as
 * CanAccessClosedActionHistoryItemModel, from identifiers and prebuilt title, time and date texts
 * to optional user, group and audio links, a creation Long and an options flag. It implements
 * Parcelable by hand: writeToParcel emits every property in a set order and the CREATOR object
 * reads them back in that identical order, so adding, removing or reordering a field needs the
 * same edit on both sides.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

/**
 * Its fields and parcel layout match CanAccessClosedActionHistoryItemModel line for line, so only
 * the class distinguishes the two kinds of entry, and data class equality also fails between them
 * because it requires the same type.
 */
data class CanNotAccessClosedActionHistoryItemModel(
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
     * Returning 0 declares that no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(targetId)
        dest.writeString(targetVkId)
        dest.writeString(targetFullName)
        // Storing the constant's name lets createFromParcel use SexModel.valueOf, which throws
        // IllegalArgumentException for a name that matches no constant.
        dest.writeString(targetSex.name)
        // Nullable strings such as targetPhoto are written as they are, and readString returns
        // null again at the same slot.
        dest.writeString(targetPhoto)
        dest.writeString(titleFormatted)
        dest.writeString(subtitleFormatted)
        dest.writeString(timeFormatted)
        LocalDateParceler.write(date, dest)
        dest.writeString(dateFormatted)
        dest.writeString(targetVkUserLink)
        dest.writeString(vkApplicationGroupLink)
        dest.writeString(audioTitleFormatted)
        dest.writeString(audioLink)
        dest.writeString(audioOwnerGroupLink)
        dest.writeString(audioOwnerUserLink)
        dest.writeLong(created)
        // Example: optionsVisible false writes 0, and 0 != 0 reads back as false.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CanNotAccessClosedActionHistoryItemModel> {
            // The order of reads is the only link between a value and its property, so swapping
            // two string reads would silently exchange their contents instead of failing.
            override fun createFromParcel(source: Parcel): CanNotAccessClosedActionHistoryItemModel {
                return CanNotAccessClosedActionHistoryItemModel(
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

            // arrayOfNulls returns an array of the requested length with null in every slot, which
            // the Parcel framework then fills.
            override fun newArray(size: Int): Array<CanNotAccessClosedActionHistoryItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
