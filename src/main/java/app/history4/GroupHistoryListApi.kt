package app.history4

import api.grouphistory.GroupHistoryItem
import api.grouphistory.GroupHistoryListDeleteParametersApiModel
import api.grouphistory.GroupHistoryListUpdateGetParametersApiModel
import api.model.DataApiModel
import api.model.HistoryType
import api.model.ListApiModel
import app.auth.ApiClient2
import app.history.platform.NotificationsUtils
import app.historyapi.SolroToRepository
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryListDeleteApiParametersModel
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryListGetApiParametersModel
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import java.io.Serializable
import kotlinx.serialization.builtins.serializer

/**
 * The group history on the server as the group store's HeaderAdapter and ResponseAdapter take it
 * (a SolroToRepository, which the first commit holds for friends only, app/history4/SolroToApiImpl.kt):
 * the items newer than the first shown one and the delete. GroupHistoryRepository reads the pages.
 */
class GroupHistoryListApi(private val api: ApiClient2) : SolroToRepository {

    /**
     * The items newer than the first shown one (`v1/{GROUP}/history/list/update/get`), read like
     * the page list.
     */
    override suspend fun getSolroToList(
        cursor: String?,
        timestamp: Long?,
        filters: List<*>?,
        model: HistoryApiParametersModel?,
    ): Serializable {
        val params = GroupHistoryListUpdateGetParametersApiModel(
            (model as GroupHistoryListGetApiParametersModel?)?.targetIdList,
            cursor,
            timestamp,
            filters?.map { it.toString() }
        )
        val requestBody = api.json.encodeToString(GroupHistoryListUpdateGetParametersApiModel.serializer(), params)
        val serializer = DataApiModel.serializer(ListApiModel.serializer(GroupHistoryItem.serializer()))
        return NotificationsUtils.mapItems(api.json.decodeFromString(serializer, api.postHistory(HistoryType.GROUP, "v1/{history_type}/history/list/update/get", requestBody)).data.list)
    }

    /**
     * Deletes the group history of one target, or of all targets for a null id
     * (`v1/{GROUP}/history/list/delete`).
     */
    override suspend fun deleteSolroToList(model: HistoryApiParametersModel?) {
        val params = GroupHistoryListDeleteParametersApiModel((model as GroupHistoryListDeleteApiParametersModel?)?.targetId)
        val requestBody = api.json.encodeToString(GroupHistoryListDeleteParametersApiModel.serializer(), params)
        api.json.decodeFromString(DataApiModel.serializer(Unit.serializer()), api.postHistory(HistoryType.GROUP, "v1/{history_type}/history/list/delete", requestBody))
    }
}
