package solroto

import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import java.io.Serializable

/**
 * One page of a history list from the server: count items after the last loaded one (its id and
 * created time), leaving out exceptIdList, narrowed by the history's own parameters model.
 */
interface SolroToSource {
    suspend fun loadHistory(
        count: Int,
        lastItemCreated: String?,
        lastItemId: Long?,
        exceptIdList: List<Long>?,
        model: HistoryApiParametersModel?
    ): Serializable?
}
