/*
 * Holds one balance-history entry of seven immutable values: id, balance change, time text, date,
 * date label, creation value and an options flag. It has no name or photo. The copy method
 * rebuilds it with only a new date label, and equals and hashCode cover the same seven fields.
 * Parcel writing and reading form a matched sequence, so the field order in writeToParcel and
 * createFromParcel must stay the same.
 */
package com.ru.notifications.vk.core.model.balancehistory

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

class ReplenishmentAdvertisingBalanceHistoryItemModel : ReplenishmentBalanceHistoryItemModel, Parcelable {

    /**
     * Only dateFormatted can change, and the remaining six fields are carried over as they are.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = ReplenishmentAdvertisingBalanceHistoryItemModel(id = id, balanceChange = balanceChange, timeFormatted = timeFormatted, date = date, dateFormatted = dateFormatted, created = created, optionsVisible = optionsVisible)

    override val id: String
    override val balanceChange: Long
    override val timeFormatted: String
    override val date: HistoryDate
    override val dateFormatted: String
    override val created: Long
    override val optionsVisible: Boolean

    /**
     * Takes the seven values in the same order the parcel uses and calls the parent constructor
     * with no arguments.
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
        return "ReplenishmentAdvertisingBalanceHistoryItemModel(id=$id, balanceChange=$balanceChange, timeFormatted=$timeFormatted, date=$date, dateFormatted=$dateFormatted, created=$created, optionsVisible=$optionsVisible)"
    }

    /**
     * Writes seven values in a fixed order with no field names. createFromParcel reads them back
     * in that same order, so reordering one side breaks every value after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(balanceChange)
        dest.writeString(timeFormatted)
        // LocalDateParceler handles the date at the fourth slot, and readLocalDate reads it at the
        // same slot.
        LocalDateParceler.writeStringToParcel(date, dest)
        dest.writeString(dateFormatted)
        dest.writeLong(created)
        // The flag is written as 1 or 0 and read back as true whenever the stored Int is non-zero.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }


    /**
     * Returns 0 because no special objects need to be flagged.
     */
    override fun describeContents(): Int = 0

    /**
     * Matches only objects of this exact type whose seven fields are all equal. The gift entry is
     * a separate class, so a gift entry with identical values is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReplenishmentAdvertisingBalanceHistoryItemModel) {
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
        // Combines the seven field hashes with the multiplier 31, so it always agrees with equals.
        // Int overflow wraps silently. The options flag is the final addend, so it moves the
        // result by 1231 or 1237.
        return (((((((((id.hashCode() * 31) + balanceChange.hashCode()) * 31) + timeFormatted.hashCode()) * 31) + date.hashCode()) * 31) + dateFormatted.hashCode()) * 31 + created.hashCode()) * 31 + optionsVisible.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR: Creator<ReplenishmentAdvertisingBalanceHistoryItemModel> =
            object : Creator<ReplenishmentAdvertisingBalanceHistoryItemModel> {
                // id, timeFormatted and dateFormatted are asserted non-null with !!. A parcel
                // carrying null in any of them throws here.
                override fun createFromParcel(
                    source: Parcel
                ): ReplenishmentAdvertisingBalanceHistoryItemModel =
                    ReplenishmentAdvertisingBalanceHistoryItemModel(
                        id = source.readString()!!,
                        balanceChange = source.readLong(),
                        timeFormatted = source.readString()!!,
                        date = LocalDateParceler.readLocalDate(source),
                        dateFormatted = source.readString()!!,
                        created = source.readLong(),
                        optionsVisible = source.readInt() != 0
                    )


                // Returns an array of nulls of the given size.
                override fun newArray(
                    size: Int
                ): Array<ReplenishmentAdvertisingBalanceHistoryItemModel?> = arrayOfNulls(size)
            }
    }
}
