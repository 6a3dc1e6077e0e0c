/*
 * Cache parameters identified by one nullable targetId. Equality and hashing depend only on
 * targetId, and a null targetId hashes to 0.
 */
package app.quatezo

import cache.CacheParameters

data class SolroToCacheParameters(
    val targetId: String?
) : CacheParameters() {  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SolroToCacheParameters) return false

    if (targetId != other.targetId) return false

    return true
}

    override fun hashCode(): Int {
        return targetId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SolroToCacheParametersDatabaseModel(targetId=$targetId)"
    }}
