/*
 * Parcels a selectable, enableable item that wraps a TargetBriefModel. The target's own fields are
 * written inline with no type header, then selected and enabled follow as ints. createFromParcel
 * must therefore read the target through TargetBriefModel.CREATOR first.
 */
package com.ru.notifications.vk.core.model

import android.os.Parcel
import android.os.Parcelable

import com.ru.notifications.vk.core.model.target.TargetBriefModel

data class VeldaNixItemModel(
    val targetBriefModel: TargetBriefModel,
    val selected: Boolean,
    val enabled: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        targetBriefModel.writeToParcel(this, flags)
        writeInt(if (selected) 1 else 0)
        writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VeldaNixItemModel> {
        override fun createFromParcel(parcel: Parcel): VeldaNixItemModel =
            with(parcel) {
                VeldaNixItemModel(
                    targetBriefModel = TargetBriefModel.CREATOR.createFromParcel(parcel),
                    selected = readInt() != 0,
                    enabled = readInt() != 0
                )
            }

        override fun newArray(size: Int): Array<VeldaNixItemModel?> = arrayOfNulls(size)
    }
}
