/*
 * Fetches one page of action history from the v3 history list endpoint and returns its items as a
 * Serializable. loadHistory is the SolroToSource entry point: it casts the generic parameter model
 * and delegates to fetchActionHistory. That method encodes the paging parameters as JSON, POSTs
 * them, passes the response text through each handler in order, and decodes the result with
 * decodeResponse. Responses that raise ResponseException go through the same handler and decode
 * path as successful ones.
 */
package app.history4

import api.model.DataApiModel
import api.model.HistoryType
import api.model.ListApiModel
import app.auth.ApiClient2
import app.history2.ActionHistoryItemApiModel
import app.history2.ActionHistoryListGetParametersApiModel
import api.ApiRequestFactory
import solroto.SolroToSource
import app.util2.AppUtils
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryListGetApiParametersModel
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import java.io.Serializable
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException

class ActionHistoryApi(private val api: ApiClient2) :
    SolroToSource {
    override suspend fun loadHistory(
        count: Int,
        lastItemCreated: String?,
        lastItemId: Long?,
        exceptIdList: List<Long>?,
        model: HistoryApiParametersModel?
    ): Serializable? {
        // A null model passes through the cast, but a model of any other HistoryApiParametersModel
        // subtype throws ClassCastException here.
        return fetchActionHistory(
            count,
            lastItemCreated,
            lastItemId,
            exceptIdList,
            model as ActionHistoryListGetApiParametersModel?
        )
    }

    suspend fun fetchActionHistory(
        count: Int,
        lastItemCreated: String?,
        lastItemId: Long?,
        exceptIdList: List<Long>?,
        model: ActionHistoryListGetApiParametersModel?
    ): Serializable? {
        val historyType = HistoryType.ACTION
        // lastItemId is passed before lastItemCreated, the reverse of this method's own parameter
        // order. Only targetIdList is read from model.
        val historyParams = ActionHistoryListGetParametersApiModel(
            count,
            lastItemId,
            lastItemCreated,
            model?.targetIdList,
            exceptIdList
        )
        val requestFactory: ApiRequestFactory = api
        // The {history_type} placeholder is replaced with HistoryType.ACTION's toPathValue result
        // before the URL is built.
        val url = requestFactory.buildUrl(
            ApiRequestFactory.replacePathParam(
                "v3/{history_type}/history/list/get",
                "history_type",
                historyType.toPathValue()
            )
        )
        val requestJson = requestFactory.json
        val requestBody = requestJson.encodeToString(ActionHistoryListGetParametersApiModel.serializer(), historyParams)
        val result: DataApiModel<ListApiModel<ActionHistoryItemApiModel>> = try {
            val client = requestFactory.context
            val builder = HttpRequestBuilder()
            builder.url.takeFrom(url)
            builder.contentType(ContentType.Application.Json)
            builder.setBody(requestBody)
            // Each pages entry can change the builder after the URL, content type and body are set
            // but before the method is set to POST.
            requestFactory.pages.forEach { it.load(builder) }
            builder.method = HttpMethod.Post
            // A ResponseException thrown while executing is caught below, where the error response
            // body is read instead.
            val response = HttpStatement(builder, client).execute()
            val responseText: String = response.bodyAsText(Charsets.UTF_8)
            // Each processor may rewrite the response text; a null result aborts the request.
            decodeResponse(requestFactory, requestFactory.handlers.fold(responseText) { text, handler ->
                handler.request(requestBody, response, text) ?: throw SerializationException()
            })
        } catch (e: ResponseException) {
            // Error responses are read and decoded the same way as successful ones.
            val response = e.response
            val responseText: String = response.bodyAsText(Charsets.UTF_8)
            // A SerializationException thrown by a handler, or raised while decoding, is not
            // caught here and propagates to the caller.
            decodeResponse(requestFactory, requestFactory.handlers.fold(responseText) { text, handler ->
                handler.request(requestBody, response, text) ?: throw SerializationException()
            })
        }
        // Only the item list inside data is returned; any other fields of the decoded response are
        // discarded.
        return AppUtils.toSerializableList(result.data.list)
    }

    /**
     * Decodes with the same Json instance that encoded the request body; text that doesn't match
     * the DataApiModel-wrapped ListApiModel shape throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun decodeResponse(
        requestFactory: ApiRequestFactory,
        responseText: String
    ): DataApiModel<ListApiModel<ActionHistoryItemApiModel>> {
        val responseJson = requestFactory.json
        return responseJson.decodeFromString(
            DataApiModel.serializer(
                ListApiModel.serializer(ActionHistoryItemApiModel.serializer()) as KSerializer<ListApiModel<ActionHistoryItemApiModel>>
            ),
            responseText
        )
    }
}
