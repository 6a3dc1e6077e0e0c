/*
 * Holds one stored history row: its database id, optional target id, string id, creation time and
 * raw JSON.
 */
package app.serializers.extra

data class HistoryInternalDatabaseModel(
    val databaseId: Long,
    val databaseTargetId: String?,
    val id: String,
    val created: Long,
    val jsonString: String,
) {

    // The hash and string forms take jsonString before created
    override fun hashCode(): Int {
        // Uses the same five fields as the generated equals, so equal rows hash alike; a null
        // databaseTargetId adds 0.
        var result = databaseId.hashCode()
        result = result * 31 + (databaseTargetId?.hashCode() ?: 0)
        result = result * 31 + id.hashCode()
        result = result * 31 + jsonString.hashCode()
        result = result * 31 + created.hashCode()
        return result
    }

    override fun toString(): String =
        "HistoryInternalDatabaseModel(databaseId=$databaseId, databaseTargetId=$databaseTargetId, id=$id, jsonString=$jsonString, created=$created)"
}
