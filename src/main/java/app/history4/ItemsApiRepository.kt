package app.history4

import api.model.target.TargetListGetParametersApiModel
import app.auth.TargetListFetcher
import app.history.platform.toTargetModels

internal class ItemsApiRepository(
    private val api: TargetListFetcher
) {

    suspend fun fetchItems(
        limit: Int,
        query: String,
        cursor: Long?,
        typeApiModels: List<String>?
    ): List<TargetModel> {
        // A null cursor and null types are passed to the request unchanged, and the response list
        // is converted with toTargetModels.
        val parameters = TargetListGetParametersApiModel(
            limit = limit,
            cursor = cursor,
            types = typeApiModels,
            query = query
        )

        val successResult = api.fetchTargetList(parameters)

        return successResult.data.list.toTargetModels()
    }
}
