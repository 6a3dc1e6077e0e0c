/*
 * Holds one history entry pairing a target's current sex with a newSex value, plus display text,
 * the date and optional audio and link fields. It is Parcelable: writeToParcel writes each field
 * in a fixed order, and the private Parcel constructor, reached through the CREATOR companion,
 * reads them back in that same order, so both lists must always change together.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

data class SexActionHistoryItemModel(
    override val id: String,
    override val targetId: String,
    override val targetVkId: String,
    override val targetFullName: String,
    override val targetSex: SexModel,
    override val targetPhoto: String?,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    val newSex: SexModel,
    override val timeFormatted: String,
    override val date: HistoryDate,
    override val dateFormatted: String,
    override val targetVkUserLink: String?,
    override val vkApplicationGroupLink: String?,
    override val audioTitleFormatted: String?,
    override val audioLink: String?,
    override val audioOwnerGroupLink: String?,
    override val audioOwnerUserLink: String?,
    override val created: Long,
    override val optionsVisible: Boolean,
) : TargetActionHistoryItemModel(), Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Non-null slots use !!, so a
     * null there throws NullPointerException, and SexModel.valueOf throws IllegalArgumentException
     * when the stored name matches no constant.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        SexModel.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        SexModel.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        LocalDateParceler.readLocalDate(parcel),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(targetId)
        parcel.writeString(targetVkId)
        parcel.writeString(targetFullName)
        // Enum values travel as their constant names, so renaming a SexModel constant makes the
        // matching valueOf read fail.
        parcel.writeString(targetSex.name)
        parcel.writeString(targetPhoto)
        parcel.writeString(titleFormatted)
        parcel.writeString(subtitleFormatted)
        parcel.writeString(newSex.name)
        parcel.writeString(timeFormatted)
        LocalDateParceler.writeLocalDate(date, parcel)
        parcel.writeString(dateFormatted)
        parcel.writeString(targetVkUserLink)
        parcel.writeString(vkApplicationGroupLink)
        parcel.writeString(audioTitleFormatted)
        parcel.writeString(audioLink)
        parcel.writeString(audioOwnerGroupLink)
        parcel.writeString(audioOwnerUserLink)
        parcel.writeLong(created)
        // The Boolean is stored as an Int, 1 for true and 0 for false; the reading side treats any
        // non-zero value as true.
        parcel.writeInt(if (optionsVisible) 1 else 0)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR makes it compile to the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<SexActionHistoryItemModel> {
        override fun createFromParcel(parcel: Parcel) =
            SexActionHistoryItemModel(parcel)

        override fun newArray(size: Int) =
            arrayOfNulls<SexActionHistoryItemModel?>(size)
    }
}
