package app.history.paging

/**
 * Equality covers all four fields. toString is overridden to keep the Parameters label.
 */
data class HistoryPageParams internal constructor(
    val count: Int,
    val lastItemId: String?,
    val lastItemCreated: Long?,
    val exceptIdList: List<String>?
) {
    // the query is never set for history pages
    override fun toString(): String =
        "Parameters(query=null, count=$count, lastItemId=$lastItemId, lastItemCreated=$lastItemCreated, exceptIdList=$exceptIdList)"
}
