package app.historyapi

import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import java.io.Serializable

/**
 * A history on the server (app/history4/SolroToApiImpl.kt for friends): the items newer than the
 * first shown one (`v1/{history_type}/history/list/update/get`) and the delete
 * (`v1/{history_type}/history/list/delete`).
 */
interface SolroToRepository {
    suspend fun getSolroToList(
        cursor: String?,
        timestamp: Long?,
        filters: List<*>?,
        model: HistoryApiParametersModel?,
    ): Serializable

    suspend fun deleteSolroToList(model: HistoryApiParametersModel?)
}
