/*
 * Parcelable history entry recording that access to an account was lost, one of the account-access
 * subtypes of the group history model. Some base properties come straight from constructor values,
 * while getters map others onto fields of this class. writeToParcel and CREATOR.createFromParcel
 * must stay in lockstep: fields are written and read back in the same order, so any added, removed
 * or reordered field needs the same change in both.
 */
package com.ru.notifications.vk.core.model.grouphistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

data class AccountAccessLostGroupHistoryItemModel(
    val id: String,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    val timeFormatted: String,
    override val date: HistoryDate,
    override val dateFormatted: String,
    val created: Long,
    override val targetVkUserLink: String?,
    override val targetVkGroupLink: String?,
    val optionsVisible: Boolean
) : AccountAccessGroupHistoryItemModel() {

    /**
     * The base timestamp is the raw created value, not something computed from date.
     */
    override val timestamp: Long
        get() = created

    override val title: String
        get() = id

    override val isRead: Boolean
        get() = optionsVisible

    override val subtitle: String
        get() = timeFormatted

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(titleFormatted)
        dest.writeString(subtitleFormatted)
        dest.writeString(timeFormatted)
        // The date is written through LocalDateParceler's extension rather than a plain write, so
        // it must be read back with LocalDateParceler.create at this same position.
        with(LocalDateParceler) { date.write(dest, flags) }
        dest.writeString(dateFormatted)
        dest.writeLong(created)
        dest.writeString(targetVkUserLink)
        dest.writeString(targetVkGroupLink)
        // The flag goes out as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountAccessLostGroupHistoryItemModel> {
            // Each !! read makes a null string in the parcel throw NullPointerException during
            // unparcelling; only the two link fields may come back null.
            override fun createFromParcel(parcel: Parcel) = AccountAccessLostGroupHistoryItemModel(
                id = parcel.readString()!!,
                titleFormatted = parcel.readString()!!,
                subtitleFormatted = parcel.readString()!!,
                timeFormatted = parcel.readString()!!,
                date = LocalDateParceler.create(parcel),
                dateFormatted = parcel.readString()!!,
                created = parcel.readLong(),
                targetVkUserLink = parcel.readString(),
                targetVkGroupLink = parcel.readString(),
                optionsVisible = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<AccountAccessLostGroupHistoryItemModel>(size)
        }
    }
}
