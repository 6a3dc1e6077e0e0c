/*
 * Balance history entry for a subscription write-off, tied to a name and an optional photo.
 * writeToParcel and Creator.createFromParcel keep one fixed field order. Equality and hashing
 * cover all nine fields. copy rebuilds the item with a new dateFormatted and the other fields
 * unchanged.
 */
package com.ru.notifications.vk.core.model.balancehistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate

class ActionSubscriptionWriteOffBalanceHistoryItemModel(
    override val id: String,
    override val fullName: String,
    override val photo: String?,
    override val balanceChange: Long,
    override val timeFormatted: String,
    override val date: LocalDate,
    override val dateFormatted: String,
    override val created: Long,
    override val optionsVisible: Boolean
):SubscriptionWriteOffBalanceHistoryItemModel() {
    /**
     * Only dateFormatted can be replaced; every other field is passed through as it is.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = ActionSubscriptionWriteOffBalanceHistoryItemModel(id = id, fullName = fullName, photo = photo, balanceChange = balanceChange, timeFormatted = timeFormatted, date = date, dateFormatted = dateFormatted, created = created, optionsVisible = optionsVisible)

    
    /**
     * Write order must match the read order in Creator exactly, because the parcel has no field
     * names. Moving or adding a field on only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(fullName)
            writeString(photo)
            writeLong(balanceChange)
            writeString(timeFormatted)
            // The date goes through LocalDateParceler, and Creator reads it back with
            // LocalDateParceler.create at this same position, between timeFormatted and
            // dateFormatted.
            with(LocalDateParceler) { date.write(parcel, flags) }
            writeString(dateFormatted)
            writeLong(created)
            // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
            writeInt(if(optionsVisible) 1 else 0)
        }
    }
    override fun describeContents() = 0
    
    companion object {
        @JvmField val CREATOR:Parcelable.Creator<ActionSubscriptionWriteOffBalanceHistoryItemModel>
            = Creator()
    }
    override fun equals(other: Any?) = this===other || (other is ActionSubscriptionWriteOffBalanceHistoryItemModel
            && id==other.id && fullName==other.fullName && photo==other.photo &&
            balanceChange==other.balanceChange && timeFormatted==other.timeFormatted &&
            date==other.date && dateFormatted==other.dateFormatted &&
            created==other.created && optionsVisible==other.optionsVisible)
    /**
     * Fields are folded in with multiplier 31 in declaration order, for example result =
     * 31*result+fullName.hashCode(). A null photo adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31*result+fullName.hashCode()
        result = 31*result+(photo?.hashCode() ?: 0)
        result = 31*result+balanceChange.hashCode()
        result = 31*result+timeFormatted.hashCode()
        result = 31*result+date.hashCode()
        result = 31*result+dateFormatted.hashCode()
        result = 31*result+created.hashCode()
        result = 31*result+optionsVisible.hashCode()
        return result
    }
    override fun toString() = "ActionSubscriptionWriteOffBalanceHistoryItemModel(id=$id, " +
            "fullName=$fullName, photo=$photo, balanceChange=$balanceChange, timeFormatted=" +
            "$timeFormatted, date=$date, dateFormatted=$dateFormatted, created=$created, " +
            "optionsVisible=$optionsVisible)"
    
    class Creator:Parcelable.Creator<ActionSubscriptionWriteOffBalanceHistoryItemModel> {
        /**
         * Non-null fields use readString()!!, so a null in those slots throws
         * NullPointerException. Only photo may come back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            ActionSubscriptionWriteOffBalanceHistoryItemModel(
                parcel.readString()!!,parcel.readString()!!,parcel.readString(),
                parcel.readLong(),parcel.readString()!!,
                LocalDateParceler.create(parcel),parcel.readString()!!,parcel.readLong(),
                parcel.readInt()!=0)
        override fun newArray(size: Int) = arrayOfNulls<ActionSubscriptionWriteOffBalanceHistoryItemModel>(size)
    }
}
