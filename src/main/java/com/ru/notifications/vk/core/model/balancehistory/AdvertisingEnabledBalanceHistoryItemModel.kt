/*
 * Balance history entry for enabling advertising, with only the common fields plus date and
 * dateFormatted. writeToParcel and Creator share the order id, timeFormatted, date, dateFormatted,
 * created and optionsVisible. Equality and hashing use all six fields, and copy changes only
 * dateFormatted.
 */
package com.ru.notifications.vk.core.model.balancehistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate

class AdvertisingEnabledBalanceHistoryItemModel(
    override val id: String,
    override val timeFormatted: String,
    override val date: LocalDate,
    override val dateFormatted: String,
    override val created: Long,
    override val optionsVisible: Boolean
):BalanceHistoryItemModel() {
    /**
     * Only dateFormatted can be replaced; the other fields are reused as they are.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = AdvertisingEnabledBalanceHistoryItemModel(id = id, timeFormatted = timeFormatted, date = date, dateFormatted = dateFormatted, created = created, optionsVisible = optionsVisible)

    
    /**
     * The parcel carries no field names, so this order must match createFromParcel. A mismatch
     * makes later fields read the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(timeFormatted)
            // LocalDateParceler writes the date here and LocalDateParceler.create reads it back at
            // the same position.
            with(LocalDateParceler) { date.write(parcel, flags) }
            writeString(dateFormatted)
            writeLong(created)
            writeInt(if(optionsVisible) 1 else 0)
        }
    }
    override fun describeContents() = 0
    
    companion object {
        @JvmField val CREATOR:Parcelable.Creator<AdvertisingEnabledBalanceHistoryItemModel>
            = Creator()
    }
    override fun equals(other: Any?) = this===other || (other is AdvertisingEnabledBalanceHistoryItemModel
            && id==other.id && timeFormatted==other.timeFormatted && date==other.date &&
            dateFormatted==other.dateFormatted && created==other.created &&
            optionsVisible==other.optionsVisible)
    /**
     * Multiplier 31 combines all six fields in declaration order, matching the fields equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31*result+timeFormatted.hashCode()
        result = 31*result+date.hashCode()
        result = 31*result+dateFormatted.hashCode()
        result = 31*result+created.hashCode()
        result = 31*result+optionsVisible.hashCode()
        return result
    }
    override fun toString() = "AdvertisingEnabledBalanceHistoryItemModel(id=$id, " +
            "timeFormatted=$timeFormatted, date=$date, dateFormatted=$dateFormatted, created=" +
            "$created, optionsVisible=$optionsVisible)"
    
    class Creator:Parcelable.Creator<AdvertisingEnabledBalanceHistoryItemModel> {
        /**
         * readString()!! throws NullPointerException if a null was stored for id, timeFormatted or
         * dateFormatted.
         */
        override fun createFromParcel(parcel: Parcel) =
            AdvertisingEnabledBalanceHistoryItemModel(parcel.readString()!!,
                parcel.readString()!!,LocalDateParceler.create(parcel),
                parcel.readString()!!,parcel.readLong(),parcel.readInt()!=0)
        override fun newArray(size: Int) =
            arrayOfNulls<AdvertisingEnabledBalanceHistoryItemModel>(size)
    }
}
