/*
 * Holds a history entry carrying a last name and a new last name alongside the target fields,
 * built from decoded fields. The constructor takes a presence bitmask and nullable values, checks
 * that all nine low bits are set, then unwraps everything except targetPhoto into non-null
 * properties. Its parameter order matches the element order of LastNameActionHistorySerializer,
 * which passes its bitmask straight in. That makes this init block the only completeness check on
 * that decode path. equals, hashCode and toString cover all nine properties.
 */
package app.history2

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = LastNameActionHistorySerializer::class)
class LastNameActionHistoryApiModel(
    seen1: Int,
    id: String?,
    targetId: String?,
    targetVkId: String?,
    targetFullName: String?,
    targetSex: String?,
    targetPhoto: String?,

    lastName: String?,
    newLastName: String?,
    created: Long
) : ActionHistoryApiModel() {
    /**
     * Example: 511 is nine one-bits. A decode missing only newLastName (bit 0x80) gives seen1 =
     * 383, and 383 and 511 is 383, so the missing-field error is thrown before any property is
     * assigned.
     */
    init {
        // every field is required
        if (511 != (seen1 and 511)) {
            throwMissingFieldException(seen1, 511, LastNameActionHistorySerializer.descriptor)
        }
    }

    val id: String = id!!
    val targetId: String = targetId!!
    val targetVkId: String = targetVkId!!
    val targetFullName: String = targetFullName!!
    val targetSex: String = targetSex!!
    val targetPhoto: String? = targetPhoto

    /**
     * Unlike targetPhoto, both names must be non-null. A null here throws NullPointerException
     * even when its bit is set.
     */
    val lastName: String = lastName!!
    val newLastName: String = newLastName!!
    override val created: Long = created

    companion object {}
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastNameActionHistoryApiModel) return false

        if (id != other.id) return false
        if (targetId != other.targetId) return false
        if (targetVkId != other.targetVkId) return false
        if (targetFullName != other.targetFullName) return false
        if (targetSex != other.targetSex) return false
        if (targetPhoto != other.targetPhoto) return false
        if (lastName != other.lastName) return false
        if (newLastName != other.newLastName) return false
        return created == other.created
    }

    /**
     * The fold order mirrors equals, and a null targetPhoto contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + targetId.hashCode()
        result = 31 * result + targetVkId.hashCode()
        result = 31 * result + targetFullName.hashCode()
        result = 31 * result + targetSex.hashCode()
        result = 31 * result + (targetPhoto?.hashCode() ?: 0)
        result = 31 * result + lastName.hashCode()
        result = 31 * result + newLastName.hashCode()
        result = 31 * result + created.hashCode()
        return result
    }

    override fun toString(): String {
        return "LastNameActionHistoryApiModel(" +
                "id=$id, " +
                "targetId=$targetId, " +
                "targetVkId=$targetVkId, " +
                "targetFullName=$targetFullName, " +
                "targetSex=$targetSex, " +
                "targetPhoto=$targetPhoto, " +
                "lastName=$lastName, " +
                "newLastName=$newLastName, " +
                "created=$created" +
                ")"
    }

}
