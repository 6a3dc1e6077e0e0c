package app.history4

import api.ApiRequestFactory
import api.grouphistory.GroupHistoryItem
import api.grouphistory.GroupHistoryListGetParametersApiModel
import api.model.DataApiModel
import api.model.HistoryType
import api.model.ListApiModel
import app.auth.ApiClient2
import app.grouphistory.menu.ClipboardToasts
import app.history.platform.NotificationsUtils
import solroto.SolroToSource
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryListGetApiParametersModel
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import java.io.Serializable
import kotlinx.serialization.SerializationException

/**
 * Implements SolroToSource by fetching group history as one JSON POST-style request and
 * decoding it into GroupHistoryItem lists.
 */
class GroupHistoryRepository(private val api: ApiClient2) : SolroToSource {
    override suspend fun loadHistory(
        offset: Int,
        timestamp: String?,
        lastHistoryId: Long?,
        sortIds: List<Long>?,
        extra: HistoryApiParametersModel?
    ): Serializable? {
        // The cast is unchecked: a null extra passes through, but any other
        // HistoryApiParametersModel subtype throws ClassCastException here.
        return loadGroupHistory(
            offset,
            timestamp,
            lastHistoryId,
            sortIds,
            extra as GroupHistoryListGetApiParametersModel?
        )
    }


    suspend fun loadGroupHistory(
        offset: Int,
        timestamp: String?,
        lastHistoryId: Long?,
        sortIds: List<Long>?,
        extra: GroupHistoryListGetApiParametersModel?
    ): Serializable? {
        ClipboardToasts.prepare()
        val type = HistoryType.GROUP
        // The constructor takes the item id (timestamp here) before its created time
        // (lastHistoryId), as the SolroToSource arguments arrive.
        val params = GroupHistoryListGetParametersApiModel(
            extra?.targetIdList,
            offset,
            timestamp,
            lastHistoryId,
            sortIds?.map { it.toString() }
        )
        // The {history_type} placeholder is filled from HistoryType.GROUP, so this repository only
        // ever calls the group variant of the endpoint.
        val url = api.buildUrl(
            ApiRequestFactory.replacePathParam(
                "v3/{history_type}/history/list/get",
                "history_type",
                type.segment()
            )
        )
        // The encoded body is kept so that each handler below receives the exact request text
        // alongside the response.
        val jsonBody = api.json.encodeToString(GroupHistoryListGetParametersApiModel.serializer(), params)
        val serializer = DataApiModel.serializer(ListApiModel.serializer(GroupHistoryItem.serializer()))
        // Only ResponseException is caught; transport failures, handler rejections and decoding
        // errors in either branch propagate to the caller.
        val triangular = try {
            val request = RequestBuilder()
            request.url.takeFrom(url)
            request.contentType(ContentType.Application.Json)
            request.setBody(jsonBody)
            api.pages.forEach { it.load(request) }
            request.method = HttpMethod.Post
            val response = HttpStatement(request, api.context).execute()
            var responseString = response.bodyAsText(Charsets.UTF_8)
            // Handlers run in list order, each receiving the previous one's output; any null
            // result aborts with SerializationException.
            for (interceptor in api.handlers) {
                responseString = interceptor.request(jsonBody, response, responseString)
                    ?: throw SerializationException()
            }
            api.json.decodeFromString(serializer, responseString)
        } catch (exception: ResponseException) {
            // An error response is read and parsed the same way as a successful one
            val response = exception.response
            var responseString = response.bodyAsText(Charsets.UTF_8)
            for (interceptor in api.handlers) {
                responseString = interceptor.request(jsonBody, response, responseString)
                    ?: throw SerializationException()
            }
            api.json.decodeFromString(serializer, responseString)
        }
        return NotificationsUtils.mapItems(triangular.data.list)
    }
}
