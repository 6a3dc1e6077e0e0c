/*
 * Event for requesting the next page after a known last item, given by its id and creation time,
 * with optional excluded ids and preselected target ids; equality and hashing cover all five
 * fields.
 */
package app.history.state

class LoadMore(
    val perPageLimit: Int,
    val lastItemId: String,
    val lastItemCreated: Long,
    val exceptIdList: List<String>?,
    val initialSelectedTargetIdList: List<String>?
) : EventSource {
    override fun toString(): String {
        return "LoadMore(query=null, perPageLimit=$perPageLimit, lastItemId=$lastItemId, lastItemCreated=$lastItemCreated, exceptIdList=$exceptIdList, initialSelectedTargetIdList=$initialSelectedTargetIdList)"
    }

    override fun hashCode(): Int {
        var result = perPageLimit
        result = result * 31 + lastItemId.hashCode()
        val value = lastItemCreated
        // Folds the 64-bit time into 32 bits by XORing its high and low halves; for example, 2^32
        // + 5 shifts to 1, XORs to 2^32 + 4, and truncates to 4.
        result = result * 31 + (value xor (value ushr 32)).toInt()
        // Null lists add 0 here and on the next step.
        result = result * 31 + (exceptIdList?.hashCode() ?: 0)
        result = result * 31 + (initialSelectedTargetIdList?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadMore) return false
        return perPageLimit == other.perPageLimit &&
            lastItemId == other.lastItemId &&
            lastItemCreated == other.lastItemCreated &&
            exceptIdList == other.exceptIdList &&
            initialSelectedTargetIdList == other.initialSelectedTargetIdList
    }
}
