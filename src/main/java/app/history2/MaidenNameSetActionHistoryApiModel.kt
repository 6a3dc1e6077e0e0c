/*
 * Holds one maiden-name-set history entry: the target's identifiers, name, sex and optional photo,
 * the new maiden name and the creation time. Construction fails unless seenMask reports all eight
 * fields as present. equals, hashCode and toString work only on the eight stored values, because
 * seenMask is checked in init and not kept.
 */
@file:OptIn(InternalSerializationApi::class)

package app.history2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException

internal class MaidenNameSetActionHistoryApiModel(
    seenMask: Int,
    val id: String,
    val targetId: String,
    val targetVkId: String,
    val targetFullName: String,
    val targetSex: String,
    val targetPhoto: String?,
    val newMaidenName: String,
    override val created: Long
) : ActionHistoryApiModel() {
    companion object {
        /**
         * Returns MaidenNameSetActionHistoryApiModelSerializer, whose descriptor also supplies the
         * field names for the missing-field error in init.
         */
        fun serializer() = MaidenNameSetActionHistoryApiModelSerializer
    }

    init {
        // every one of the eight fields is required
        if (255 != (seenMask and 0xff)) {
            // 0xff is 255, which is eight set bits, and bits above the eighth are masked away. A
            // seenMask of 0x1ff passes (0x1ff and 0xff is 0xff), while 0x7f fails.
            throwMissingFieldException(seenMask, 255, MaidenNameSetActionHistoryApiModelSerializer.descriptor)
        }
    }

    @Suppress("RedundantIf")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaidenNameSetActionHistoryApiModel) return false
        if (id != other.id) return false
        if (targetId != other.targetId) return false
        if (targetVkId != other.targetVkId) return false
        if (targetFullName != other.targetFullName) return false
        if (targetSex != other.targetSex) return false
        if (targetPhoto != other.targetPhoto) return false
        if (newMaidenName != other.newMaidenName) return false
        if (created != other.created) return false
        return true
    }

    /**
     * Multiplies by 31 before adding each next field, in constructor order. A null targetPhoto
     * adds 0, because Kotlin's hashCode on a null reference returns 0.
     */
    override fun hashCode(): Int {
        return 31 * (
            31 * (
                31 * (
                    31 * (
                        31 * (
                            31 * (
                                31 * id.hashCode() + targetId.hashCode()
                                ) + targetVkId.hashCode()
                            ) + targetFullName.hashCode()
                        ) + targetSex.hashCode()
                    ) + targetPhoto.hashCode()
                ) + newMaidenName.hashCode()
            ) + created.hashCode()
    }

    override fun toString() =
        "MaidenNameSetActionHistoryApiModel(id=$id, targetId=$targetId, targetVkId=$targetVkId, targetFullName=$targetFullName, targetSex=$targetSex, targetPhoto=$targetPhoto, newMaidenName=$newMaidenName, created=$created)"
}
