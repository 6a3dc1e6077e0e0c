/*
 * Holds one history entry recording that a tracked profile changed its short name, keeping both
 * the old value (screenName) and the new one (newScreenName) next to the display strings, links
 * and shared fields of TargetActionHistoryItemModel. The entry is immutable and is passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel rely on a
 * matching positional order of twenty-one fields. equals, hashCode and toString cover every
 * constructor property, and copy swaps in only a new dateFormatted.
 */
package com.ru.notifications.vk.core.model.actionhistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.parceler.LocalDateParceler
import kotlinx.datetime.LocalDate as HistoryDate

/**
 * История изменений короткого имени.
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
class ScreenNameChangeActionHistoryItemModel(
    override val id: String,
    override val targetId: String,
    override val targetVkId: String,
    override val targetFullName: String,
    override val targetSex: SexModel,
    override val targetPhoto: String?,
    override val titleFormatted: String,
    override val subtitleFormatted: String,
    /**
     * Старое короткое имя.
     */
    val screenName: String,
    /**
     * Новое короткое имя.
     */
    val newScreenName: String,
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
     * Every argument except dateFormatted is taken from this instance, so the old and new short
     * names stay paired. Adding a constructor parameter without a default breaks this call until
     * it is listed here.
     */
    fun copy(dateFormatted: String = this.dateFormatted) = ScreenNameChangeActionHistoryItemModel(id = id, targetId = targetId, targetVkId = targetVkId, targetFullName = targetFullName, targetSex = targetSex, targetPhoto = targetPhoto, titleFormatted = titleFormatted, subtitleFormatted = subtitleFormatted, screenName = screenName, newScreenName = newScreenName, timeFormatted = timeFormatted, date = date, dateFormatted = dateFormatted, targetVkUserLink = targetVkUserLink, vkApplicationGroupLink = vkApplicationGroupLink, audioTitleFormatted = audioTitleFormatted, audioLink = audioLink, audioOwnerGroupLink = audioOwnerGroupLink, audioOwnerUserLink = audioOwnerUserLink, created = created, optionsVisible = optionsVisible)

    //region Parcelable
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // These twenty-one writes define the parcel layout, and createFromParcel reads the same
        // fields in the same order. A new field has to be added at matching positions in both
        // places, otherwise each following value lands in the wrong property.
        dest.writeString(id)
        dest.writeString(targetId)
        dest.writeString(targetVkId)
        dest.writeString(targetFullName)
        // The sex is written as the enum constant's name. On read, SexModel.valueOf turns it back
        // and throws IllegalArgumentException for an unknown name.
        dest.writeString(targetSex.name)
        dest.writeString(targetPhoto)
        dest.writeString(titleFormatted)
        dest.writeString(subtitleFormatted)
        // The old name is written before the new one. Swapping these two lines without swapping
        // the reads would silently exchange the values, because both are plain strings.
        dest.writeString(screenName)
        dest.writeString(newScreenName)
        dest.writeString(timeFormatted)
        // The date is encoded by LocalDateParceler, and LocalDateParceler.create must read it at
        // the same position, right after timeFormatted.
        with(LocalDateParceler) { date.write(dest, flags) }
        dest.writeString(dateFormatted)
        dest.writeString(targetVkUserLink)
        dest.writeString(vkApplicationGroupLink)
        dest.writeString(audioTitleFormatted)
        dest.writeString(audioLink)
        dest.writeString(audioOwnerGroupLink)
        dest.writeString(audioOwnerUserLink)
        dest.writeLong(created)
        // The boolean travels as the int 1 or 0 and is restored as true for any non-zero value.
        dest.writeInt(if (optionsVisible) 1 else 0)
    }

    /**
     * Zero states that no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ScreenNameChangeActionHistoryItemModel> {
                // Non-null properties are read with !!, so a null in their slot throws
                // NullPointerException. Nullable ones accept null as it was written.
                override fun createFromParcel(parcel: Parcel) =
                    ScreenNameChangeActionHistoryItemModel(
                        id = parcel.readString()!!,
                        targetId = parcel.readString()!!,
                        targetVkId = parcel.readString()!!,
                        targetFullName = parcel.readString()!!,
                        targetSex = parcel.readString()!!.let(SexModel::valueOf),
                        targetPhoto = parcel.readString(),
                        titleFormatted = parcel.readString()!!,
                        subtitleFormatted = parcel.readString()!!,
                        screenName = parcel.readString()!!,
                        newScreenName = parcel.readString()!!,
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

                // Gives an array of the requested size filled with nulls, which Parcelable.Creator
                // callers then populate.
                override fun newArray(size: Int) = arrayOfNulls<ScreenNameChangeActionHistoryItemModel>(size)
            }
    }
    //endregion

    //region Object
    override fun equals(other: Any?) =
        when {
            // The same reference is equal at once, so no fields are compared.
            this === other -> true
            // Fails for null or any other type. It also smart-casts other for the field checks
            // below, and because the class is final, only exact instances pass.
            other !is ScreenNameChangeActionHistoryItemModel -> false
            id != other.id -> false
            targetId != other.targetId -> false
            targetVkId != other.targetVkId -> false
            targetFullName != other.targetFullName -> false
            targetSex != other.targetSex -> false
            targetPhoto != other.targetPhoto -> false
            titleFormatted != other.titleFormatted -> false
            subtitleFormatted != other.subtitleFormatted -> false
            // The two names are each compared with their own counterpart. An entry with screenName
            // "a" and newScreenName "b" is therefore not equal to one with the values swapped.
            screenName != other.screenName -> false
            newScreenName != other.newScreenName -> false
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
     * Hashes exactly the properties that equals compares, keeping equal entries in the same hash
     * bucket.
     */
    override fun hashCode(): Int {
        // Each following line computes 31 * result + nextHash with wrapping Int arithmetic. For
        // example, hashes 1 and 2 for id and targetId give 33 after the next line.
        var result = id.hashCode()
        result = 31 * result + targetId.hashCode()
        result = 31 * result + targetVkId.hashCode()
        result = 31 * result + targetFullName.hashCode()
        result = 31 * result + targetSex.hashCode()
        // A null targetPhoto contributes 0 through Kotlin's Any?.hashCode(), so it hashes without
        // throwing.
        result = 31 * result + targetPhoto.hashCode()
        result = 31 * result + titleFormatted.hashCode()
        result = 31 * result + subtitleFormatted.hashCode()
        // The positional weighting by 31 means that swapping the values of screenName and
        // newScreenName usually changes the hash.
        result = 31 * result + screenName.hashCode()
        result = 31 * result + newScreenName.hashCode()
        result = 31 * result + timeFormatted.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + dateFormatted.hashCode()
        result = 31 * result + targetVkUserLink.hashCode()
        result = 31 * result + vkApplicationGroupLink.hashCode()
        result = 31 * result + audioTitleFormatted.hashCode()
        result = 31 * result + audioLink.hashCode()
        result = 31 * result + audioOwnerGroupLink.hashCode()
        result = 31 * result + audioOwnerUserLink.hashCode()
        // created is a Long, and Long.hashCode folds its upper and lower 32 bits into one Int.
        result = 31 * result + created.hashCode()
        result = 31 * result + optionsVisible.hashCode()
        return result
    }

    /**
     * Lists every property by name in constructor order, including the old and new short names.
     */
    override fun toString(): String =
        "ScreenNameChangeActionHistoryItemModel(id=$id, targetId=$targetId, " +
            "targetVkId=$targetVkId, targetFullName=$targetFullName, targetSex=$targetSex, " +
            "targetPhoto=$targetPhoto, titleFormatted=$titleFormatted, subtitleFormatted=$subtitleFormatted, " +
            "screenName=$screenName, newScreenName=$newScreenName, timeFormatted=$timeFormatted, date=$date, " +
            "dateFormatted=$dateFormatted, targetVkUserLink=$targetVkUserLink, " +
            "vkApplicationGroupLink=$vkApplicationGroupLink, audioTitleFormatted=$audioTitleFormatted, " +
            "audioLink=$audioLink, audioOwnerGroupLink=$audioOwnerGroupLink, audioOwnerUserLink=$audioOwnerUserLink, " +
            "created=$created, " +
            "optionsVisible=$optionsVisible" +
            ")"
    //endregion
}
