/*
 * Bundles a list of TargetBriefModel items with a separate total count and moves both through an
 * Android Parcel. Each item is nested by calling its own writeToParcel, and read back by calling
 * TargetBriefModel.CREATOR directly. No class name is written, so the reader must already know the
 * element type.
 */
package com.ru.notifications.vk.core.model.target

import android.os.Parcel
import android.os.Parcelable

public data class TargetBriefPaginationListModel(
    val list: ArrayList<TargetBriefModel>,
    val totalCount: Long,
) : Parcelable {
    class Creator : Parcelable.Creator<TargetBriefPaginationListModel> {
        override fun createFromParcel(parcel: Parcel): TargetBriefPaginationListModel {
            // The count written first tells the loop how many items to read. A count of zero
            // yields an empty list, and reading goes straight on to totalCount.
            val targetListSize = parcel.readInt()
            val targetList = ArrayList<TargetBriefModel>(targetListSize)
            for (i in 0 until targetListSize) {
                val target = TargetBriefModel.CREATOR.createFromParcel(parcel)
                targetList.add(target)
            }
            // totalCount is stored separately from list.size and is never checked against it.
            val totalCount = parcel.readLong()
            return TargetBriefPaginationListModel(targetList, totalCount)
        }

        override fun newArray(size: Int): Array<TargetBriefPaginationListModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        for (target in list) {
            target.writeToParcel(dest, flags)
        }
        dest.writeLong(totalCount)
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<TargetBriefPaginationListModel> = Creator()
    }
}
