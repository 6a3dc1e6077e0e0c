/*
 * Holds one history entry for a tracked profile's photo change: display strings, links, the new
 * photo reference and the fields shared with TargetActionHistoryItemModel. The entry is immutable
 * and travels between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in exactly the same order, because a parcel stores
 * values by position and keeps no names. equals, hashCode and toString cover every constructor
 * property, so two entries are equal only when all of them match. copy rebuilds the entry with a
 * different dateFormatted and passes everything else through.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

/**
 * История изменений фотографии.
 *
 * @property id id элемента
 * @property targetId id отслеживаемого профиля
 * @property targetVkId VK id отслеживаемого профиля
 * @property targetFullName имя и фамилия отслеживаемого профиля (`имя + фамилия`)
 * @property targetSex пол отслеживаемого профиля
 * @property targetPhoto фото отслеживаемого профиля
 * @property titleFormatted заголовок
 * @property subtitleFormatted подзаголовок
 * @property targetVkUserLink ссылка на отслеживаемый профиль
 * @property vkApplicationGroupLink ссылка на группу приложения VK
 * @property audioTitleFormatted отформатированное название аудиозаписи
 * @property audioLink ссылка на аудиозапись
 * @property audioOwnerGroupLink ссылка на группу владельца аудиозаписи
 * @property audioOwnerUserLink ссылка на профиль загрузившего аудиозапись
 */
