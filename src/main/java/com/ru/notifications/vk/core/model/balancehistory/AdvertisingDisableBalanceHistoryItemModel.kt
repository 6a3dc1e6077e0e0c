/*
 * Balance history entry for disabling advertising, carrying a Long daysChange. It extends
 * BalanceHistoryItemModel directly, not the balanceChange branch. The parcel layout is id,
 * daysChange, timeFormatted, date, dateFormatted, created and optionsVisible, and Creator reads
 * them in that same order. Equality and hashing use all seven fields.
 */
package com.ru.notifications.vk.core.model.balancehistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate

class AdvertisingDisableBalanceHistoryItemModel(
    override val id: String,
    val daysChange: Long,
    override val timeFormatted: String,
    override val date: LocalDate,
    override val dateFormatted: String,
    override val created: Long,
    override val optionsVisible: Boolean
):BalanceHistoryItemModel() {
    /**
     * Builds a new item in which only dateFormatted may differ.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = AdvertisingDisableBalanceHistoryItemModel(id = id, daysChange = daysChange, timeFormatted = timeFormatted, date = date, dateFormatted = dateFormatted, created = created, optionsVisible = optionsVisible)

    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            // daysChange sits right after id in the parcel, and the reader's second value,
            // readLong, depends on that position.
            writeLong(daysChange)
            writeString(timeFormatted)
            // The date is handled by LocalDateParceler on both sides at this position.
            with(LocalDateParceler) { date.write(parcel, flags) }
            writeString(dateFormatted)
            writeLong(created)
            // Stored as 1 or 0, and read back as true for any non-zero value.
            writeInt(if(optionsVisible) 1 else 0)
        }
    }
    override fun describeContents() = 0
    
    companion object {
        @JvmField val CREATOR:Parcelable.Creator<AdvertisingDisableBalanceHistoryItemModel>
            = Creator()
    }
    override fun equals(other: Any?) = this===other || (other is AdvertisingDisableBalanceHistoryItemModel
            && id==other.id && daysChange==other.daysChange && timeFormatted==other.timeFormatted &&
            date==other.date && dateFormatted==other.dateFormatted && created==other.created &&
            optionsVisible==other.optionsVisible)
    /**
     * Each field is mixed in with multiplier 31 in declaration order, so hashing stays consistent
     * with equals over the same seven fields.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31*result+daysChange.hashCode()
        result = 31*result+timeFormatted.hashCode()
        result = 31*result+date.hashCode()
        result = 31*result+dateFormatted.hashCode()
        result = 31*result+created.hashCode()
        result = 31*result+optionsVisible.hashCode()
        return result
    }
    override fun toString() = "AdvertisingDisableBalanceHistoryItemModel(id=$id, daysChange=" +
            "$daysChange, timeFormatted=$timeFormatted, date=$date, dateFormatted=$dateFormatted, " +
            "created=$created, optionsVisible=$optionsVisible)"
    
    class Creator:Parcelable.Creator<AdvertisingDisableBalanceHistoryItemModel> {
        /**
         * Reads in exact write order. A null in the id, timeFormatted or dateFormatted slots makes
         * !! throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) =
            AdvertisingDisableBalanceHistoryItemModel(parcel.readString()!!,
                parcel.readLong(),parcel.readString()!!,LocalDateParceler.create(parcel),
                parcel.readString()!!,parcel.readLong(),parcel.readInt()!=0)
        override fun newArray(size: Int) =
            arrayOfNulls<AdvertisingDisableBalanceHistoryItemModel>(size)
    }
}
