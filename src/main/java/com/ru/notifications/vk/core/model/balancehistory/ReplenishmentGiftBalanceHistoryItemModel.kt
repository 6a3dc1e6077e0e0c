/*
 * Carries one balance-history entry of seven immutable values, with value equality and Android
 * Parcel support. Objects are built by the constructor or by copy, and copy changes only the
 * formatted date. The writer and the CREATOR reader move the fields through the Parcel in one
 * shared order: id, balanceChange, timeFormatted, date, dateFormatted, created, optionsVisible.
 * Any field change must be applied to both of them, and to equals, hashCode and toString.
 */
package com.ru.notifications.vk.core.model.balancehistory

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

class ReplenishmentGiftBalanceHistoryItemModel : ReplenishmentBalanceHistoryItemModel, Parcelable {

    /**
     * Returns a new object where only dateFormatted may differ. For example, copy("Today") keeps
     * id, balanceChange, date and the rest exactly as they are.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = ReplenishmentGiftBalanceHistoryItemModel(id = id, balanceChange = balanceChange, timeFormatted = timeFormatted, date = date, dateFormatted = dateFormatted, created = created, optionsVisible = optionsVisible)

    override val id: String
    override val balanceChange: Long
    override val timeFormatted: String
    override val date: HistoryDate
    override val dateFormatted: String
    override val created: Long
    override val optionsVisible: Boolean

    /**
     * Takes the seven values in parcel order. The super() call forwards nothing.
     */
    constructor(
        id: String,
        balanceChange: Long,
        timeFormatted: String,
        date: HistoryDate,
        dateFormatted: String,
        created: Long,
        optionsVisible: Boolean
    ) : super() {
        this.id = id
        this.balanceChange = balanceChange
        this.timeFormatted = timeFormatted
        this.date = date
        this.dateFormatted = dateFormatted
        this.created = created
        this.optionsVisible = optionsVisible
    }

    override fun toString(): String {
        return "ReplenishmentGiftBalanceHistoryItemModel(id=$id, balanceChange=$balanceChange, timeFormatted=$timeFormatted, date=$date, dateFormatted=$dateFormatted, created=$created, optionsVisible=$optionsVisible)"
    }

    /**
     * The order of the calls is the contract with createFromParcel, because a Parcel holds only
     * values in sequence and no keys.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(balanceChange)
        dest.writeString(timeFormatted)
        // The date is written by LocalDateParceler at the fourth slot, and readLocalDate reads it
        // from that slot.
        LocalDateParceler.writeStringToParcel(date, dest)
        dest.writeString(dateFormatted)
        dest.writeLong(created)
        // true becomes 1 and false becomes 0. Any non-zero Int decodes to true.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }


    /**
     * Returns 0 because the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Checks identity first, then exact type, then each of the seven fields. The first mismatch
     * returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReplenishmentGiftBalanceHistoryItemModel) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (balanceChange != other.balanceChange) {
            return false
        }
        if (timeFormatted != other.timeFormatted) {
            return false
        }
        if (date != other.date) {
            return false
        }
        if (dateFormatted != other.dateFormatted) {
            return false
        }
        if (created != other.created) {
            return false
        }
        if (optionsVisible != other.optionsVisible) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the 31-based hash over the seven fields that equals compares, so two equal gift
        // entries always hash alike. Arithmetic overflow wraps without error.
        return (((((((((id.hashCode() * 31) + balanceChange.hashCode()) * 31) + timeFormatted.hashCode()) * 31) + date.hashCode()) * 31) + dateFormatted.hashCode()) * 31 + created.hashCode()) * 31 + optionsVisible.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR: Creator<ReplenishmentGiftBalanceHistoryItemModel> =
            object : Creator<ReplenishmentGiftBalanceHistoryItemModel> {
                // The three non-null strings are asserted with !!, so a null in any of them fails
                // here with NullPointerException.
                override fun createFromParcel(
                    source: Parcel
                ): ReplenishmentGiftBalanceHistoryItemModel =
                    ReplenishmentGiftBalanceHistoryItemModel(
                        id = source.readString()!!,
                        balanceChange = source.readLong(),
                        timeFormatted = source.readString()!!,
                        date = LocalDateParceler.readLocalDate(source),
                        dateFormatted = source.readString()!!,
                        created = source.readLong(),
                        optionsVisible = source.readInt() != 0
                    )


                // Allocates an array of nulls of the requested length.
                override fun newArray(
                    size: Int
                ): Array<ReplenishmentGiftBalanceHistoryItemModel?> = arrayOfNulls(size)
            }
    }
}
