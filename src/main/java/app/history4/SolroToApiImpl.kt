/*
 * Sends friend-history list requests as JSON POSTs through ApiClient2 and decodes the replies,
 * which come wrapped in a data envelope. Both operations follow the same steps: build a request
 * model, fill the history_type path segment, serialize it with the client's Json, post it via
 * executePost, then pass the text through the handler chain in readResponseBody before decoding.
 * An HTTP error raised as ResponseException is not rethrown; its body goes through the same chain
 * and decoding. The repository overrides cast the generic parameter model to a concrete type, so
 * null passes through but a model of another type throws ClassCastException.
 */
package app.history4

import api.model.DataApiModel
import api.model.HistoryType
import api.model.ListApiModel
import app.lanneria.SolroToDeleteParams
import app.lanneria.SolroToApiModel
import api.ApiRequestFactory
import app.auth.ApiClient2
import app.ads3.buildSolroToItems
import app.lanneria.SolroToListUpdateGetParametersApiModel
import app.historyapi.SolroToRepository
import com.ru.notifications.vk.core.model.solroto.SolroToListDeleteApiParametersModel
import com.ru.notifications.vk.core.model.solroto.SolroToListGetApiParametersModel
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.io.Serializable
import kotlin.reflect.typeOf
import kotlin.text.Charsets
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer

/**
 * Сетевая реализация [SolroToRepository] для истории друзей.
 */
class SolroToApiImpl(
    val api: ApiClient2,
) : SolroToRepository {

    override suspend fun getSolroToList(
        cursor: String?,
        timestamp: Long?,
        filters: List<*>?,
        model: HistoryApiParametersModel?,
    ): Serializable {
        return loadSolroToList(cursor, timestamp, filters, model as SolroToListGetApiParametersModel?)
    }

    override suspend fun deleteSolroToList(model: HistoryApiParametersModel?) {
        removeSolroToList(model as SolroToListDeleteApiParametersModel?)
    }

    suspend fun removeSolroToList(model: SolroToListDeleteApiParametersModel?) {
        val request = SolroToDeleteParams(model?.targetId)
        // Unlike the load path, this URL gets the literal "fr" as its history_type segment rather
        // than a HistoryType key.
        val url = api.buildUrl(
            ApiRequestFactory.replacePathParam("v1/{history_type}/history/list/delete", "history_type", "fr"),
        )
        val json = api.json
        val requestBody = json.encodeToString(
            json.serializersModule.serializer(typeOf<SolroToDeleteParams>()),
            request,
        )
        // При ошибке HTTP тело ответа берётся из исключения и обрабатывается так же
        val responseBody = try {
            readResponseBody(requestBody, executePost(url, requestBody))
        } catch (e: ResponseException) {
            readResponseBody(requestBody, e.response)
        }
        // The decoded value is not kept. Decoding only makes a body that does not fit a data
        // envelope with a Unit payload end the call with an exception.
        json.decodeFromString(DataApiModel.serializer(Unit.serializer()), responseBody)
    }

    suspend fun loadSolroToList(
        cursor: String?,
        timestamp: Long?,
        filters: List<*>?,
        model: SolroToListGetApiParametersModel?,
    ): Serializable {
        val type = HistoryType.FRIEND
        // A null model gives a null target list and null filters stay null. Each filter is sent as
        // its toString() text, so a filter of 5 becomes "5".
        val request = SolroToListUpdateGetParametersApiModel(model?.targetIdList, cursor, timestamp, filters?.map { it.toString() })
        val url = api.buildUrl(
            ApiRequestFactory.replacePathParam("v1/{history_type}/history/list/update/get", "history_type", type.key),
        )
        val json = api.json
        val requestBody = json.encodeToString(
            json.serializersModule.serializer(typeOf<SolroToListUpdateGetParametersApiModel>()),
            request,
        )
        // При ошибке HTTP тело ответа берётся из исключения и обрабатывается так же
        val responseBody = try {
            readResponseBody(requestBody, executePost(url, requestBody))
        } catch (e: ResponseException) {
            readResponseBody(requestBody, e.response)
        }
        val response = json.decodeFromString(
            DataApiModel.serializer(
                ListApiModel.serializer(json.serializersModule.serializer(typeOf<SolroToApiModel>())),
            ),
            responseBody,
        )
        // Only the items of the decoded list are returned, as the screen's rows; any other fields of
        // the list model are dropped.
        return ArrayList(response.data.list.map { it as SolroToApiModel }.buildSolroToItems())
    }

    /**
     * The request is sent through api.context, with a JSON content type and the already serialized
     * string as its body.
     */
    private suspend fun executePost(url: String, requestBody: String): HttpResponse =
        api.context.post(url) {
            contentType(ContentType.Application.Json)
            setBody(requestBody)
            // Interceptors run after the content type and body are set, so they can still change
            // them.
            api.pages.forEach { it.load(this) }
        }

    /**
     * Читает тело ответа и последовательно передаёт его обработчикам;
     * если обработчик вернул null, выбрасывается [SerializationException].
     */
    private suspend fun readResponseBody(requestBody: String, response: HttpResponse): String {
        // The body is always decoded as UTF-8, whatever charset the response declares.
        var body = response.bodyAsText(Charsets.UTF_8)
        // Each handler receives the text returned by the one before it, so the order of
        // api.handlers matters. With no handlers, the raw body is returned unchanged.
        api.handlers.forEach { handler ->
            body = handler.request(requestBody, response, body) ?: throw SerializationException()
        }
        return body
    }
}
