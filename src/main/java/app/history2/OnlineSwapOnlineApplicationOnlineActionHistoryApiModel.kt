/*
 * Holds one online-status history entry: the shared target fields, the mobile-online value, an
 * optional application, a last-seen record and the creation time. Construction fails unless
 * seenMask marks all ten fields as present, and the error is described through
 * OnlineActionHistoryApiModelSerializer's descriptor. equals, hashCode and toString use the ten
 * stored values, not seenMask.
 */
@file:OptIn(InternalSerializationApi::class)

package app.history2

import api.model.target.TargetLastSeenApiModel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException
import vkapplication2.VkApplicationApiModel

internal class OnlineSwapOnlineApplicationOnlineActionHistoryApiModel(
    seenMask: Int,
    val id: String,
    val targetId: String,
    val targetVkId: String,
    val targetFullName: String,
    val targetSex: String,
    val targetPhoto: String?,
    val onlineMobile: Int,
    val onlineApplication: VkApplicationApiModel?,
    val lastSeen: TargetLastSeenApiModel,
    override val created: Long
) : OnlineActionHistoryBase() {
    companion object {
        /**
         * Returns OnlineActionHistoryApiModelSerializer, the same object whose descriptor the init
         * check reports through.
         */
        fun serializer() = OnlineActionHistoryApiModelSerializer
    }

    init {
        // every one of the ten fields is required
        if (1023 != (seenMask and 0x3ff)) {
            // 0x3ff is 1023, which is ten set bits. A seenMask of 0x1ff (nine bits) fails, while
            // bits above the tenth are discarded by the and.
            throwMissingFieldException(
                seenMask,
                1023,
                OnlineActionHistoryApiModelSerializer.descriptor
            )
        }
    }

    @Suppress("RedundantIf")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnlineSwapOnlineApplicationOnlineActionHistoryApiModel) return false
        if (id != other.id) return false
        if (targetId != other.targetId) return false
        if (targetVkId != other.targetVkId) return false
        if (targetFullName != other.targetFullName) return false
        if (targetSex != other.targetSex) return false
        if (targetPhoto != other.targetPhoto) return false
        if (onlineMobile != other.onlineMobile) return false
        // onlineApplication and lastSeen are compared with their own equals, so this result
        // depends on how VkApplicationApiModel and TargetLastSeenApiModel define equality.
        if (onlineApplication != other.onlineApplication) return false
        if (lastSeen != other.lastSeen) return false
        if (created != other.created) return false
        return true
    }

    /**
     * Uses a 31-multiplier chain in constructor order. A null targetPhoto or onlineApplication
     * contributes 0, and onlineMobile's Int hash is its own value.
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
                                        31 * id.hashCode() + targetId.hashCode()
                                        ) + targetVkId.hashCode()
                                    ) + targetFullName.hashCode()
                                ) + targetSex.hashCode()
                            ) + targetPhoto.hashCode()
                        ) + onlineMobile.hashCode()
                    ) + onlineApplication.hashCode()
                ) + lastSeen.hashCode()
            ) + created.hashCode()
    }

    override fun toString() =
        "OnlineSwapOnlineApplicationOnlineActionHistoryApiModel(id=$id, targetId=$targetId, targetVkId=$targetVkId, targetFullName=$targetFullName, targetSex=$targetSex, targetPhoto=$targetPhoto, onlineMobile=$onlineMobile, onlineApplication=$onlineApplication, lastSeen=$lastSeen, created=$created)"
}
