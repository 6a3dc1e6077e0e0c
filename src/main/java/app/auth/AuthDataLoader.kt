package app.auth

import api.model.DataApiModel
import api.ApiRequestFactory
import io.ktor.client.HttpClient as ApiRequestContext
import io.ktor.client.plugins.ResponseException as ApiException
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.Json as JsonCodec
import loader.PageLoader
import notifications.vk.authdata.UserAuthorizationDataApiModel
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import galnolia.ApiRequestHandler
import kotlinx.serialization.SerializationException
import io.ktor.http.takeFrom

/**
 * Client of the sign-in sheet's data (v1/user/authorization/data/get): the text and the VK
 * applications to sign in with; the same request chain as AuthDataLoader2.
 */
class AuthDataLoader internal constructor (context: ApiRequestContext,
                                           json: JsonCodec,
                                           private val pageLoaders: List<PageLoader>,
                                           private val requestHandlers: List<ApiRequestHandler>,
                                           refreshSession: () -> String) : ApiRequestFactory(context, json,pageLoaders, requestHandlers, refreshSession) {

    suspend fun load(): DataApiModel<UserAuthorizationDataApiModel> {

        val url = buildUrl("v1/user/authorization/data/get")

        // This GET sends no body, so handlers always receive null here.
        val requestBody: String? = null

        val serializer = DataApiModel.serializer(UserAuthorizationDataApiModel.serializer())

        try {
            val request = RequestBuilder()

            request.url.takeFrom(url)

            // Loaders may modify the request in list order before the method is set.
            for (loader in pageLoaders) {
                loader.load(request)
            }

            request.method = HttpMethod.Get

            val response = HttpStatement(request, context).execute()

            // The body is read as UTF-8 whatever charset the response declares.
            var body = response.bodyAsText(Charsets.UTF_8)

            for (requestDelegate in requestHandlers) {
                // Handlers run in list order, each getting the previous handler's output; a null
                // from any of them ends the call with SerializationException.
                body = requestDelegate.request(requestBody, response, body) ?: throw SerializationException()
            }

            return json.decodeFromString(serializer, body)
        } catch (exception: ApiException) {
            // An API error still carries a response; its body is passed through the same handlers
            val response = exception.response

            var body = response.bodyAsText(Charsets.UTF_8)

            for (requestDelegate in requestHandlers) {
                body = requestDelegate.request(requestBody, response, body) ?: throw SerializationException()
            }

            // An error response is decoded into the same return type as a success, so its body
            // must fit this serializer.
            return json.decodeFromString(serializer, body)
        }
    }
}
