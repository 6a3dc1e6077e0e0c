/*
 * Pairs a possibly null render request with an integer error code, giving value equality, a
 * matching hash code and a readable string form.
 */
package app.ads3

import enums.EnumUtils
import render.ImpressionError
import render.RenderRequest

class ImpressionHolder(val impression: RenderRequest?, val error: Int) {
    override fun hashCode(): Int {
        var result = impression.hashCode()
        // A null impression hashes to 0 and error 0 adds nothing, so a holder with neither hashes
        // to 0.
        result = 31 * result + if (error != 0) EnumUtils.hashCodeOf(error) else 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImpressionHolder) return false

        if (impression != other.impression) return false
        if (error != other.error) return false

        return true
    }

    override fun toString(): String = "ImpressionHolder(impression=$impression, error=${ImpressionError.nameOf(error)})"
}
