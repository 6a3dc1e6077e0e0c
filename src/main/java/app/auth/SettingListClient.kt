package app.auth

import api.model.DataApiModel
import api.model.ListApiModel
import api.model.ResultApiModel
import api.model.targetsetting.TargetSettingApiModel
import api.model.targetsetting.TargetSettingListGetParametersApiModel
import api.model.targetsetting.TargetSettingsDisabledListSetParametersApiModel
import app.coroutines.ApiRequestContext
import app.http.ApiResponseHandler
import app.util5.contentType
import httpclient.errors.HttpResponseException
import httpclient.request.RequestBuilder
import galnolia.ApiRequestHandler
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import net.norvilor.CompletionMarker
import net.norvilor.MediaTypes
import net.norvilor.takeFrom

class SettingListClient(
    context: ApiRequestContext,
    jsonCodec: JsonCodec,
    handlers: List<PageLoader>,
    readOnlyHandlers: List<ApiRequestHandler>,
    createUrl: suspend (String) -> String?,
) : ApiRequestFactory(context, jsonCodec, handlers, readOnlyHandlers, createUrl) {

    public suspend fun setDisabledList(body: TargetSettingsDisabledListSetParametersApiModel?): DataApiModel<ResultApiModel> {
        var path = createUrl("v1/target/setting/disabled/list/set")
        val requestBody: String? = body?.let { jsonCodec.encode(TargetSettingsDisabledListSetParametersApiModel.serializer(), it) }
        return sendAndDecode(path, requestBody, DataApiModel.serializer(ResultApiModel.serializer()))
    }

    public suspend fun getList(body: TargetSettingListGetParametersApiModel?): DataApiModel<ListApiModel<TargetSettingApiModel>> {
        var path = createUrl("v1/target/setting/list/get")
        val requestBody: String? = body?.let { jsonCodec.encode(TargetSettingListGetParametersApiModel.serializer(), it) }
        return sendAndDecode(path, requestBody, DataApiModel.serializer(ListApiModel.serializer(TargetSettingApiModel.serializer())))
    }

    /**
     * Both a successful response and one carried by an HttpResponseException are read and decoded,
     * so server error bodies come back as T instead of as an exception.
     */
    private suspend fun <T> sendAndDecode(path: String, body: String?, wrapper: KSerializer<T>): T {
        val response = try {
            var request = RequestBuilder()
            request.urlBuilder.takeFrom(path)
            // A null body sends a POST with no content type and no payload.
            if (body != null) {
                request.contentType(MediaTypes.JSON)
                request.setBody(body)
            }
            for (handler in handlers) {
                handler.load(request)
            }
            // The method is set after the handlers run, so the call is always POST whatever a
            // handler sets.
            request.setMethod(CompletionMarker.POST)
            val response = ApiResponseHandler(request, context).send()
            // The text is decoded as UTF-8 regardless of any charset the response declares.
            var text = ResponseReader.readText(response, Charsets.UTF_8)
            for (handler in readOnlyHandlers) {
                // Handlers run in list order, each receiving the text left by the previous one. A
                // null result from any handler aborts decoding with SerializationException.
                text = handler.request(body, response, text) ?: throw SerializationException()
            }
            return jsonCodec.decode(text, wrapper)
        } catch (e: HttpResponseException) {
            // A failed call still carries a response, which is read and decoded the same way
            e.response
        }
        var text = ResponseReader.readText(response, Charsets.UTF_8)
        for (handler in readOnlyHandlers) {
            text = handler.request(body, response, text) ?: throw SerializationException()
        }
        var result = jsonCodec.decode(text, wrapper)
        return result
    }

}
