package app.historycache

import com.ru.notifications.vk.core.model.HistoryModel
import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel

/**
 * The database cache of one history (app/actionhistory2/SolroToCacheImpl.kt, GroupHistoryCacheStore.kt):
 * reads the cached items for the parameters and saves a loaded page for them.
 */
interface HistoryCache {
    suspend fun load(model: HistoryCacheParametersModel?): List<HistoryModel>

    suspend fun save(model: HistoryCacheParametersModel?, list: List<HistoryModel>)
}
