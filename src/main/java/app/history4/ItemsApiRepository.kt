package app.history4

import api.model.target.TargetListGetParametersApiModel
import app.auth.TargetListFetcher
import com.ru.notifications.vk.core.model.target.TargetModel

internal class ItemsApiRepository(
    private val api: TargetListFetcher
) {

    suspend fun fetchItems(
        count: Int,
        lastItemId: String?,
        lastItemCreated: Long?,
        exceptIdList: List<String>?
    ): List<TargetModel> {
        // The first page has no last item; the query is never set for the target list. The
        // response list is converted with toTargetModels.
        val parameters = TargetListGetParametersApiModel(
            query = null,
            count = count,
            lastItemId = lastItemId,
            lastItemCreated = lastItemCreated,
            exceptIdList = exceptIdList?.map { it.toInt() }
        )

        val successResult = api.fetchTargetList(parameters)

        return successResult.data.list.toTargetModels()
    }
}
