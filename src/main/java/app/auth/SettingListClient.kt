/*
 * Posts target-setting requests to two fixed API paths and decodes their JSON replies. Each public
 * method serializes its optional parameter model with the shared codec, resolves its path through
 * buildUrl, and hands both to sendAndDecode with the serializer for its wrapped reply type.
 * sendAndDecode runs the request through the page loaders and executes it. It then passes the
 * reply text through each read-only handler in order before decoding, whether the call succeeded
 * or raised a response exception.
 */
package app.auth

import api.model.DataApiModel
import api.model.ListApiModel
import api.model.ResultApiModel
import api.model.targetsetting.TargetSettingApiModel
import api.model.targetsetting.TargetSettingListGetParametersApiModel
import api.model.targetsetting.TargetSettingsDisabledListSetParametersApiModel
import api.ApiRequestFactory
import io.ktor.client.HttpClient as ApiRequestContext
import io.ktor.client.plugins.ResponseException as HttpResponseException
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.json.Json as JsonCodec
import loader.PageLoader
import galnolia.ApiRequestHandler
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import io.ktor.http.takeFrom

class SettingListClient(
    context: ApiRequestContext,
    private val jsonCodec: JsonCodec,
    handlers: List<PageLoader>,
    private val readOnlyHandlers: List<ApiRequestHandler>,
    createUrl: () -> String,
) : ApiRequestFactory(context, jsonCodec, handlers, readOnlyHandlers, createUrl) {

    public suspend fun setDisabledList(body: TargetSettingsDisabledListSetParametersApiModel?): DataApiModel<ResultApiModel> {
        var path = buildUrl("v1/target/setting/disabled/list/set")
        // A null body encodes to null, so sendAndDecode sends no content type and no body.
        val requestBody: String? = body?.let { jsonCodec.encodeToString(TargetSettingsDisabledListSetParametersApiModel.serializer(), it) }
        return sendAndDecode(path, requestBody, DataApiModel.serializer(ResultApiModel.serializer()))
    }

    public suspend fun getList(body: TargetSettingListGetParametersApiModel?): DataApiModel<ListApiModel<TargetSettingApiModel>> {
        var path = buildUrl("v1/target/setting/list/get")
        val requestBody: String? = body?.let { jsonCodec.encodeToString(TargetSettingListGetParametersApiModel.serializer(), it) }
        return sendAndDecode(path, requestBody, DataApiModel.serializer(ListApiModel.serializer(TargetSettingApiModel.serializer())))
    }

    /**
     * Returns the decoded reply of type T, using the wrapper serializer the caller supplies.
     */
    private suspend fun <T> sendAndDecode(path: String, body: String?, wrapper: KSerializer<T>): T {
        val response = try {
            var request = RequestBuilder()
            request.url.takeFrom(path)
            if (body != null) {
                request.contentType(ContentType.Application.Json)
                request.setBody(body)
            }
            for (handler in pages) {
                handler.load(request)
            }
            // Set after the loaders run, so POST is the method sent whatever they assign.
            request.method = HttpMethod.Post
            val response = HttpStatement(request, context).execute()
            var text = response.bodyAsText(Charsets.UTF_8)
            for (handler in readOnlyHandlers) {
                // Each handler receives the previous handler's text, and a null from any handler
                // stops decoding with SerializationException.
                text = handler.request(body, response, text) ?: throw SerializationException()
            }
            // Returning here skips the decoding below, which runs only when the catch branch
            // supplies the failed call's response.
            return jsonCodec.decodeFromString(wrapper, text)
        } catch (e: HttpResponseException) {
            // A failed call still carries a response, which is read and decoded the same way
            e.response
        }
        var text = response.bodyAsText(Charsets.UTF_8)
        for (handler in readOnlyHandlers) {
            text = handler.request(body, response, text) ?: throw SerializationException()
        }
        var result = jsonCodec.decodeFromString(wrapper, text)
        return result
    }

}
