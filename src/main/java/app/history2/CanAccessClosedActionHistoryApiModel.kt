/*
 * Holds one history entry built from decoded fields. The constructor receives a presence bitmask
 * plus nullable values and rejects the call when any of the seven low bits is clear. It then
 * unwraps every value except targetPhoto into a non-null property. equals, hashCode and toString
 * all cover the same seven properties, so two entries with identical values compare equal however
 * they were built.
 */
package app.history2

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PhotoActionHistorySerializer::class)
class CanAccessClosedActionHistoryApiModel(
        seen1: Int,
        id: String?,
        created: Long,
        targetId: String?,
        targetVkId: String?,
        targetFullName: String?,
        targetSex: String?,
        targetPhoto: String?
) : ActionHistoryApiModel() {
    /**
     * Declared before the property initializers, so it runs first. A clear bit raises the
     * missing-field error, reported against PhotoActionHistorySerializer's descriptor, before any
     * !! below can run.
     */
    init {
        // every field is required
        if (127 != (seen1 and 127)) {
            throwMissingFieldException(seen1, 127, PhotoActionHistorySerializer.descriptor)
        }
    }

    /**
     * A bit can be set while its value is still null; in that case this !! throws
     * NullPointerException instead of the missing-field error.
     */
    val id: String = id!!
    val targetId: String = targetId!!
    val targetVkId: String = targetVkId!!
    val targetFullName: String = targetFullName!!
    val targetSex: String = targetSex!!
    /**
     * Only targetPhoto may stay null, but its bit must still be set.
     */
    val targetPhoto: String? = targetPhoto

    override val created: Long = created

    companion object {}
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CanAccessClosedActionHistoryApiModel) return false

        if (id != other.id) return false
        if (targetId != other.targetId) return false
        if (targetVkId != other.targetVkId) return false
        if (targetFullName != other.targetFullName) return false
        if (targetSex != other.targetSex) return false
        if (targetPhoto != other.targetPhoto) return false
        return created == other.created
    }

    /**
     * Uses the 31-multiplier fold in the same order as equals. A null targetPhoto adds 0, so equal
     * entries always hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + targetId.hashCode()
        result = 31 * result + targetVkId.hashCode()
        result = 31 * result + targetFullName.hashCode()
        result = 31 * result + targetSex.hashCode()
        result = 31 * result + (targetPhoto?.hashCode() ?: 0)
        result = 31 * result + created.hashCode()
        return result
    }

    override fun toString(): String {
        return "CanAccessClosedActionHistoryApiModel(" +
                "id=$id, " +
                "targetId=$targetId, " +
                "targetVkId=$targetVkId, " +
                "targetFullName=$targetFullName, " +
                "targetSex=$targetSex, " +
                "targetPhoto=$targetPhoto, " +
                "created=$created" +
                ")"
    }
}
