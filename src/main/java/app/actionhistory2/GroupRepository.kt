package app.actionhistory2

import app.storage.DatabaseProvider
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryCacheParametersModel

class GroupRepository(
    val database: DatabaseProvider,
) {

    /**
     * This is a TargetsCollector, so errors clear targets, not groups.
     */
    val collector = TargetsCollector(this)

    /** Deletes the cached group history of one target, or all of it for none (the delete of GroupHistoryClear). */
    suspend fun clearHistory(parameters: GroupHistoryCacheParametersModel?) {
        database.runWithRetry({ queries ->
            if (parameters != null) {
                queries.deleteGroupHistory(parameters.targetId)
            } else {
                queries.driver.execute(null, "DELETE FROM GroupHistory", 0, null)
                queries.notifyTables(2079475411) { queries.groupHistoryListeners }
            }
        }, null)
    }

}
