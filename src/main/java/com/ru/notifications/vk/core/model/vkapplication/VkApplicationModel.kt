/*
 * Hand-written Parcelable for one VK application. writeToParcel and createFromParcel must list the
 * fields in the same order, because the reader takes the strings back in the order they were
 * written.
 */
package com.ru.notifications.vk.core.model.vkapplication

import android.os.Parcel
import android.os.Parcelable

/**
 * VK application a target was online with. Parcel layout: id, type name, title, icon, groupId.
 */
data class VkApplicationModel(
    val id: String,
    val type: VkApplicationTypeModel,
    val title: String,
    val icon: String?,
    val groupId: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The type travels by constant name, so renaming a constant breaks reading it back, and
        // valueOf throws on an unknown name.
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeString(icon)
        dest.writeString(groupId)
    }

    companion object CREATOR : Parcelable.Creator<VkApplicationModel> {
        /**
         * A null id, type or title slot fails at the !! assertions.
         */
        override fun createFromParcel(parcel: Parcel): VkApplicationModel = VkApplicationModel(
            id = parcel.readString()!!,
            type = VkApplicationTypeModel.valueOf(parcel.readString()!!),
            title = parcel.readString()!!,
            icon = parcel.readString(),
            groupId = parcel.readString(),
        )

        override fun newArray(size: Int): Array<VkApplicationModel?> = arrayOfNulls(size)
    }
}
