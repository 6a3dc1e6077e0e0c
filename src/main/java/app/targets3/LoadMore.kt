/*
 * Settings action carrying a perPageLimit, the last item's id and created value, and an optional
 * id list.
 */
package app.targets3

internal data class LoadMore(
    val perPageLimit: Int,
    val lastItemId: String,
    val lastItemCreated: Long,
    val exceptIdList: List<String>?,
) : SettingsAction {
    /**
     * Prints a query entry that is always null, though the class has no such field, before the
     * real fields.
     */
    override fun toString(): String {
        return "LoadMore(" +
                "query=" + null + ", " +
                "perPageLimit=" + perPageLimit + ", " +
                "lastItemId=" + lastItemId + ", " +
                "lastItemCreated=" + lastItemCreated + ", " +
                "exceptIdList=" + exceptIdList +
                ")"
    }
}
