/*
 * Stores one balance-history entry made of nine immutable values, with value-based equality and
 * Android Parcel support. New objects come from the constructor, or from copy, which only replaces
 * the formatted date. The writeToParcel method and the CREATOR reader must agree on field order
 * and types, because the Parcel keeps no names. Any change to the field list must be carried into
 * both of them, and into equals, hashCode and toString.
 */
package com.ru.notifications.vk.core.model.balancehistory

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

class GroupSubscriptionWriteOffBalanceHistoryItemModel : SubscriptionWriteOffBalanceHistoryItemModel, Parcelable {

    /**
     * Rebuilds the object with a new dateFormatted and every other field unchanged. copy() with no
     * argument yields an equal but separate instance.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = GroupSubscriptionWriteOffBalanceHistoryItemModel(id = id, fullName = fullName, photo = photo, balanceChange = balanceChange, timeFormatted = timeFormatted, date = date, dateFormatted = dateFormatted, created = created, optionsVisible = optionsVisible)

    override val id: String
    override val fullName: String
    /**
     * This value may be null. writeString accepts null and readString returns it, so the value is
     * passed through as-is.
     */
    override val photo: String?
    override val balanceChange: Long
    override val timeFormatted: String
    override val date: HistoryDate
    override val dateFormatted: String
    override val created: Long
    override val optionsVisible: Boolean

    /**
     * Assigns the nine values one to one. The parent constructor receives nothing.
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
        return "GroupSubscriptionWriteOffBalanceHistoryItemModel(id=$id, fullName=$fullName, photo=${photo}, balanceChange=$balanceChange, timeFormatted=$timeFormatted, date=$date, dateFormatted=$dateFormatted, created=$created, optionsVisible=$optionsVisible)"
    }

    /**
     * The nine fields are written in declaration order. createFromParcel depends on that same
     * order, so any change here must be repeated there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(fullName)
        dest.writeString(photo)
        dest.writeLong(balanceChange)
        dest.writeString(timeFormatted)
        // The sixth value goes through LocalDateParceler, and readLocalDate consumes it at the
        // same point when reading.
        LocalDateParceler.writeStringToParcel(date, dest)
        dest.writeString(dateFormatted)
        dest.writeLong(created)
        // Stored as 1 for true and 0 for false, then decoded on read as readInt() != 0.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }


    /**
     * Returns 0 because there are no special parcel contents to flag.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares all nine fields after an identity shortcut. A friend entry with the same values is
     * still unequal, because it fails the type check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GroupSubscriptionWriteOffBalanceHistoryItemModel) {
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
        // Folds the nine field hashes with the multiplier 31, treating a null photo as 0. For
        // example, if only created changes from 5 to 6, the hash rises by 31, since Long.hashCode
        // of a small positive value is the value itself.
        return (((((((((((((id.hashCode() * 31) + fullName.hashCode()) * 31) + (photo?.hashCode() ?: 0)) * 31) + balanceChange.hashCode()) * 31) + timeFormatted.hashCode()) * 31) + date.hashCode()) * 31) + dateFormatted.hashCode()) * 31 + created.hashCode()) * 31 + optionsVisible.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR: Creator<GroupSubscriptionWriteOffBalanceHistoryItemModel> =
            object : Creator<GroupSubscriptionWriteOffBalanceHistoryItemModel> {
                // Reads the fields in the writer's order. A null where a non-null string is
                // expected fails immediately at the !! assertion.
                override fun createFromParcel(
                    source: Parcel
                ): GroupSubscriptionWriteOffBalanceHistoryItemModel =
                    GroupSubscriptionWriteOffBalanceHistoryItemModel(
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


                // Creates an array of nulls with the given length.
                override fun newArray(
                    size: Int
                ): Array<GroupSubscriptionWriteOffBalanceHistoryItemModel?> = arrayOfNulls(size)
            }
    }
}
