/*
 * Holds a history entry that carries a new screen name alongside the target fields, built from
 * decoded fields. The constructor takes a presence bitmask with nullable values, checks that all
 * eight low bits are set, and unwraps every value except targetPhoto into a non-null property.
 * toString, equals and hashCode all cover the same eight properties, so entries with identical
 * values compare and hash equally.
 */
package app.history2

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ScreenNameActionHistorySerializer::class)
class ScreenNameSetActionHistoryApiModel(
        seen1: Int,
        id: String?,
        targetId: String?,
        targetVkId: String?,
        targetFullName: String?,
        targetSex: String?,
        targetPhoto: String?,
        newScreenName: String?,
        created: Long
) : ActionHistoryApiModel() {
    /**
     * Runs before the property initializers. Example: any single clear bit, such as 0x40, leaves
     * seen1 = 191, and 191 and 255 is 191, not 255. The missing-field error, reported with
     * ScreenNameActionHistorySerializer's descriptor, then fires first.
     */
    init {
        // every field is required
        if (255 != (seen1 and 255)) {
            throwMissingFieldException(seen1, 255, ScreenNameActionHistorySerializer.descriptor)
        }
    }

    val id: String = id!!
    val targetId: String = targetId!!
    val targetVkId: String = targetVkId!!
    val targetFullName: String = targetFullName!!
    val targetSex: String = targetSex!!
    /**
     * Only targetPhoto may remain null. For any other parameter, a set bit with a null value
     * throws NullPointerException at its !!.
     */
    val targetPhoto: String? = targetPhoto
    val newScreenName: String = newScreenName!!
    override val created: Long = created

    companion object {}
    override fun toString(): String {
        return "ScreenNameSetActionHistoryApiModel(" +
                "id=$id, " +
                "targetId=$targetId, " +
                "targetVkId=$targetVkId, " +
                "targetFullName=$targetFullName, " +
                "targetSex=$targetSex, " +
                "targetPhoto=$targetPhoto, " +
                "newScreenName=$newScreenName, " +
                "created=$created" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenNameSetActionHistoryApiModel) return false

        if (id != other.id) return false
        if (targetId != other.targetId) return false
        if (targetVkId != other.targetVkId) return false
        if (targetFullName != other.targetFullName) return false
        if (targetSex != other.targetSex) return false
        if (targetPhoto != other.targetPhoto) return false
        if (newScreenName != other.newScreenName) return false
        return created == other.created
    }

    /**
     * The fold order mirrors equals, and a null targetPhoto adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + targetId.hashCode()
        result = 31 * result + targetVkId.hashCode()
        result = 31 * result + targetFullName.hashCode()
        result = 31 * result + targetSex.hashCode()
        result = 31 * result + (targetPhoto?.hashCode() ?: 0)
        result = 31 * result + newScreenName.hashCode()
        result = 31 * result + created.hashCode()
        return result
    }
}
