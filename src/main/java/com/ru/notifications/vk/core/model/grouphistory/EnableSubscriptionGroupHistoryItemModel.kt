/*
 * Holds one group history entry whose texts are already formatted for display, and moves it
 * through an Android Parcel. writeToParcel lays the fields out in one fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so any field added, removed or
 * moved must change in both places together. The layout matches
 * ExpireSubscriptionGroupHistoryItemModel field for field.
 */
package com.ru.notifications.vk.core.model.grouphistory

import android.os.Parcel
import android.os.Parcelable

import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler

import kotlinx.datetime.LocalDate as HistoryDate

data class EnableSubscriptionGroupHistoryItemModel(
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
     * The inherited title, subtitle, timestamp and isRead have no storage of their own: they
     * return id, timeFormatted, created and optionsVisible as they stand.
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
     * Zero means none of the written values is a file descriptor.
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
            // The sex is stored by its enum constant name, so on read SexModel.valueOf throws
            // IllegalArgumentException when the name matches no constant.
            writeString(targetSex.name)
            // writeString accepts null, which lets targetPhoto and both link fields stay nullable
            // while the reader applies !! only to the other strings.
            writeString(targetPhoto)
            writeString(titleFormatted)
            writeString(subtitleFormatted)
            writeString(timeFormatted)
            // LocalDateParceler writes the date at this position, and its create reads it back at
            // the same position in CREATOR.
            with(LocalDateParceler) { date.write(parcel, flags) }
            writeString(dateFormatted)
            writeLong(created)
            writeString(targetVkUserLink)
            writeString(targetVkGroupLink)
            // The flag goes out as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (optionsVisible) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnableSubscriptionGroupHistoryItemModel> = object : Parcelable.Creator<EnableSubscriptionGroupHistoryItemModel> {
            // Each read mirrors one write; a !! throws NullPointerException if a non-null field
            // comes back null, as it would if the two orders drifted apart.
            override fun createFromParcel(parcel: Parcel): EnableSubscriptionGroupHistoryItemModel =
                EnableSubscriptionGroupHistoryItemModel(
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

            override fun newArray(size: Int): Array<EnableSubscriptionGroupHistoryItemModel?> = arrayOfNulls(size)
        }
    }
}
