/*
 * Holds one list entry about a target person with preformatted title, subtitle, time and date
 * text, and moves it across Android Parcel boundaries. writeToParcel flattens its sixteen fields
 * in declaration order, and the companion CREATOR reads them back in that order to rebuild the
 * object.
 */
package com.ru.notifications.vk.core.model.solroto

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

data class DisableSubscriptionSolroToItemModel(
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

    /**
     * This uses the same positional contract as createFromParcel. The layout has no friend id,
     * name, sex or photo, so these parcels cannot be read as AddHiddenEventSolroToItemModel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(targetId)
        parcel.writeString(targetVkId)
        parcel.writeString(targetFullName)
        // Written as the enum constant name and restored with SexModel.valueOf, which throws on a
        // name that is not a current constant.
        parcel.writeString(targetSex.name)
        parcel.writeString(targetPhoto)
        parcel.writeString(titleFormatted)
        parcel.writeString(subtitleFormatted)
        parcel.writeString(timeFormatted)
        // LocalDateParceler writes the date after timeFormatted, matching where createFromParcel
        // calls readLocalDate.
        LocalDateParceler.writeLocalDate(date, parcel)
        parcel.writeString(dateFormatted)
        parcel.writeString(targetVkUserLink)
        parcel.writeString(friendVkUserLink)
        // The last three strings may be null; writeString accepts null and the reader takes them
        // without !!.
        parcel.writeString(addToTargetListFriendVkId)
        parcel.writeLong(created)
        // true becomes 1 and false becomes 0; reading uses != 0, so any non-zero value restores
        // true.
        parcel.writeInt(if (optionsVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisableSubscriptionSolroToItemModel> {
        override fun createFromParcel(parcel: Parcel): DisableSubscriptionSolroToItemModel {
            // Reads all sixteen values in write order; each !! throws NullPointerException if a
            // null string sits at a position declared non-null.
            return DisableSubscriptionSolroToItemModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                SexModel.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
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

        /**
         * Returns an array of the requested size filled with nulls, which the Parcel reader then
         * fills with elements.
         */
        override fun newArray(size: Int): Array<DisableSubscriptionSolroToItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
