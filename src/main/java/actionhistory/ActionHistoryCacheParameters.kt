/*
 * Action-history cache parameters keyed by a nullable targetId, which drives data-class equality
 * and hashing.
 */
package actionhistory

import cache.CacheParameters

data class ActionHistoryCacheParameters(val targetId: String?): CacheParameters() {
    override fun toString(): String {
        return "ActionHistoryCacheParametersDatabaseModel(targetId=${targetId})"
    }
}
