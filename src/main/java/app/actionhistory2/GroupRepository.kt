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

    /** Deletes the cached group history of one target (the delete of GroupHistoryClear). */
    suspend fun clearHistory(parameters: GroupHistoryCacheParametersModel) {
        database.runWithRetry({ it.deleteGroupHistory(parameters.targetId) }, null)
    }

}
