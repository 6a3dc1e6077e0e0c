/*
 * Carries one subscription-expired entry of the history list and serializes its sixteen fields to
 * and from an Android Parcel. writeToParcel and the CREATOR's createFromParcel mirror each other:
 * each value is written and read at a fixed position, so adding, removing or reordering a field
 * means changing both in step.
 */
package com.ru.notifications.vk.core.model.solroto

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

/**
 * Only targetPhoto and the three link and id strings after dateFormatted are nullable. Every other
 * String must be non-null when written, because the reader asserts it.
 */
data class ExpireSubscriptionSolroToItemModel(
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
) : SubscriptionSolroToItemModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpireSubscriptionSolroToItemModel> =
            object : Parcelable.Creator<ExpireSubscriptionSolroToItemModel> {
                override fun createFromParcel(source: Parcel): ExpireSubscriptionSolroToItemModel {
                    with(source) {
                        // Each read advances the Parcel cursor, so the argument order is the wire
                        // order. A missing non-null string throws NullPointerException, and an
                        // unknown sex name makes valueOf throw.
                        return ExpireSubscriptionSolroToItemModel(
                            id = readString()!!,
                            targetId = readString()!!,
                            targetVkId = readString()!!,
                            targetFullName = readString()!!,
                            targetSex = SexModel.valueOf(readString()!!),
                            targetPhoto = readString(),
                            titleFormatted = readString()!!,
                            subtitleFormatted = readString()!!,
                            timeFormatted = readString()!!,
                            date = LocalDateParceler.readLocalDate(source),
                            dateFormatted = readString()!!,
                            targetVkUserLink = readString(),
                            friendVkUserLink = readString(),
                            addToTargetListFriendVkId = readString(),
                            created = readLong(),
                            optionsVisible = readInt() != 0,
                        )
                    }
                }

                // Typed array factory required by Parcelable.Creator; its slots start as null.
                override fun newArray(size: Int): Array<ExpireSubscriptionSolroToItemModel?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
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
        dest.writeString(timeFormatted)
        LocalDateParceler.write(date, dest, flags)
        dest.writeString(dateFormatted)
        dest.writeString(targetVkUserLink)
        dest.writeString(friendVkUserLink)
        dest.writeString(addToTargetListFriendVkId)
        dest.writeLong(created)
        // created goes out as a long and optionsVisible as 1 or 0, which is read back as != 0.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }
}
