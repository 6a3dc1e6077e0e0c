/*
 * Event for loading a first page, holding page size, optional first item id and optional
 * preselected target ids, with equality over all three.
 */
package app.history.state

class Load(
    val perPageLimit: Int,
    val firstItemId: String?,
    val initialSelectedTargetIdList: List<String>?
) : EventSource {
    override fun toString(): String {
        return "Load(firstItemId=$firstItemId, query=null, perPageLimit=$perPageLimit, initialSelectedTargetIdList=$initialSelectedTargetIdList)"
    }

    override fun hashCode(): Int {
        // Example: a null id, limit 20 and a null list give (0 * 961 + 20) * 31 + 0 = 620, and
        // equal instances hash alike because the same three fields decide equals.
        val id = firstItemId
        // The always-null query adds nothing to the hash, hence 31 * 31
        return ((if (id == null) 0 else id.hashCode()) * 961 + perPageLimit) * 31 + (initialSelectedTargetIdList?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Load) return false
        return firstItemId == other.firstItemId && perPageLimit == other.perPageLimit && initialSelectedTargetIdList == other.initialSelectedTargetIdList
    }
}
