package app.auth

import api.model.DataApiModel
import app.coroutines.ApiRequestContext
import app.common.callback.Function0
import apimodel.UserAuthorizationUpdateDataApiModel
import app.http.ApiResponseHandler
import httpclient.request.RequestBuilder
import galnolia.ApiRequestHandler
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import net.norvilor.CompletionMarker
import net.norvilor.takeFrom

class AuthDataLoader2 internal constructor (context: ApiRequestContext,
                                           json: JsonCodec,
                                           pageLoaders: List<PageLoader>,
                                           requestHandlers: List<ApiRequestHandler>,
                                           refreshSession: Function0) : ApiRequestFactory(context, json,pageLoaders, requestHandlers, refreshSession) {

    suspend fun fetchUpdateData(): DataApiModel<DataApiModel<List<UserAuthorizationUpdateDataApiModel>>> {

        val url = buildUrl("v2/user/authorization/update/data/get")

        // This GET sends no body, so handlers always receive null here.
        val requestBody: String? = null

        val serializer = DataApiModel.serializer(DataApiModel.serializer(ListSerializer(UserAuthorizationUpdateDataApiModel.serializer())))

        try {
            val request = RequestBuilder()

            request.url.takeFrom(url)

            // Loaders may modify the request in list order before the method is set.
            for (loader in pageLoaders) {
                loader.load(request)
            }

            request.method = CompletionMarker.GET

            val response = ApiResponseHandler(request, context).handle()

            // The body is read as UTF-8 whatever charset the response declares.
            var body = ResponseReader.readResponseBody(response, Charsets.UTF_8)

            for (requestDelegate in requestHandlers) {
                // Handlers run in list order, each getting the previous handler's output; a null
                // from any of them ends the call with SerializationException.
                body = requestDelegate.request(requestBody, response, body) ?: throw SerializationException()
            }

            return json.decode(body, serializer)
        } catch (exception: ApiException) {
            // An API error still carries a response; its body is passed through the same handlers
            val response = exception.response

            var body = ResponseReader.readResponseBody(response, Charsets.UTF_8)

            for (requestDelegate in requestHandlers) {
                body = requestDelegate.request(requestBody, response, body) ?: throw SerializationException()
            }

            // An error response is decoded into the same return type as a success, so its body
            // must fit this serializer.
            return json.decode(body, serializer)
        }
    }
}
