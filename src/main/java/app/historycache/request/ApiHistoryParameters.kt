/*
 * Bundles the arguments for one getSolroToList call; each field is nullable.
 */
package app.historycache.request

import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel

internal data class ApiHistoryParameters(
    public val firstItemId: String?,
    public val firstItemCreated: Long?,
    public val exceptIdList: List<Long>?,
    public val apiParameters: HistoryApiParametersModel?
) {
    /**
     * Overrides the data-class toString to print the name Parameters instead of the class name.
     */
    override fun toString(): String =
        "Parameters(firstItemId=$firstItemId, firstItemCreated=$firstItemCreated, " +
            "exceptIdList=$exceptIdList, apiParameters=$apiParameters)"
}
