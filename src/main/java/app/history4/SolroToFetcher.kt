/*
 * Fetches one page of friend history over HTTP and turns it into row models. loadHistory narrows
 * the generic parameters and hands off to fetchSolroToSuspend. That method builds a JSON body from
 * the paging arguments, posts it and passes the response text through every handler of the client.
 * It then decodes a data envelope wrapping a list. All shared state lives in the ApiClient2: its
 * json, HTTP context, pages, handlers and URL builder.
 */
package app.history4

import app.lanneria.SolroToListGetParametersApiModel
import app.lanneria.SolroToApiModel
import api.ApiRequestFactory
import com.ru.notifications.vk.core.model.solroto.SolroToListGetApiParametersModel
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializer
import api.model.DataApiModel
import api.model.HistoryType
import api.model.ListApiModel
import app.auth.ApiClient2
import app.ads3.buildSolroToItems as createViewModel
import solroto.SolroToSource
import java.io.Serializable

/**
 * Holds no state of its own; each call reads the client's current pages and handlers.
 */
class SolroToFetcher(
    private val api: ApiClient2
) : SolroToSource {

    override suspend fun loadHistory(
        version: Int,
        next: String?,
        pageForUnknown: Long?,
        seedTypes: List<Long>?,
        cfg: HistoryApiParametersModel?
    ): Serializable {
        // The cast passes null through, but any cfg that is not a
        // SolroToListGetApiParametersModel throws ClassCastException before a request is
        // made.
        return fetchSolroToSuspend(
            version,
            next,
            pageForUnknown,
            seedTypes,
            cfg as SolroToListGetApiParametersModel?
        )
    }

    suspend fun fetchSolroToSuspend(
        version: Int,
        next: String?,
        pageForUnknown: Long?,
        seedTypes: List<Long>?,
        cfg: SolroToListGetApiParametersModel?
    ): Serializable {
        // Fixed, so the URL path is always the friend history path, whatever the caller passes.
        val type = HistoryType.FRIEND
        // version becomes the page size, and next and pageForUnknown become the cursor. seedTypes
        // are stringified, so listOf(5L, 12L) becomes ["5", "12"], while null lists stay null.
        val apiModel = SolroToListGetParametersApiModel(
            count = version,
            lastItemCreated = pageForUnknown,
            lastItemId = next,
            targetIdList = cfg?.targetIdList,
            exceptIdList = seedTypes?.map { it.toString() }
        )

        val path = api.buildUrl(
            ApiRequestFactory.replacePathParam("v3/{history_type}/history/list/get", "history_type", type.apiName)
        )

        // Encoded once so the exact string sent is also what each handler receives.
        val rawRequest = api.json.encodeToString(apiModel)

        val data = try {
            val response = api.context.post(HttpRequestBuilder().apply {
                url(path)
                contentType(ContentType.Application.Json)
                setBody(rawRequest)
                // Runs after the URL, content type and body are set, so each page object can see
                // or override them.
                api.pages.forEach { it.load(this) }
            })
            // Read as UTF-8 whatever charset the response declares.
            var body = response.bodyAsText(Charsets.UTF_8)
            // Each handler may rewrite the body; null rejects the response.
            api.handlers.forEach {
                // Handlers run in list order, each receiving the previous one's output. This
                // exception is not a ResponseException, so it reaches the caller.
                body = it.request(rawRequest, response, body) ?: throw SerializationException()
            }
            // A body that does not fit the envelope shape throws SerializationException to the
            // caller.
            api.json.decodeFromString(
                DataApiModel.serializer(
                    ListApiModel.serializer(SolroToApiModel.serializer())
                ),
                body
            )
        } catch (e: ResponseException) {
            // Error responses go through the same handling and decoding.
            val response = e.response
            var body = response.bodyAsText(Charsets.UTF_8)
            api.handlers.forEach {
                body = it.request(rawRequest, response, body) ?: throw SerializationException()
            }
            api.json.decodeFromString(
                DataApiModel.serializer(
                    ListApiModel.serializer(SolroToApiModel.serializer())
                ),
                body
            )
        }

        // Only the inner list is returned, as the screen's rows; the other envelope fields are dropped.
        return ArrayList(data.data.list.createViewModel())
    }
}
