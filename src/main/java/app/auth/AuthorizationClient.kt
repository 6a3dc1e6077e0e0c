/*
 * Sends POST requests to two user authorization endpoints and decodes each reply as a DataApiModel
 * wrapping a UserApiModel. Both public methods encode an optional body to JSON and pass it to
 * execute. execute builds the request, lets each PageLoader adjust the builder, and then sends it.
 * readResponse runs the reply text through the response handlers in list order before decoding it.
 * Error statuses raised as ResponseException take that same reading path.
 */
package app.auth

import galnolia.ApiRequestHandler as ApiResponseHandler
import loader.PageLoader
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpMethod
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import api.model.DataApiModel
import api.ApiRequestFactory
import app.serialization.models.UserApiModel
import app.serialization.models.UserAuthorizationCodeParametersApiModel
import app.serialization.models.UserAuthorizationParametersV2ApiModel
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.takeFrom

class AuthorizationClient(
    private val client: HttpClient,
    json: Json,
    private val requestHandlers: List<PageLoader>,
    private val responseHandlers: List<ApiResponseHandler>,
    callback: () -> String
) : ApiRequestFactory(client, json, requestHandlers, responseHandlers, callback) {

    suspend fun requestAuthorizationCode(body: UserAuthorizationCodeParametersApiModel?): DataApiModel<UserApiModel> {
        val url = buildUrl("v1/user/authorization/code")
        // A null body gives a null request string, so execute then sets neither a JSON content
        // type nor a body.
        val requestBody = body?.let { json.encodeToString(UserAuthorizationCodeParametersApiModel.serializer(), it) }
        return execute(url, requestBody)
    }

    suspend fun requestAuthorization(body: UserAuthorizationParametersV2ApiModel?): DataApiModel<UserApiModel> {
        val url = buildUrl("v2/user/authorization")
        val requestBody = body?.let { json.encodeToString(UserAuthorizationParametersV2ApiModel.serializer(), it) }
        return execute(url, requestBody)
    }

    private suspend fun execute(url: String, requestBody: String?): DataApiModel<UserApiModel> {
        return try {
            val httpClient = client
            val builder = HttpRequestBuilder()
            builder.url.takeFrom(url)
            if (requestBody != null) {
                builder.contentType(ContentType.Application.Json)
                builder.setBody(requestBody)
            }
            for (handler in requestHandlers) {
                handler.load(builder)
            }
            // The method is set after the loaders run, so it overrides any method a loader set,
            // and every call goes out as a POST.
            builder.method = HttpMethod.Post
            val response = HttpStatement(builder, httpClient).execute()
            readResponse(requestBody, response)
        } catch (e: ResponseException) {
            // Error responses go through the same response handlers
            readResponse(requestBody, e.response)
        }
    }

    private suspend fun readResponse(requestBody: String?, response: HttpResponse): DataApiModel<UserApiModel> {
        var text = response.bodyAsText()
        for (handler in responseHandlers) {
            // Each handler gets the text returned by the one before it, and a null return ends the
            // chain with a SerializationException.
            text = handler.request(requestBody, response, text) ?: throw SerializationException()
        }
        // With an empty handler list, the raw body text is decoded directly.
        return json.decodeFromString(DataApiModel.serializer(UserApiModel.serializer()), text)
    }
}
