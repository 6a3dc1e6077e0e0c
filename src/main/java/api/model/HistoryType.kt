package api.model

/**
 * History kinds as the server names them in the "{history_type}" segment of the history paths
 * (v3/{history_type}/history/list/get, v1/{history_type}/history/list/update/get and .../delete).
 * The values follow the subscription codes ("ac", "fr", "gr", "st") and the literal "balance".
 */
enum class HistoryType(val apiName: String) {
    ACTION("ac"),
    FRIEND("fr"),
    GROUP("gr"),
    STORY("st"),
    BALANCE("balance");

    val key: String get() = apiName

    fun toPathValue(): String = apiName

    fun segment(): String = apiName
}
