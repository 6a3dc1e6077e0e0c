/*
 * Holds one account-access-lost history entry as an immutable pair of an id and a created value.
 * equals and hashCode both use exactly these two fields, so entries with equal id and created
 * behave as the same value. AccountAccessLostActionHistoryApiModelSerializer defines its JSON
 * shape and writes the fields as "id" and "c".
 */
package app.history2

import kotlinx.serialization.Serializable

@Serializable(with = AccountAccessLostActionHistoryApiModelSerializer::class)
public class AccountAccessLostActionHistoryApiModel public constructor(
    public final val id: String,
    override public final val created: Long,
) : AccountActionHistoryApiModel() {

    public companion object {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AccountAccessLostActionHistoryApiModel) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.created != other.created) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result: Int = this.id.hashCode() * 31
        // Folds the 64-bit created into an Int by xoring its high half into its low half; created
        // = 4294967298 (2^32 + 2) gives 2 xor 1 = 3.
        result = result + (this.created xor (this.created ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        val builder: StringBuilder = StringBuilder("AccountAccessLostActionHistoryApiModel(id=")
        builder.append(this.id)
        builder.append(", created=")
        builder.append(this.created)
        builder.append(")")
        return builder.toString()
    }
}
