/*
 * Holds one maiden-name-change history entry: an id, a target snapshot (two ids, full name, sex
 * and an optional photo), the maidenName and newMaidenName pair, and created. equals, hashCode and
 * toString all walk the nine fields in constructor order, so the class behaves as a value type.
 * MaidenNameChangeActionHistoryApiModelSerializer defines its JSON keys.
 */
package app.history2

import kotlinx.serialization.Serializable

@Serializable(with = MaidenNameChangeActionHistoryApiModelSerializer::class)
public class MaidenNameChangeActionHistoryApiModel public constructor(
    public final val id: String,
    public final val targetId: String,
    public final val targetVkId: String,
    public final val targetFullName: String,
    public final val targetSex: String,
    public final val targetPhoto: String?,
    public final val maidenName: String,
    public final val newMaidenName: String,
    override public final val created: Long,
) : ActionHistoryApiModel() {

    public companion object {
    }

    /**
     * Returns false at the first differing field. targetPhoto is compared with ==, so two null
     * photos match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MaidenNameChangeActionHistoryApiModel) {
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
        if (this.maidenName != other.maidenName) {
            return false
        }
        if (this.newMaidenName != other.newMaidenName) {
            return false
        }
        if (this.created != other.created) {
            return false
        }
        return true
    }

    /**
     * Builds a polynomial hash over the nine fields: each step adds one field and multiplies the
     * running value by 31.
     */
    override fun hashCode(): Int {
        var result: Int = this.id.hashCode() * 31
        result = (result + this.targetId.hashCode()) * 31
        result = (result + this.targetVkId.hashCode()) * 31
        result = (result + this.targetFullName.hashCode()) * 31
        result = (result + this.targetSex.hashCode()) * 31
        // A null photo adds 0. The separate multiply on the next line keeps the factor of 31
        // between the photo and maidenName.
        result = result + (if (this.targetPhoto == null) 0 else this.targetPhoto.hashCode())
        result = result * 31
        result = (result + this.maidenName.hashCode()) * 31
        result = (result + this.newMaidenName.hashCode()) * 31
        // created is folded to an Int by xoring its high and low 32-bit halves; created =
        // 4294967298 contributes 1 xor 2 = 3.
        result = result + (this.created xor (this.created ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        val builder: StringBuilder = StringBuilder("MaidenNameChangeActionHistoryApiModel(id=")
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
        builder.append(", maidenName=")
        builder.append(this.maidenName)
        builder.append(", newMaidenName=")
        builder.append(this.newMaidenName)
        builder.append(", created=")
        builder.append(this.created)
        builder.append(")")
        return builder.toString()
    }
}
