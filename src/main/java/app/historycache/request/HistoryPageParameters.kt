/*
 * Holds one page request; count is the only non-null field, and apiParameters stays untyped until
 * HistoryPageCollector casts it.
 */
package app.historycache.request

internal data class HistoryPageParameters(
    public val count: Int,
    public val lastItemId: String?,
    public val lastItemCreated: Long?,
    public val exceptIdList: List<Long>?,
    public val apiParameters: Any?
) {
    override fun toString(): String =
        "Parameters(count=$count, lastItemId=$lastItemId, lastItemCreated=$lastItemCreated, " +
            "exceptIdList=$exceptIdList, apiParameters=$apiParameters)"
}
