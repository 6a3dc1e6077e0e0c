/*
 * Reads and deletes the server's balance history list. Both requests follow one path: a URL from a
 * path template with the history type filled in, a JSON body, every interceptor in api.pages
 * applied to the builder, then every handler in api.handlers applied to the response text before
 * decoding. A ResponseException does not end the call, because its response text goes through the
 * same handlers and decoding, so only a null from a handler or text that fails to decode aborts
 * the request.
 */
package app.history4

import app.auth.ApiClient2 as ApiClient
import api.ApiRequestFactory
import app.historymapping.toHistoryEvents
import com.ru.notifications.vk.core.model.balancehistory.BalanceHistoryListDeleteApiParametersModel
import com.ru.notifications.vk.core.model.balancehistory.BalanceHistoryListGetApiParametersModel
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import api.model.DataApiModel
import api.model.HistoryType
import api.model.ListApiModel
import api.models.BalanceHistoryListDeleteParameters
import api.models.BalanceHistoryListUpdateGetParametersApiModel
import api.models.ApiEvent
import app.historyapi.SolroToRepository
import solroto.SolroToSource
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import java.io.Serializable

/**
 * Implements both history interfaces. Every call reads json, context, pages and handlers from the
 * one ApiClient passed in.
 */
class BalanceHistoryRepository(val api: ApiClient) : SolroToRepository, SolroToSource {

    /**
     * A page of the balance history (the first load and load more of the balance store): the
     * server answers only update/get, so the first page is the whole list after no item, and no
     * further page follows.
     */
    override suspend fun loadHistory(count: Int,
                          lastItemCreated: String?,
                          lastItemId: Long?,
                          exceptIdList: List<Long>?,
                          model: HistoryApiParametersModel?): Serializable? =
        if (lastItemCreated == null && lastItemId == null) getSolroToList(null, null, exceptIdList, model)
        else ArrayList<Any>()

    /**
     * Checks that the model is the balance get model, then ignores it. A null or other model fails
     * the cast before any request is sent.
     */
    override suspend fun getSolroToList(ownerId: String?,
                          lastItemId: Long?,
                          previousConfirmedIds: List<*>?,
                          typedModel: HistoryApiParametersModel?): Serializable {
        typedModel as BalanceHistoryListGetApiParametersModel
        return fetchHistoryUpdate(ownerId, lastItemId, previousConfirmedIds.orEmpty())
    }

    override suspend fun deleteSolroToList(typedModel: HistoryApiParametersModel?) {
        typedModel as BalanceHistoryListDeleteApiParametersModel
        deleteBalanceHistory()
    }

    /**
     * Always returns Unit once the answer decodes as DataApiModel<Unit>. The decoded value is
     * dropped, so the decode only rejects a body that does not fit.
     */
    suspend fun deleteBalanceHistory(): Any {
        val url = api.buildUrl(ApiRequestFactory.replacePathParam("v1/{history_type}/history/list/delete", "history_type", "balance"))
        val requestBody = api.json.encodeToString(BalanceHistoryListDeleteParameters.INSTANCE.serializer() as kotlinx.serialization.KSerializer<Any>, BalanceHistoryListDeleteParameters.INSTANCE)
        try {
            val client = api.context
            val builder = HttpRequestBuilder()
            builder.url(url)
            builder.contentType(ContentType.Application.Json)
            builder.setBody(requestBody)
            api.pages.forEach { interceptor -> interceptor.load(builder) }
            // Set after the interceptors run, so POST replaces any method an interceptor sets.
            builder.method = HttpMethod.Post
            val response = HttpStatement(builder, client).execute()
            var text = response.bodyAsText(Charsets.UTF_8)
            // Each handler gets the request body, the response and the text left by the previous
            // handler, and its result replaces the text. A null from any handler throws
            // SerializationException, which the catch below does not handle.
            api.handlers.forEach { handler ->
                text = handler.request(requestBody, response, text) ?: throw SerializationException()
            }
            api.json.decodeFromString<DataApiModel<Unit>>(text)
        } catch (e: ResponseException) {
            // Error responses go through the same handlers and parsing as successful ones.
            val response = e.response
            var text = response.bodyAsText(Charsets.UTF_8)
            api.handlers.forEach { handler ->
                text = handler.request(requestBody, response, text) ?: throw SerializationException()
            }
            api.json.decodeFromString<DataApiModel<Unit>>(text)
        }
        return Unit
    }

    suspend fun fetchHistoryUpdate(ownerId: String?, lastItemId: Long?, previousConfirmedIds: List<Any?>): Serializable {
        // ownerId and lastItemId go into firstItemId and firstItemCreated as given. Each listed ID
        // is sent in its toString form, so a null entry becomes "null".
        val body = BalanceHistoryListUpdateGetParametersApiModel(
            firstItemId = ownerId,
            firstItemCreated = lastItemId,
            exceptIdList = previousConfirmedIds.map { it.toString() }
        )
        val historyType = HistoryType.BALANCE.apiName
        val url = api.buildUrl(ApiRequestFactory.replacePathParam("v1/{history_type}/history/list/update/get", "history_type", historyType))
        val requestBody = api.json.encodeToString(body)
        val result = try {
            val client = api.context
            val builder = HttpRequestBuilder()
            builder.url(url)
            builder.contentType(ContentType.Application.Json)
            builder.setBody(requestBody)
            api.pages.forEach { interceptor -> interceptor.load(builder) }
            // As in the delete path, the method is set after the interceptors, and the JSON body
            // built above still goes with it.
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, client).execute()
            var text = response.bodyAsText(Charsets.UTF_8)
            api.handlers.forEach { handler ->
                text = handler.request(requestBody, response, text) ?: throw SerializationException()
            }
            // Decodes a wrapped list of ApiEvent items. The cast only gives the element serializer
            // the type the generic list serializer needs.
            api.json.decodeFromString(DataApiModel.serializer(ListApiModel.serializer(ApiEvent.Companion.serializer() as KSerializer<ApiEvent>)), text)
        } catch (e: ResponseException) {
            // Error responses go through the same handlers and parsing as successful ones.
            val response = e.response
            var text = response.bodyAsText(Charsets.UTF_8)
            api.handlers.forEach { handler ->
                text = handler.request(requestBody, response, text) ?: throw SerializationException()
            }
            api.json.decodeFromString(DataApiModel.serializer(ListApiModel.serializer(ApiEvent.Companion.serializer() as KSerializer<ApiEvent>)), text)
        }
        // Only the list inside the decoded data is kept and converted by toHistoryEvents, and the
        // rest of the response is dropped.
        return result.data.list.toHistoryEvents()
    }
}
