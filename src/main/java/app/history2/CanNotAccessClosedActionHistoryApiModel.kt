/*
 * Holds one can-not-access-closed history entry: an id, a created value and a snapshot of the
 * target (two ids, full name, sex and an optional photo). equals, hashCode and toString all cover
 * the same seven fields, so the class behaves as a value type.
 * CanNotAccessClosedActionHistorySerializer defines its JSON shape.
 */
package app.history2

import kotlinx.serialization.Serializable

@Serializable(with = CanNotAccessClosedActionHistorySerializer::class)
public class CanNotAccessClosedActionHistoryApiModel public constructor(
    public final val id: String,
    override public final val created: Long,
    public final val targetId: String,
    public final val targetVkId: String,
    public final val targetFullName: String,
    public final val targetSex: String,
    public final val targetPhoto: String?,
) : ActionHistoryApiModel() {

    public companion object {
    }

    /**
     * Compares fields one by one and returns false at the first mismatch. targetPhoto is compared
     * with ==, so two null photos are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CanNotAccessClosedActionHistoryApiModel) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.targetId != other.targetId) {
            return false
        }
        if (this.targetVkId != other.targetVkId) {
            return false
        }
        if (this.targetFullName != other.targetFullName) {
            return false
        }
        if (this.targetSex != other.targetSex) {
            return false
        }
        if (this.targetPhoto != other.targetPhoto) {
            return false
        }
        if (this.created != other.created) {
            return false
        }
        return true
    }

    /**
     * Adds each field to the running value and then multiplies by 31, in the order id, target
     * fields, photo, created. A null photo adds 0. created is folded to an Int by xoring its two
     * 32-bit halves, so created = 7 adds 7.
     */
    override fun hashCode(): Int {
        var result: Int = this.id.hashCode() * 31
        result = (result + this.targetId.hashCode()) * 31
        result = (result + this.targetVkId.hashCode()) * 31
        result = (result + this.targetFullName.hashCode()) * 31
        result = (result + this.targetSex.hashCode()) * 31
        result = result + (if (this.targetPhoto == null) 0 else this.targetPhoto.hashCode())
        result = result * 31
        result = result + (this.created xor (this.created ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        val builder: StringBuilder = StringBuilder("CanNotAccessClosedActionHistoryApiModel(id=")
        builder.append(this.id)
        builder.append(", targetId=")
        builder.append(this.targetId)
        builder.append(", targetVkId=")
        builder.append(this.targetVkId)
        builder.append(", targetFullName=")
        builder.append(this.targetFullName)
        builder.append(", targetSex=")
        builder.append(this.targetSex)
        builder.append(", targetPhoto=")
        // A null photo is appended as the text "null".
        builder.append(this.targetPhoto)
        builder.append(", created=")
        builder.append(this.created)
        builder.append(")")
        return builder.toString()
    }
}
