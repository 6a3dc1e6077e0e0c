/*
 * Holds one group history entry with pre-formatted display texts and serializes it to and from an
 * Android Parcel. Its fields, their order and the parcel layout are the same as in
 * EnableSubscriptionGroupHistoryItemModel. Only the class and the creator differ, so a parcel is
 * read back with the creator that belongs to the class that wrote it.
 */
package com.ru.notifications.vk.core.model.grouphistory

import android.os.Parcel
import android.os.Parcelable

import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler

import kotlinx.datetime.LocalDate as HistoryDate

data class ExpireSubscriptionGroupHistoryItemModel(
    val id: String,
    override val targetId: String,
    override val targetVkId: String,
    override val targetFullName: String,
    override val targetSex: SexModel,
    override val targetPhoto: String?,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    val timeFormatted: String,
    override val date: HistoryDate,
    override val dateFormatted: String,
    val created: Long,
    override val targetVkUserLink: String?,
    override val targetVkGroupLink: String?,
    val optionsVisible: Boolean,
) : SubscriptionGroupHistoryItemModel() {
    /**
     * These four overrides return id, timeFormatted, created and optionsVisible directly, so
     * changing one of those fields also changes what the SubscriptionGroupHistoryItemModel side
     * reports.
     */
    override val title: String
        get() = id
    override val subtitle: String
        get() = timeFormatted
    override val timestamp: Long
        get() = created
    override val isRead: Boolean
        get() = optionsVisible


    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        with(parcel) {
            writeString(id)
            writeString(targetId)
            writeString(targetVkId)
            writeString(targetFullName)
            // Writing the enum name rather than its ordinal keeps reading independent of constant
            // order, but a renamed SexModel constant makes valueOf throw on read.
            writeString(targetSex.name)
            // This string and the two link strings may be null, and writeString stores that null
            // so the reader gets it back unchanged.
            writeString(targetPhoto)
            writeString(titleFormatted)
            writeString(subtitleFormatted)
            writeString(timeFormatted)
            // The date is delegated to LocalDateParceler, whose create call in CREATOR must run at
            // the same point in the read sequence.
            with(LocalDateParceler) { date.write(parcel, flags) }
            writeString(dateFormatted)
            writeLong(created)
            writeString(targetVkUserLink)
            writeString(targetVkGroupLink)
            // true is written as 1 and false as 0, and the reader turns any nonzero int back into
            // true.
            writeInt(if (optionsVisible) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpireSubscriptionGroupHistoryItemModel> =
            object : Parcelable.Creator<ExpireSubscriptionGroupHistoryItemModel> {
                // The fields are read in the write order; !! on a non-null string throws
                // NullPointerException if the parcel holds null at that position.
                override fun createFromParcel(parcel: Parcel): ExpireSubscriptionGroupHistoryItemModel =
                    ExpireSubscriptionGroupHistoryItemModel(
                        id = parcel.readString()!!,
                        targetId = parcel.readString()!!,
                        targetVkId = parcel.readString()!!,
                        targetFullName = parcel.readString()!!,
                        targetSex = SexModel.valueOf(parcel.readString()!!),
                        targetPhoto = parcel.readString(),
                        titleFormatted = parcel.readString()!!,
                        subtitleFormatted = parcel.readString()!!,
                        timeFormatted = parcel.readString()!!,
                        date =
                            LocalDateParceler.create(parcel),
                        dateFormatted = parcel.readString()!!,
                        created = parcel.readLong(),
                        targetVkUserLink = parcel.readString(),
                        targetVkGroupLink = parcel.readString(),
                        optionsVisible = parcel.readInt() != 0,
                    )

                // Returns an array of nulls of the requested size; Android fills it when it reads
                // arrays of this type.
                override fun newArray(size: Int): Array<ExpireSubscriptionGroupHistoryItemModel?> = arrayOfNulls(size)
            }
    }
}
