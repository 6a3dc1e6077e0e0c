package app.actionhistory2

import app.serializers.extra.HistoryInternalDatabaseModel

/**
 * Arguments are positional in the table's column order: event is the JSON text, date the
 * created time.
 */
object HistoryMapper : (Long, String?, String, String, Long) -> HistoryInternalDatabaseModel {

    override fun invoke(
        id: Long,
        targetId: String?,
        error: String,
        event: String,
        date: Long,
    ): HistoryInternalDatabaseModel {
        return HistoryInternalDatabaseModel(
            databaseId = id,
            databaseTargetId = targetId,
            id = error,
            created = date,
            jsonString = event
        )
    }

}
