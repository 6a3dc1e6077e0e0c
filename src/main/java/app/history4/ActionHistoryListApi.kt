package app.history4

import api.ApiRequestFactory
import api.model.DataApiModel
import api.model.HistoryType
import api.model.ListApiModel
import app.auth.ApiClient2
import app.history2.ActionHistoryItemApiModel
import app.history2.ActionHistoryListDeleteParametersApiModel
import app.history2.ActionHistoryListUpdateGetParametersApiModel
import app.historyapi.SolroToRepository
import app.util2.AppUtils
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryListDeleteApiParametersModel
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryListGetApiParametersModel
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import java.io.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer

/**
 * The action history on the server as the action store's SettingsLoader and UserProfileLoader take it
 * (a SolroToRepository, which the first commit holds for friends only, app/history4/SolroToApiImpl.kt):
 * the items newer than the first shown one and the delete. ActionHistoryApi reads the pages.
 */
class ActionHistoryListApi(private val api: ApiClient2) : SolroToRepository {

    /**
     * The items newer than the first shown one (`v1/{ACTION}/history/list/update/get`), read like
     * the page list.
     */
    override suspend fun getSolroToList(
        cursor: String?,
        timestamp: Long?,
        filters: List<*>?,
        model: HistoryApiParametersModel?,
    ): Serializable {
        val params = ActionHistoryListUpdateGetParametersApiModel(
            (model as ActionHistoryListGetApiParametersModel?)?.targetIdList,
            cursor,
            timestamp,
            filters?.map { (it as Number).toLong() }
        )
        val requestBody = api.json.encodeToString(ActionHistoryListUpdateGetParametersApiModel.serializer(), params)
        val serializer = DataApiModel.serializer(ListApiModel.serializer(ActionHistoryItemApiModel.serializer()))
        return AppUtils.toSerializableList(api.json.decodeFromString(serializer, api.postHistory(HistoryType.ACTION, "v1/{history_type}/history/list/update/get", requestBody)).data.list)
    }

    /**
     * Deletes the action history of one target, or of all targets for a null id
     * (`v1/{ACTION}/history/list/delete`).
     */
    override suspend fun deleteSolroToList(model: HistoryApiParametersModel?) {
        val params = ActionHistoryListDeleteParametersApiModel((model as ActionHistoryListDeleteApiParametersModel?)?.targetId)
        val requestBody = api.json.encodeToString(ActionHistoryListDeleteParametersApiModel.serializer(), params)
        api.json.decodeFromString(DataApiModel.serializer(Unit.serializer()), api.postHistory(HistoryType.ACTION, "v1/{history_type}/history/list/delete", requestBody))
    }
}

/**
 * Posts [requestBody] to the [type] variant of [path] and returns the response text after the
 * handlers; an error response is read the same way.
 */
internal suspend fun ApiClient2.postHistory(type: HistoryType, path: String, requestBody: String): String {
    val url = buildUrl(ApiRequestFactory.replacePathParam(path, "history_type", type.toPathValue()))
    val response = try {
        val builder = HttpRequestBuilder()
        builder.url.takeFrom(url)
        builder.contentType(ContentType.Application.Json)
        builder.setBody(requestBody)
        pages.forEach { it.load(builder) }
        builder.method = HttpMethod.Post
        HttpStatement(builder, context).execute()
    } catch (e: ResponseException) {
        e.response
    }
    return handlers.fold(response.bodyAsText(Charsets.UTF_8)) { text, handler ->
        handler.request(requestBody, response, text) ?: throw SerializationException()
    }
}
