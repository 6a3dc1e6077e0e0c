package app.actionhistory2

import app.serializers.extra.HistoryInternalDatabaseModel

/**
 * Arguments are positional, so event comes before date; date is stored as timestamp.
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
            id = id,
            targetId = targetId,
            error = error,
            timestamp = date,
            event = event
        )
    }

}
