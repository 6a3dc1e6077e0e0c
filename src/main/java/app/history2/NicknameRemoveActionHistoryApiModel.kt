/*
 * Carries one action history record for a removed nickname: the target's details, the nickname and
 * the creation time. It is built through a constructor that takes a seen1 bitmask alongside the
 * eight values. The init block checks the mask before any property is set, so an incomplete record
 * fails with a missing-field error that uses NotificationRecordSerializer's descriptor. After
 * that, every property except targetPhoto is asserted non-null with `!!`.
 */
package app.history2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = NotificationRecordSerializer::class)
class NicknameRemoveActionHistoryApiModel(seen1: Int, id: String?, targetId: String?, targetVkId: String?, targetFullName: String?, targetSex: String?, targetPhoto: String?, nickname: String?, created: Long) : ChangeActionHistoryApiModel() {
    init {
        // seen1 has a bit set for every decoded field; all eight are required
        if (255 != (seen1 and 0xff)) {
            // For example, seen1 = 127 has the top bit clear, so 127 != 255 and this throws before
            // any property is set.
            throwMissingFieldException(seen1, 255, NotificationRecordSerializer.descriptor)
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
     * Removed nickname
     */
    val nickname: String = nickname!!
    /**
     * Created
     */
    override val created: Long = created
    /**
     * Two records are equal only when all eight properties match. targetPhoto is compared as a
     * nullable value, and created is compared last.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NicknameRemoveActionHistoryApiModel) {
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
        if (nickname != other.nickname) {
            return false
        }
        return created == other.created
    }
    override fun hashCode(): Int {
        // Folds the eight properties in declaration order with multiplier 31. A null targetPhoto
        // adds 0, and nickname is folded in before created.
        var result = id.hashCode()
        result = result * 31 + targetId.hashCode()
        result = result * 31 + targetVkId.hashCode()
        result = result * 31 + targetFullName.hashCode()
        result = result * 31 + targetSex.hashCode()
        result = result * 31 + (targetPhoto?.hashCode() ?: 0)
        result = result * 31 + nickname.hashCode()
        result = result * 31 + created.hashCode()
        return result
    }
    override fun toString(): String =
        "NicknameRemoveActionHistoryApiModel(id=$id, targetId=$targetId, targetVkId=$targetVkId, targetFullName=$targetFullName, targetSex=$targetSex, targetPhoto=$targetPhoto, nickname=$nickname, created=$created)"
}
