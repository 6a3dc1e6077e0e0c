/*
 * Holds one balance-history entry as an immutable value: an id, a full name, an optional photo, a
 * balance change, time and date texts, a date, a creation value and an options flag. Objects are
 * built through the constructor, or through copy, which swaps only the date label. writeToParcel
 * and CREATOR.createFromParcel are a matched pair that handle the nine fields in one fixed order.
 * Adding, removing or reordering a field means changing both of them, and also equals, hashCode
 * and toString.
 */
package com.ru.notifications.vk.core.model.balancehistory

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

class FriendSubscriptionWriteOffBalanceHistoryItemModel : SubscriptionWriteOffBalanceHistoryItemModel, Parcelable {

    /**
     * Only dateFormatted can be replaced and the other eight values pass through unchanged. For
     * example, copy("Yesterday") gives an object that differs from this one in that label alone;
     * date itself stays the same.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = FriendSubscriptionWriteOffBalanceHistoryItemModel(id = id, fullName = fullName, photo = photo, balanceChange = balanceChange, timeFormatted = timeFormatted, date = date, dateFormatted = dateFormatted, created = created, optionsVisible = optionsVisible)

    override val id: String
    override val fullName: String
    /**
     * This is the only nullable field. It is written and read without a null assertion, while the
     * other strings are asserted with !! on read.
     */
    override val photo: String?
    override val balanceChange: Long
    override val timeFormatted: String
    override val date: HistoryDate
    override val dateFormatted: String
    override val created: Long
    override val optionsVisible: Boolean

    /**
     * Each field is assigned exactly once here. The super() call passes no arguments, so nothing
     * reaches the parent type through this constructor.
     */
    constructor(
        id: String,
        fullName: String,
        photo: String?,
        balanceChange: Long,
        timeFormatted: String,
        date: HistoryDate,
        dateFormatted: String,
        created: Long,
        optionsVisible: Boolean
    ) : super() {
        this.id = id
        this.fullName = fullName
        this.photo = photo
        this.balanceChange = balanceChange
        this.timeFormatted = timeFormatted
        this.date = date
        this.dateFormatted = dateFormatted
        this.created = created
        this.optionsVisible = optionsVisible
    }

    override fun toString(): String {
        return "FriendSubscriptionWriteOffBalanceHistoryItemModel(id=$id, fullName=$fullName, photo=${photo}, balanceChange=$balanceChange, timeFormatted=$timeFormatted, date=$date, dateFormatted=$dateFormatted, created=$created, optionsVisible=$optionsVisible)"
    }

    /**
     * A Parcel stores bare values with no field names, so createFromParcel must read in exactly
     * this order: id, fullName, photo, balanceChange, timeFormatted, date, dateFormatted, created,
     * optionsVisible. Swapping two writes would hand one field's data to another.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(fullName)
        dest.writeString(photo)
        dest.writeLong(balanceChange)
        dest.writeString(timeFormatted)
        // The date sits in the sixth slot and is handled by LocalDateParceler. The reader calls
        // LocalDateParceler.readLocalDate at the same position.
        LocalDateParceler.writeStringToParcel(date, dest)
        dest.writeString(dateFormatted)
        dest.writeLong(created)
        // A Parcel has no Boolean slot used here, so the flag is stored as 1 or 0, and the reader
        // treats any non-zero Int as true.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }


    /**
     * Returns 0, which means the parcel needs no special handling such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Two objects are equal when all nine fields match. Because the class is final, the is check
     * also rejects a group entry whose field values are identical.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FriendSubscriptionWriteOffBalanceHistoryItemModel) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (fullName != other.fullName) {
            return false
        }
        if (photo != other.photo) {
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
        // Uses the 31-based polynomial over the same nine fields that equals compares, so equal
        // objects always hash alike. A null photo adds 0, and Int overflow wraps silently. The
        // last term is added without a multiplier, so flipping only optionsVisible shifts the
        // result by 6 (1231 for true against 1237 for false on the JVM).
        return (((((((((((((id.hashCode() * 31) + fullName.hashCode()) * 31) + (photo?.hashCode() ?: 0)) * 31) + balanceChange.hashCode()) * 31) + timeFormatted.hashCode()) * 31) + date.hashCode()) * 31) + dateFormatted.hashCode()) * 31 + created.hashCode()) * 31 + optionsVisible.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR: Creator<FriendSubscriptionWriteOffBalanceHistoryItemModel> =
            object : Creator<FriendSubscriptionWriteOffBalanceHistoryItemModel> {
                // The !! assertions mean that a null in id, fullName, timeFormatted or
                // dateFormatted throws NullPointerException here rather than producing an object
                // with a missing value.
                override fun createFromParcel(
                    source: Parcel
                ): FriendSubscriptionWriteOffBalanceHistoryItemModel =
                    FriendSubscriptionWriteOffBalanceHistoryItemModel(
                        id = source.readString()!!,
                        fullName = source.readString()!!,
                        photo = source.readString(),
                        balanceChange = source.readLong(),
                        timeFormatted = source.readString()!!,
                        date = LocalDateParceler.readLocalDate(source),
                        dateFormatted = source.readString()!!,
                        created = source.readLong(),
                        optionsVisible = source.readInt() != 0
                    )


                // Returns a null-filled array of the requested size, for the caller to populate.
                override fun newArray(
                    size: Int
                ): Array<FriendSubscriptionWriteOffBalanceHistoryItemModel?> =
                    arrayOfNulls(size)
            }
    }
}
