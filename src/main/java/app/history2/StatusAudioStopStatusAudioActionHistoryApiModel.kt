/*
 * Holds one audio-status history entry: the shared target fields, four audio strings (id, owner
 * id, title, artist) and the creation time. The constructor rejects a seenMask that does not mark
 * all eleven fields, describing the failure through StatusAudioActionHistoryApiModelSerializer's
 * descriptor. equals, hashCode and toString work on the eleven stored values only.
 */
@file:OptIn(InternalSerializationApi::class)

package app.history2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException

internal class StatusAudioStopStatusAudioActionHistoryApiModel(
    seenMask: Int,
    val id: String,
    val targetId: String,
    val targetVkId: String,
    val targetFullName: String,
    val targetSex: String,
    val targetPhoto: String?,
    val audioId: String,
    val audioOwnerId: String,
    val audioTitle: String,
    val audioArtist: String,
    override val created: Long
) : StatusActionHistoryBase() {
    companion object {
        /**
         * Returns StatusAudioActionHistoryApiModelSerializer, whose descriptor the init check also
         * uses.
         */
        fun serializer() = StatusAudioActionHistoryApiModelSerializer
    }

    init {
        // every one of the eleven fields is required
        if (2047 != (seenMask and 0x7ff)) {
            // 0x7ff is 2047, which is eleven set bits. A seenMask of 0x3ff (ten bits) fails, and
            // any bits above the eleventh are ignored.
            throwMissingFieldException(seenMask, 2047, StatusAudioActionHistoryApiModelSerializer.descriptor)
        }
    }

    @Suppress("RedundantIf")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality requires the exact same class; any other subtype of StatusActionHistoryBase
        // compares unequal even with matching fields.
        if (other !is StatusAudioStopStatusAudioActionHistoryApiModel) return false
        if (id != other.id) return false
        if (targetId != other.targetId) return false
        if (targetVkId != other.targetVkId) return false
        if (targetFullName != other.targetFullName) return false
        if (targetSex != other.targetSex) return false
        if (targetPhoto != other.targetPhoto) return false
        if (audioId != other.audioId) return false
        if (audioOwnerId != other.audioOwnerId) return false
        if (audioTitle != other.audioTitle) return false
        if (audioArtist != other.audioArtist) return false
        if (created != other.created) return false
        return true
    }

    /**
     * Folds each field into the running value with a factor of 31, in constructor order. A null
     * targetPhoto adds 0, because Kotlin's hashCode on null returns 0.
     */
    override fun hashCode(): Int {
        return 31 * (
            31 * (
                31 * (
                    31 * (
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
                            ) + audioId.hashCode()
                        ) + audioOwnerId.hashCode()
                    ) + audioTitle.hashCode()
                ) + audioArtist.hashCode()
            ) + created.hashCode()
    }

    override fun toString() =
        "StatusAudioStopStatusAudioActionHistoryApiModel(id=$id, targetId=$targetId, targetVkId=$targetVkId, targetFullName=$targetFullName, targetSex=$targetSex, targetPhoto=$targetPhoto, audioId=$audioId, audioOwnerId=$audioOwnerId, audioTitle=$audioTitle, audioArtist=$audioArtist, created=$created)"
}
