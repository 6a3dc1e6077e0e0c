/*
 * Holds one VK user profile and four subscription states attached to it, and converts it to an
 * Android Parcel and back. writeToParcel and the Parcel constructor go through the same field
 * sequence, so a field's position in the stream is its only identity. Adding, removing or
 * reordering a field needs matching edits in both methods, because a mismatch shifts every later
 * read. Nested parcelables and each subscription state are written inline through their own
 * writeToParcel, and the CREATOR companion sends framework reads back through the constructor.
 * fullName and screenNameOrId are body properties computed at construction, so equals, hashCode
 * and copy's parameters ignore them.
 */
package com.ru.notifications.vk.core.model.target

import android.os.Parcel
import android.os.Parcelable

import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.StatusAudioModel
import com.ru.notifications.vk.core.model.vkapplication.VkApplicationModel

data class TargetModel(
    val id: String,
    val vkId: String,
    val screenName: String?,
    val firstName: String,
    val lastName: String,
    val maidenName: String?,
    val nickname: String?,
    val sex: SexModel,
    val photo: String?,
    val status: String?,
    val statusAudio: StatusAudioModel?,
    val statusFormatted: String?,
    val online: TargetOnlineModel?,
    val onlineApplication: VkApplicationModel?,
    val lastSeen: TargetLastSeenModel?,
    val onlineFormatted: String?,
    val lastSeenFormatted: String?,
    val deactivated: TargetDeactivatedModel?,
    val isClosed: Boolean?,
    val canAccessClosed: Boolean?,
    val actionSubscriptionState: TargetSubscriptionStateModel<*>,
    val friendsCount: Int?,
    val friendSubscriptionState: TargetSubscriptionStateModel<*>,
    val groupsCount: Int?,
    val groupSubscriptionState: TargetSubscriptionStateModel<*>,
    val storiesCount: Int?,
    val lastStoryTime: Long?,
    val storySubscriptionState: TargetSubscriptionStateModel<*>,
    val updated: Long,
    val created: Long,
) : Parcelable {
    /**
     * Joins with one space only when lastName is non-empty, so there is never a trailing space:
     * firstName "Ann" with lastName "Lee" gives "Ann Lee", and with lastName "" gives "Ann".
     */
    val fullName =
        if (lastName.isNotEmpty())
            firstName + " " + lastName
        else firstName

    // Falls back to "id<vkId>" when the target has no screen name
    val screenNameOrId =
        screenName ?: ("id" + vkId)

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Non-null strings are
     * asserted with !!, so a null in one of those slots throws NullPointerException. Nullable
     * strings rely on Parcel's own null marker instead of a flag int. Enums are rebuilt with
     * valueOf from their stored name, which throws IllegalArgumentException if no SexModel,
     * TargetOnlineModel or TargetDeactivatedModel constant has that name. Each nullable Boolean,
     * Int or Long first reads a flag int, and only a non-zero flag consumes the value slot.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        vkId = parcel.readString()!!,
        screenName = parcel.readString(),
        firstName = parcel.readString()!!,
        lastName = parcel.readString()!!,
        maidenName = parcel.readString(),
        nickname = parcel.readString(),
        sex = parcel.readString()!!.let(SexModel::valueOf),
        photo = parcel.readString(),
        status = parcel.readString(),
        statusAudio = if (parcel.readInt() == 0) null else StatusAudioModel.createFromParcel(
            parcel
        ),
        statusFormatted = parcel.readString(),
        online = if (parcel.readInt() == 0) null else parcel.readString()!!
            .let(TargetOnlineModel::valueOf),
        onlineApplication = if (parcel.readInt() == 0) null else VkApplicationModel.createFromParcel(
            parcel
        ),
        lastSeen = if (parcel.readInt() == 0) null else TargetLastSeenModel.CREATOR.createFromParcel(
            parcel
        ),
        onlineFormatted = parcel.readString(),
        lastSeenFormatted = parcel.readString(),
        deactivated = if (parcel.readInt() == 0) null else parcel.readString()!!
            .let(TargetDeactivatedModel::valueOf),
        isClosed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        canAccessClosed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        actionSubscriptionState = TargetSubscriptionStateModel.CREATOR.createFromParcel(parcel),
        friendsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        friendSubscriptionState = TargetSubscriptionStateModel.CREATOR.createFromParcel(parcel),
        groupsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        groupSubscriptionState = TargetSubscriptionStateModel.CREATOR.createFromParcel(parcel),
        storiesCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        lastStoryTime = if (parcel.readInt() == 0) null else parcel.readLong(),
        storySubscriptionState = TargetSubscriptionStateModel.CREATOR.createFromParcel(parcel),
        updated = parcel.readLong(),
        created = parcel.readLong()
    )

    /**
     * Returns 0 to report that the parcel contains no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // These ten string writes come first and have no presence flag, because writeString
        // records null itself. They must stay in step with the first ten reads in the Parcel
        // constructor.
        dest.writeString(id)
        dest.writeString(vkId)
        dest.writeString(screenName)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(maidenName)
        dest.writeString(nickname)
        // The enum is stored by its name, so renaming a SexModel constant makes the stored text
        // unreadable by valueOf.
        dest.writeString(sex.name)
        dest.writeString(photo)
        dest.writeString(status)
        // The nested object is written inline after its flag, with no class name, so the reader
        // must call StatusAudioModel.createFromParcel at exactly this position.
        if (statusAudio == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            statusAudio.writeToParcel(
                dest,
                flags
            )
        }
        // A nullable String needs no flag here; Parcel's own null encoding covers it.
        dest.writeString(statusFormatted)
        // The flag comes first, then the enum name, which the reader passes to
        // TargetOnlineModel.valueOf.
        if (online == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(online.name)
        }
        if (onlineApplication == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            onlineApplication.writeToParcel(
                dest,
                flags
            )
        }
        if (lastSeen == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            lastSeen.writeToParcel(
                dest,
                flags
            )
        }
        dest.writeString(onlineFormatted)
        dest.writeString(lastSeenFormatted)
        if (deactivated == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(deactivated.name)
        }
        // A nullable Boolean takes two ints: isClosed = false writes 1 then 0, while null writes a
        // single 0. The reader's first readInt decides whether it reads a second.
        if (isClosed == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isClosed) 1 else 0)
        }
        if (canAccessClosed == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (canAccessClosed) 1 else 0)
        }
        // Subscription states are non-null, so they have no flag. Each one takes as many slots as
        // its own writeToParcel produces, which depends on the lengths of its two lists.
        actionSubscriptionState.writeToParcel(
            dest,
            flags
        )
        // friendsCount = 0 writes 1 then 0 and reads back as 0. That is distinct from null, which
        // writes only 0.
        if (friendsCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(friendsCount)
        }
        friendSubscriptionState.writeToParcel(
            dest,
            flags
        )
        if (groupsCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(groupsCount)
        }
        groupSubscriptionState.writeToParcel(
            dest,
            flags
        )
        if (storiesCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(storiesCount)
        }
        // The flag is an int, but the value after it is a long, matching the reader's readLong.
        if (lastStoryTime == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(lastStoryTime)
        }
        storySubscriptionState.writeToParcel(
            dest,
            flags
        )
        // updated and created close the stream, and the constructor reads them last.
        dest.writeLong(updated)
        dest.writeLong(created)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<TargetModel> {
        override fun createFromParcel(parcel: Parcel) = TargetModel(parcel)

        /**
         * Returns an array of the given size filled with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<TargetModel?>(size)
    }
}
