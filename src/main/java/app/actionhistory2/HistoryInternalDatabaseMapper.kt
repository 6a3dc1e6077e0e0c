/*
 * Wraps five row values into a HistoryInternalDatabaseModel by name; the parameter list puts
 * jsonString before created.
 */
package app.actionhistory2

import app.serializers.extra.HistoryInternalDatabaseModel

fun mapToHistoryInternalDatabaseModel(
    databaseId: Long,
    databaseTargetId: String?,
    id: String,
    jsonString: String,
    created: Long
) = HistoryInternalDatabaseModel(
    databaseId = databaseId,
    databaseTargetId = databaseTargetId,
    id = id,
    created = created,
    jsonString = jsonString
)
