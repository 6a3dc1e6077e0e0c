package app.actionhistory2

import database.CoreDatabaseQueries

/**
 * # Используется для удаления одного TargetSetting из базы данных
 *
 * [targetId] для удаления
 */
internal class TargetSettingDeleter(
    private val targetId: String,
) {
    /**
     * Deletes only rows whose database_target_id equals targetId. If none match, nothing changes.
     */
    suspend fun delete(database: CoreDatabaseQueries) {
        database.deleteTargetSettingById(
            database_target_id = targetId
        )
    }
}
