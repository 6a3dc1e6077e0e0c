/*
 * Carries one action history record for a changed photo: the target's details, its old and new
 * photo, and the creation time. PhotoActionHistoryApiModelSerializer builds it from decoded input
 * and passes its seen mask as seen1. The init block checks that mask before any property
 * initializer runs, so a missing element fails as a missing field. The `!!` asserts then apply to
 * the five required strings.
 */
package app.history2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = PhotoActionHistoryApiModelSerializer::class)
class PhotoActionHistoryApiModel(seen1: Int, id: String?, targetId: String?, targetVkId: String?, targetFullName: String?, targetSex: String?, targetPhoto: String?, newPhoto: String?, created: Long) : ChangeActionHistoryApiModel() {
    init {
        // seen1 has a bit set for every decoded field; all eight are required
        if (255 != (seen1 and 0xff)) {
            // If newPhoto is absent, the serializer hands in seen = 191 (every bit except 64), and
            // 191 != 255 throws here.
            throwMissingFieldException(seen1, 255, PhotoActionHistoryApiModelSerializer.descriptor)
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
     * New photo
     */
    val newPhoto: String? = newPhoto
    /**
     * Created
     */
    override val created: Long = created
    /**
     * Both photo fields are nullable and compared with ==, so two records whose newPhoto is null
     * can still be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PhotoActionHistoryApiModel) {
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
        if (newPhoto != other.newPhoto) {
            return false
        }
        return created == other.created
    }
    /**
     * A null targetPhoto or newPhoto each contributes 0 before created's Long.hashCode is folded
     * in with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + targetId.hashCode()
        result = result * 31 + targetVkId.hashCode()
        result = result * 31 + targetFullName.hashCode()
        result = result * 31 + targetSex.hashCode()
        result = result * 31 + (targetPhoto?.hashCode() ?: 0)
        result = result * 31 + (newPhoto?.hashCode() ?: 0)
        result = result * 31 + created.hashCode()
        return result
    }
    override fun toString(): String =
        "PhotoActionHistoryApiModel(id=$id, targetId=$targetId, targetVkId=$targetVkId, targetFullName=$targetFullName, targetSex=$targetSex, targetPhoto=$targetPhoto, newPhoto=$newPhoto, created=$created)"
}
