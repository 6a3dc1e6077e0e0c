package app.history4

import api.client.ApiRequestFactory
import api.grouphistory.GroupHistoryItem
import api.grouphistory.GroupHistoryListGetParametersApiModel
import api.model.DataApiModel
import api.model.HistoryType
import api.model.ListApiModel
import app.actionhistory3.TypeUtils
import app.auth.ApiClient2
import app.grouphistory.menu.ClipboardToasts
import app.history.platform.NotificationsUtils
import app.history.source.SolroToSource
import app.http.ApiRequestBody
import app.http.ApiResponseHandler
import app.util5.CommonHelpers
import charset.TextCharsets
import codec.DecodingException
import codec.lookup.JavaClassUtils
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryListGetApiParametersModel
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import http.body.ResponseReader
import http.error.ApiException
import http.reflect.ResponseTypeFactory
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import httpclient.url.RequestUrls
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import net.norvilor.CompletionMarker
import net.norvilor.ContentTypes

/**
 * Implements SolroToSource by fetching group history as one JSON POST-style request and
 * decoding it into GroupHistoryItem lists.
 */
class GroupHistoryRepository(private val api: ApiClient2) : SolroToSource {
    override suspend fun fetchGroupHistory(
        offset: Int,
        timestamp: String,
        lastHistoryId: Long?,
        sortIds: List<Int?>?,
        extra: HistoryApiParametersModel?
    ): List<PS2?>? {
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


    @OptIn(ExperimentalStdlibApi::class)
    suspend fun loadGroupHistory(
        offset: Int,
        timestamp: String,
        lastHistoryId: Long?,
        sortIds: List<Int?>?,
        extra: GroupHistoryListGetApiParametersModel?
    ): List<PS2?>? {
        ClipboardToasts.prepare()
        val type = HistoryType.GROUP
        // The constructor takes lastHistoryId before timestamp, unlike this method's signature, so
        // keep the argument order as written.
        val params = GroupHistoryListGetParametersApiModel(
            offset,
            lastHistoryId,
            timestamp,
            extra?.targetIdList,
            sortIds
        )
        // The {history_type} placeholder is filled from HistoryType.GROUP, so this repository only
        // ever calls the group variant of the endpoint.
        val json = api.resolveUrl(
            ApiRequestFactory.fillPath(
                api,
                "v3/{history_type}/history/list/get",
                "history_type",
                type.segment()
            )
        )
        val apiJson = api.json()
        // The encoded body is kept so that each interceptor below receives the exact request text
        // alongside the response.
        val jsonBody =
            apiJson.encode(
                JavaClassUtils.serializerFor(apiJson.module(), typeOf<GroupHistoryListGetParametersApiModel>()),
                params
            )
        // Only ApiException is caught; transport failures, interceptor rejections and decoding
        // errors in either branch propagate to the caller.
        val triangular = try {
            val client = api.client()
            val request = RequestBuilder()
            RequestUrls.url(request, json)
            CommonHelpers.contentType(request, ContentTypes.jsonType())
            request.body(jsonBody)
            val bodyType = typeOf<String>()
            // The body is requested as a raw String so that interceptors can rewrite the text
            // before it is decoded.
            request.bodyType(ResponseTypeFactory.create(String::class, bodyType, bodyType.javaType))
            val decorators = api.decorators()
            if (decorators != null) {
                for (apiBaseRequestDecorate in decorators) {
                    apiBaseRequestDecorate.decorate(request)
                }
            }
            CompletionMarker.current
            request.method(TypeUtils.requestMethod())
            val provide = ApiResponseHandler(request, client)
            val responseBody: ApiRequestBody = provide.execute()
            var responseString = ResponseReader.readText(responseBody, TextCharsets.defaultCharset)
            val interceptors = api.interceptors()
            if (interceptors != null) {
                for (interceptor in interceptors) {
                    // Interceptors run in list order, each receiving the previous one's output;
                    // any null result aborts with DecodingException.
                    responseString = interceptor.request(jsonBody, responseBody, responseString)
                        ?: throw DecodingException()
                }
            }
            val apiJsonDeserialize = api.json()
            apiJsonDeserialize.decode(
                responseString,
                DataApiModel.serializer(
                    ListApiModel.serializer(
                        JavaClassUtils.serializerFor(
                            apiJsonDeserialize.module(),
                            typeOf<GroupHistoryItem>()
                        )
                    )
                )
            )
        } catch (exception: ApiException) {
            // An error response is read and parsed the same way as a successful one
            val responseBody: ApiRequestBody = exception.response()
            var responseString = ResponseReader.readText(responseBody, TextCharsets.defaultCharset)
            val interceptors = api.interceptors()
            if (interceptors != null) {
                for (interceptor in interceptors) {
                    responseString = interceptor.request(jsonBody, responseBody, responseString)
                        ?: throw DecodingException()
                }
            }
            val apiJsonDeserialize = api.json()
            apiJsonDeserialize.decode(
                responseString,
                DataApiModel.serializer(
                    ListApiModel.serializer(
                        JavaClassUtils.serializerFor(
                            apiJsonDeserialize.module(),
                            typeOf<GroupHistoryItem>()
                        )
                    )
                )
            )
        }
        return NotificationsUtils.mapItems(triangular.data.list)
    }
}
