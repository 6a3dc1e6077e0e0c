/*
 * Carries one subscription-enabled entry of the history list and moves it across Android Parcels.
 * writeToParcel emits the fields in a fixed sequence, and the CREATOR's createFromParcel reads
 * them back in that same sequence, because a Parcel holds raw values with no field names. Nullable
 * strings travel as possible nulls, the sex travels as its constant name, the date goes through
 * LocalDateParceler and the flag travels as an int.
 */
package com.ru.notifications.vk.core.model.solroto

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

/**
 * History entry for a subscription being enabled. Its parcel layout matches
 * ExpireSubscriptionSolroToItemModel field for field, but each class reads only through its
 * own CREATOR.
 */
data class EnableSubscriptionSolroToItemModel(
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
        val CREATOR: Parcelable.Creator<EnableSubscriptionSolroToItemModel> =
            object : Parcelable.Creator<EnableSubscriptionSolroToItemModel> {
                override fun createFromParcel(source: Parcel): EnableSubscriptionSolroToItemModel {
                    with(source) {
                        // Arguments are evaluated top to bottom, so this list is the read order
                        // and must track writeToParcel line for line. A `!!` read that meets a
                        // null throws NullPointerException, and SexModel.valueOf throws if the
                        // written name is not a current constant.
                        return EnableSubscriptionSolroToItemModel(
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

                override fun newArray(size: Int): Array<EnableSubscriptionSolroToItemModel?> =
                    arrayOfNulls(size)
            }
    }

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
        // The date is handed to LocalDateParceler, so readLocalDate on the reading side must
        // consume exactly what write puts here, or every later field is shifted.
        LocalDateParceler.write(date, dest, flags)
        dest.writeString(dateFormatted)
        dest.writeString(targetVkUserLink)
        dest.writeString(friendVkUserLink)
        dest.writeString(addToTargetListFriendVkId)
        dest.writeLong(created)
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }
}
