/*
 * Holds one sex-change history entry: an id, a target snapshot with the target's sex and optional
 * photo, the newSex value, and created. equals, hashCode and toString cover these eight fields in
 * constructor order, which gives the class value semantics. SexActionHistoryApiModelSerializer
 * defines its JSON shape.
 */
package app.history2

import kotlinx.serialization.Serializable

@Serializable(with = SexActionHistoryApiModelSerializer::class)
public class SexActionHistoryApiModel public constructor(
    public final val id: String,
    public final val targetId: String,
    public final val targetVkId: String,
    public final val targetFullName: String,
    public final val targetSex: String,
    public final val targetPhoto: String?,
    public final val newSex: String,
    override public final val created: Long,
) : ActionHistoryApiModel() {

    public companion object {
    }

    /**
     * Returns false at the first mismatch. targetPhoto is compared with ==, so a null photo equals
     * only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SexActionHistoryApiModel) {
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
        if (this.newSex != other.newSex) {
            return false
        }
        if (this.created != other.created) {
            return false
        }
        return true
    }

    /**
     * Adds each field to the running value and then multiplies by 31, so both the order of the
     * fields and their contents affect the result.
     */
    override fun hashCode(): Int {
        var result: Int = this.id.hashCode() * 31
        result = (result + this.targetId.hashCode()) * 31
        result = (result + this.targetVkId.hashCode()) * 31
        result = (result + this.targetFullName.hashCode()) * 31
        result = (result + this.targetSex.hashCode()) * 31
        result = result + (if (this.targetPhoto == null) 0 else this.targetPhoto.hashCode())
        // Uses the same pattern in compressed form: multiply after the photo, add newSex, then
        // multiply again before created.
        result = (result * 31 + this.newSex.hashCode()) * 31
        // created is folded to an Int by xoring its two 32-bit halves; created = 9 contributes 9.
        result = result + (this.created xor (this.created ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        val builder: StringBuilder = StringBuilder("SexActionHistoryApiModel(id=")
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
        builder.append(", newSex=")
        builder.append(this.newSex)
        builder.append(", created=")
        builder.append(this.created)
        builder.append(")")
        return builder.toString()
    }
}
