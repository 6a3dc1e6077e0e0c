/*
 * Holds the paging inputs for one target fetch. toString prints them under the name Parameters
 * with query always null.
 */
package app.pagination

data class PageRequest(
    val count: Int,
    val lastItemId: String?,
    val lastItemCreated: Long?,
    val exceptIdList: List<String>?
) {
    override fun toString(): String =
        "Parameters(query=null, count=$count, lastItemId=$lastItemId, " +
            "lastItemCreated=$lastItemCreated, exceptIdList=$exceptIdList)"
}
