/*
 * Holds a history entry that pairs the target fields with a TargetLastSeenApiModel, under the
 * OfflineActionHistoryApiModel base. The constructor takes a presence bitmask with nullable values
 * and checks that all eight low bits are set. It then unwraps every value except targetPhoto into
 * a non-null property. equals and hashCode cover all eight properties, so entry equality also
 * depends on TargetLastSeenApiModel's own equals and hashCode.
 */
package app.history2

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import api.model.target.TargetLastSeenApiModel

@Serializable(with = OfflineActionHistorySerializer::class)
class OfflineSwapActionHistoryApiModel(
        seen1: Int,
        id: String?,
        targetId: String?,
        targetVkId: String?,
        targetFullName: String?,
        targetSex: String?,
        targetPhoto: String?,
        lastSeen: TargetLastSeenApiModel?,
        created: Long
) : OfflineActionHistoryApiModel() {
    /**
     * Declared before the properties, so a clear bit throws the missing-field error, reported with
     * OfflineActionHistorySerializer's descriptor, before any !! runs. 255 covers bits 0 to 7, one
     * per value parameter.
     */
    init {
        // every field is required
        if (255 != (seen1 and 255)) {
            throwMissingFieldException(seen1, 255, OfflineActionHistorySerializer.descriptor)
        }
    }

    val id: String = id!!
    val targetId: String = targetId!!
    val targetVkId: String = targetVkId!!
    val targetFullName: String = targetFullName!!
    val targetSex: String = targetSex!!
    val targetPhoto: String? = targetPhoto

    /**
     * Required like the strings: a null value whose bit is set throws NullPointerException here.
     */
    val lastSeen: TargetLastSeenApiModel = lastSeen!!
    override val created: Long = created

    companion object {}
    override fun toString(): String {
        return "OfflineSwapOfflineOnlineActionHistoryApiModel(" +
                "id=$id, " +
                "targetId=$targetId, " +
                "targetVkId=$targetVkId, " +
                "targetFullName=$targetFullName, " +
                "targetSex=$targetSex, " +
                "targetPhoto=$targetPhoto, " +
                "lastSeen=$lastSeen, " +
                "created=$created" +
        ")";
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflineSwapActionHistoryApiModel) return false

        if (id != other.id) return false
        if (targetId != other.targetId) return false
        if (targetVkId != other.targetVkId) return false
        if (targetFullName != other.targetFullName) return false
        if (targetSex != other.targetSex) return false
        if (targetPhoto != other.targetPhoto) return false
        if (lastSeen != other.lastSeen) return false
        return created == other.created
    }

    /**
     * Same fold order as equals. lastSeen contributes through its own hashCode, and a null
     * targetPhoto adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + targetId.hashCode()
        result = 31 * result + targetVkId.hashCode()
        result = 31 * result + targetFullName.hashCode()
        result = 31 * result + targetSex.hashCode()
        result = 31 * result + (targetPhoto?.hashCode() ?: 0)
        result = 31 * result + lastSeen.hashCode()
        result = 31 * result + created.hashCode()
        return result
    }
}
