/*
 * Holds a target's subscription state for one kind of setting: two lists of disabled setting ids,
 * a count of available settings and status flags. The constructor and writeToParcel share one
 * fixed field order. The id type ID is generic, so each element goes through writeParcelable,
 * which records its concrete class, and is restored with this class's class loader and an
 * unchecked cast. Because of that, CREATOR always builds a
 * TargetSubscriptionStateModel<TargetSettingIdModel>, whatever ID was used when writing.
 */
package com.ru.notifications.vk.core.model.target

import android.os.Parcel
import android.os.Parcelable

import com.ru.notifications.vk.core.model.targetsetting.TargetSettingIdModel

data class TargetSubscriptionStateModel<ID : TargetSettingIdModel>(
    val notificationSettingDisabledIdList: List<ID>,
    val historySettingDisabledIdList: List<ID>,
    val settingsAvailableCount: Int,
    val processing: Boolean,
    val enabled: Boolean,
    val expired: Boolean?,
    val vkAccessUnavailableNotified: Long?,
) : Parcelable {
    /**
     * Each list is read as a size int followed by that many parcelables, in the same order
     * writeToParcel emits them.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        notificationSettingDisabledIdList = parcel.readInt().let { size ->
            ArrayList<ID>(size).also {
                repeat(size) { _ ->
                    it += parcel.readParcelable<Parcelable>(TargetSubscriptionStateModel::class.java.classLoader) as ID
                }
            }
        },
        historySettingDisabledIdList = parcel.readInt().let { size ->
            ArrayList<ID>(size).also {
                repeat(size) { _ ->
                    it += parcel.readParcelable<Parcelable>(TargetSubscriptionStateModel::class.java.classLoader) as ID
                }
            }
        },
        settingsAvailableCount = parcel.readInt(),
        processing = parcel.readInt() != 0,
        enabled = parcel.readInt() != 0,
        expired = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        vkAccessUnavailableNotified = if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(notificationSettingDisabledIdList.size)
        // Every id must implement Parcelable, or this cast throws ClassCastException.
        // writeParcelable stores each element's class name so readParcelable can rebuild the
        // concrete type.
        notificationSettingDisabledIdList.forEach { dest.writeParcelable(it as Parcelable, flags) }
        dest.writeInt(historySettingDisabledIdList.size)
        historySettingDisabledIdList.forEach { dest.writeParcelable(it as Parcelable, flags) }
        dest.writeInt(settingsAvailableCount)
        dest.writeInt(if (processing) 1 else 0)
        dest.writeInt(if (enabled) 1 else 0)
        // expired = true writes 1 then 1, and null writes a single 0. The reader takes the second
        // int only after a non-zero flag.
        if (expired == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (expired) 1 else 0)
        }
        if (vkAccessUnavailableNotified == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(vkAccessUnavailableNotified)
        }
    }

    companion object CREATOR : Parcelable.Creator<TargetSubscriptionStateModel<*>> {
        override fun createFromParcel(parcel: Parcel) = TargetSubscriptionStateModel<TargetSettingIdModel>(parcel)

        override fun newArray(size: Int) = arrayOfNulls<TargetSubscriptionStateModel<*>?>(size)
    }
}
