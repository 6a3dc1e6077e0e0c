/*
 * Represents one action history record for a disabled subscription. It is built through a
 * constructor that takes a seen1 bitmask next to the seven values. The init block runs before the
 * property initializers, so an absent field is reported as a missing field before any `!!` can
 * throw. A field that is present but null still ends in NullPointerException, except targetPhoto,
 * the one nullable property.
 */
package app.history2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = ActionHistoryRecordSerializer::class)
class DisableSubscriptionActionHistoryApiModel(seen1: Int, id: String?, created: Long, targetId: String?, targetVkId: String?, targetFullName: String?, targetSex: String?, targetPhoto: String?) : ActionHistoryBaseApiModel() {
    init {
        // seen1 has a bit set for every decoded field; all seven are required
        if (127 != (seen1 and 0x7f)) {
            // Passing the mask together with the serializer's descriptor lets the exception name
            // the absent elements.
            throwMissingFieldException(seen1, 127, ActionHistoryRecordSerializer.descriptor)
        }
    }
    /**
     * ID
     */
    val id: String = id!!
    /**
     * Target ID
     */
    val targetId: String = targetId!!
    /**
     * Target VK ID
     */
    val targetVkId: String = targetVkId!!
    /**
     * Target full name
     */
    val targetFullName: String = targetFullName!!
    /**
     * Target sex
     */
    val targetSex: String = targetSex!!
    /**
     * Target photo
     */
    val targetPhoto: String? = targetPhoto
    /**
     * Created
     */
    override val created: Long = created
    /**
     * Two records are equal only when all seven properties match, including the nullable
     * targetPhoto. created, a Long, is compared last.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DisableSubscriptionActionHistoryApiModel) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (targetId != other.targetId) {
            return false
        }
        if (targetVkId != other.targetVkId) {
            return false
        }
        if (targetFullName != other.targetFullName) {
            return false
        }
        if (targetSex != other.targetSex) {
            return false
        }
        if (targetPhoto != other.targetPhoto) {
            return false
        }
        return created == other.created
    }
    override fun hashCode(): Int {
        // Folds the properties in the same order as equals, with multiplier 31. A null targetPhoto
        // adds 0, and created uses Long.hashCode, which mixes its high and low 32 bits.
        var result = id.hashCode()
        result = result * 31 + targetId.hashCode()
        result = result * 31 + targetVkId.hashCode()
        result = result * 31 + targetFullName.hashCode()
        result = result * 31 + targetSex.hashCode()
        result = result * 31 + (targetPhoto?.hashCode() ?: 0)
        result = result * 31 + created.hashCode()
        return result
    }
    override fun toString(): String =
        "DisableSubscriptionActionHistoryApiModel(id=$id, targetId=$targetId, targetVkId=$targetVkId, targetFullName=$targetFullName, targetSex=$targetSex, targetPhoto=$targetPhoto, created=$created)"
}
