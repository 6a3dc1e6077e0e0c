/*
 * Holds one subscription entry for SubscriptionTargetAddModel: a SubscriptionModel value, three
 * texts, a per-day price and three flags. It moves that entry through an Android Parcel.
 * writeToParcel and Creator.createFromParcel must keep the same field order, because a Parcel
 * stores only raw values and no field names.
 */
package com.ru.notifications.vk.core.model.subscriptiontargetadd

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SubscriptionModel

public data class SubscriptionTargetAddModel(
    val subscription: SubscriptionModel,
    val title: String,
    val subtitle: String,
    val description: String,
    val pricePerDay: Long,
    val alert: Boolean,
    val checked: Boolean,
    val enabled: Boolean,
) : Parcelable {
    class Creator : Parcelable.Creator<SubscriptionTargetAddModel> {
        override fun createFromParcel(parcel: Parcel): SubscriptionTargetAddModel {
            // The enum travels as its name. valueOf throws IllegalArgumentException if that name
            // matches no SubscriptionModel constant, and the !! throws if a null string is read at
            // this position.
            val subscription = SubscriptionModel.valueOf(parcel.readString()!!)
            val title = parcel.readString()!!
            val subtitle = parcel.readString()!!
            val description = parcel.readString()!!
            val pricePerDay = parcel.readLong()
            // Booleans travel as ints, and any nonzero value reads as true. This matches the 1 or
            // 0 written by writeToParcel.
            val alert = parcel.readInt() != 0
            val checked = parcel.readInt() != 0
            val enabled = parcel.readInt() != 0
            return SubscriptionTargetAddModel(subscription, title, subtitle, description, pricePerDay, alert, checked, enabled)
        }

        override fun newArray(size: Int): Array<SubscriptionTargetAddModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here is the read order in createFromParcel: name, title, subtitle,
        // description, pricePerDay, then alert, checked and enabled.
        dest.writeString(subscription.name)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(description)
        dest.writeLong(pricePerDay)
        dest.writeInt(if (alert) 1 else 0)
        dest.writeInt(if (checked) 1 else 0)
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SubscriptionTargetAddModel> = Creator()
    }
}