class PhotoActionHistoryItemModel(
    override val id: String,
    override val targetId: String,
    override val targetVkId: String,
    override val targetFullName: String,
    override val targetSex: SexModel,
    override val targetPhoto: String?,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    /**
     * Ссылка на новую фотографию отслеживаемого профиля.
     */
    val newPhoto: String?,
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
) : TargetActionHistoryItemModel() {
    /**
     * Only dateFormatted can be replaced here; every other property is passed through from this
     * instance, so the new object differs from the old one only in that string. A new constructor
     * parameter without a default must also be added to this call, or the file stops compiling.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = PhotoActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex, targetPhoto = targetPhoto, titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, newPhoto = newPhoto, timeFormatted = timeFormatted, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, vkApplicationGroupLink = vkApplicationGroupLink, audioTitleFormatted = audioTitleFormatted, audioLink = audioLink, audioOwnerGroupLink = audioOwnerGroupLink, audioOwnerUserLink = audioOwnerUserLink, created = created, optionsVisible = optionsVisible)

    //region Parcelable
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The write order is the parcel layout. createFromParcel reads the same twenty fields in
        // the same sequence, so inserting, removing or reordering a line here must be mirrored
        // there, or every later field is read from the wrong slot.
        dest.writeString(id)
        dest.writeString(targetId)
        dest.writeString(targetVkId)
        dest.writeString(targetFullName)
        // The enum is stored by its constant name and turned back with SexModel.valueOf on read,
        // which throws IllegalArgumentException if the name no longer matches a constant.
        dest.writeString(targetSex.name)
        // Nullable strings go through writeString as they are, and the reader keeps them nullable.
        // Non-null fields are read back with !! and throw NullPointerException if their slot holds
        // null.
        dest.writeString(targetPhoto)
        dest.writeString(titleFormatted)
        dest.writeString(subtitleFormatted)
        dest.writeString(newPhoto)
        dest.writeString(timeFormatted)
        // The date is written by LocalDateParceler's write extension, which with(...) brings into
        // scope. LocalDateParceler.create must read it back at this same position, between
        // timeFormatted and dateFormatted.
        with(LocalDateParceler) { date.write(dest, flags) }
        dest.writeString(dateFormatted)
        dest.writeString(targetVkUserLink)
        dest.writeString(vkApplicationGroupLink)
        dest.writeString(audioTitleFormatted)
        dest.writeString(audioLink)
        dest.writeString(audioOwnerGroupLink)
        dest.writeString(audioOwnerUserLink)
        dest.writeLong(created)
        // The flag is stored as the int 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<PhotoActionHistoryItemModel> {
                // Each readString consumes the next slot, so the argument order below is the read
                // order and must match writeToParcel field by field.
                override fun createFromParcel(parcel: Parcel) =
                    PhotoActionHistoryItemModel(
                        id = parcel.readString()!!,
                        targetId = parcel.readString()!!,
                        targetVkId = parcel.readString()!!,
                        targetFullName = parcel.readString()!!,
                        targetSex = parcel.readString()!!.let(SexModel::valueOf),
                        targetPhoto = parcel.readString(),
                        titleFormatted = parcel.readString()!!,
                        subtitleFormatted = parcel.readString()!!,
                        newPhoto = parcel.readString(),
                        timeFormatted = parcel.readString()!!,
                        date = LocalDateParceler.create(parcel),
                        dateFormatted = parcel.readString()!!,
                        targetVkUserLink = parcel.readString(),
                        vkApplicationGroupLink = parcel.readString(),
                        audioTitleFormatted = parcel.readString(),
                        audioLink = parcel.readString(),
                        audioOwnerGroupLink = parcel.readString(),
                        audioOwnerUserLink = parcel.readString(),
                        created = parcel.readLong(),
                        optionsVisible = parcel.readInt() != 0,
                    )

                // Returns an array of nulls of the requested size, as Parcelable.Creator requires
                // for arrays of this type.
                override fun newArray(size: Int) = arrayOfNulls<PhotoActionHistoryItemModel>(size)
            }
    }
    //endregion

    //region Object
    override fun equals(other: Any?) =
        when {
            // When both sides are the same reference, this returns true before any field
            // comparison.
            this === other -> true
            // Rejects null and other types, and smart-casts other so the checks below can read its
            // fields. Because the class is final, only instances of exactly this class get past
            // this check.
            other !is PhotoActionHistoryItemModel -> false
            // Each property is compared with ==, which treats two nulls as equal, and the first
            // mismatch returns false.
            id != other.id -> false
            targetId != other.targetId -> false
            targetVkId != other.targetVkId -> false
            targetFullName != other.targetFullName -> false
            targetSex != other.targetSex -> false
            targetPhoto != other.targetPhoto -> false
            titleFormatted != other.titleFormatted -> false
            subtitleFormatted != other.subtitleFormatted -> false
            newPhoto != other.newPhoto -> false
            timeFormatted != other.timeFormatted -> false
            date != other.date -> false
            dateFormatted != other.dateFormatted -> false
            targetVkUserLink != other.targetVkUserLink -> false
            vkApplicationGroupLink != other.vkApplicationGroupLink -> false
            audioTitleFormatted != other.audioTitleFormatted -> false
            audioLink != other.audioLink -> false
            audioOwnerGroupLink != other.audioOwnerGroupLink -> false
            audioOwnerUserLink != other.audioOwnerUserLink -> false
            created != other.created -> false
            optionsVisible != other.optionsVisible -> false
            else -> true
        }

    /**
     * Combines the same twenty properties that equals compares, so equal entries always produce
     * the same hash.
     */
    override fun hashCode(): Int {
        // Each following step multiplies by 31 and adds the next hash, and Int overflow wraps
        // silently. For example, if id hashes to 1 and targetId to 2, the result after the next
        // line is 31 * 1 + 2 = 33.
        var result = id.hashCode()
        result = 31 * result + targetId.hashCode()
        result = 31 * result + targetVkId.hashCode()
        result = 31 * result + targetFullName.hashCode()
        result = 31 * result + targetSex.hashCode()
        // A null value contributes 0 through Kotlin's Any?.hashCode(), so nullable properties
        // never throw here.
        result = 31 * result + targetPhoto.hashCode()
        result = 31 * result + titleFormatted.hashCode()
        result = 31 * result + subtitleFormatted.hashCode()
        result = 31 * result + newPhoto.hashCode()
        result = 31 * result + timeFormatted.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + dateFormatted.hashCode()
        result = 31 * result + targetVkUserLink.hashCode()
        result = 31 * result + vkApplicationGroupLink.hashCode()
        result = 31 * result + audioTitleFormatted.hashCode()
        result = 31 * result + audioLink.hashCode()
        result = 31 * result + audioOwnerGroupLink.hashCode()
        result = 31 * result + audioOwnerUserLink.hashCode()
        // Long.hashCode folds the high and low 32 bits of the value into an Int.
        result = 31 * result + created.hashCode()
        result = 31 * result + optionsVisible.hashCode()
        return result
    }

    /**
     * Prints every property in constructor order, including names and links.
     */
    override fun toString(): String =
        "PhotoActionHistoryItemModel(id=$id, targetId=$targetId, targetVkId=$targetVkId, " +
            "targetFullName=$targetFullName, targetSex=$targetSex, targetPhoto=$targetPhoto, " +
            "titleFormatted=$titleFormatted, subtitleFormatted=$subtitleFormatted, " +
            "newPhoto=$newPhoto, timeFormatted=$timeFormatted, " +
            "date=$date, dateFormatted=$dateFormatted, " +
            "targetVkUserLink=$targetVkUserLink, vkApplicationGroupLink=$vkApplicationGroupLink, " +
            "audioTitleFormatted=$audioTitleFormatted, audioLink=$audioLink, " +
            "audioOwnerGroupLink=$audioOwnerGroupLink, audioOwnerUserLink=$audioOwnerUserLink, " +
            "created=$created, " +
            "optionsVisible=$optionsVisible" +
            ")"
    //endregion
}
