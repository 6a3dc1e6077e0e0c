/*
 * Holds one group-history entry marking that access to a target was restored, and is Parcelable so
 * it can be passed through Intents or saved state. Its fields are serialized by writeToParcel and
 * rebuilt by CREATOR.createFromParcel in one shared order that both sides must keep in step.
 * Nullable photo and link strings are written directly, while the other strings are read back with
 * !!.
 */
package com.ru.notifications.vk.core.model.grouphistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

data class TargetAccessRestoredGroupHistoryItemModel(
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
    override val created: Long,
    override val targetVkUserLink: String?,
    override val targetVkGroupLink: String?,
    override val optionsVisible: Boolean
) : TargetAccessGroupHistoryItemModel() {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<TargetAccessRestoredGroupHistoryItemModel> = object :
            Parcelable.Creator<TargetAccessRestoredGroupHistoryItemModel> {
            // Each read call consumes the next value written by writeToParcel, so inserting or
            // reordering a field on only one side corrupts the whole record.
            override fun createFromParcel(parcel: Parcel): TargetAccessRestoredGroupHistoryItemModel {
                return TargetAccessRestoredGroupHistoryItemModel(
                    id = parcel.readString()!!,
                    targetId = parcel.readString()!!,
                    targetVkId = parcel.readString()!!,
                    targetFullName = parcel.readString()!!,
                    targetSex = enumValueOf(parcel.readString()!!),
                    targetPhoto = parcel.readString(),
                    titleFormatted = parcel.readString()!!,
                    subtitleFormatted = parcel.readString()!!,
                    timeFormatted = parcel.readString()!!,
                    date = LocalDateParceler.readLocalDate(parcel),
                    dateFormatted = parcel.readString()!!,
                    created = parcel.readLong(),
                    targetVkUserLink = parcel.readString(),
                    targetVkGroupLink = parcel.readString(),
                    optionsVisible = parcel.readInt() != 0
                )
            }

            // The framework uses this array of nulls to hold items while unparcelling arrays.
            override fun newArray(size: Int): Array<TargetAccessRestoredGroupHistoryItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0, since none of the contents is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(targetId)
        dest.writeString(targetVkId)
        dest.writeString(targetFullName)
        // Sent as the enum constant's name and turned back with enumValueOf, so a name unknown to
        // SexModel fails on read.
        dest.writeString(targetSex.name)
        dest.writeString(targetPhoto)
        dest.writeString(titleFormatted)
        dest.writeString(subtitleFormatted)
        dest.writeString(timeFormatted)
        // LocalDateParceler handles the date both ways, and its read and write must consume the
        // same amount of data.
        LocalDateParceler.writeLocalDate(date, dest)
        dest.writeString(dateFormatted)
        dest.writeLong(created)
        dest.writeString(targetVkUserLink)
        dest.writeString(targetVkGroupLink)
        // The flag is encoded as 1 or 0. The reader turns any non-zero int into true.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }
}
