/*
 * Event carrying an optional list of preselected target ids, with equality and hashing over that
 * list alone.
 */
package app.history.state

class CacheLoad(
    val initialSelectedTargetIdList: List<String>?
) : EventSource {
    override fun toString(): String = "CacheLoad(initialSelectedTargetIdList=$initialSelectedTargetIdList)"

    /**
     * A null list hashes to 0, so two instances with null lists both compare equal and hash alike.
     */
    override fun hashCode(): Int = if (initialSelectedTargetIdList == null) 0 else initialSelectedTargetIdList.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheLoad) return false
        return initialSelectedTargetIdList == other.initialSelectedTargetIdList
    }
}
