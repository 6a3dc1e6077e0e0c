package app.auth

import app.callback.Callback
import app.http.ApiResponseHandler
import api.model.DataApiModel
import app.network.ApiRequestFactory
import galnolia.ApiRequestHandler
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
import pu.m0_2
import rz.i_2
import net.norvilor.r_2
import wz.b_2

internal class AuthorizationClient(
    client: HttpClient,
    json: b_2,
    handlers: List<ApiRequestHandler>,
    responseHandlers: List<ApiResponseHandler>,
    callback: Callback
) : ApiRequestFactory(client, json, handlers, responseHandlers, callback) {

    suspend fun requestAuthorizationCode(body: UserAuthorizationCodeParametersApiModel?): DataApiModel<UserApiModel> {
        val url = url("v1/user/authorization/code")
        val requestBody = body?.let { json.c(UserAuthorizationCodeParametersApiModel.serializer(), it) }
        return execute(url, requestBody)
    }

    suspend fun requestAuthorization(body: UserAuthorizationParametersV2ApiModel?): DataApiModel<UserApiModel> {
        val url = url("v2/user/authorization")
        val requestBody = body?.let { json.c(UserAuthorizationParametersV2ApiModel.serializer(), it) }
        return execute(url, requestBody)
    }

    private suspend fun execute(url: String, requestBody: String?): DataApiModel<UserApiModel> {
        return try {
            val httpClient = client
            val builder = HttpRequestBuilder()
            builder.url.takeFrom(url)
            // A null body sends the request with no body and no JSON content type.
            if (requestBody != null) {
                builder.contentType(ContentType.Application.Json)
                builder.setBody(requestBody)
            }
            // Handlers run after the body and content type are set, so they see the final payload.
            for (handler in requestHandlers) {
                handler.handle(builder)
            }
            // The method is assigned after the request handlers run, so it replaces any method a
            // handler set.
            builder.method = r_2.c
            val response = HttpStatement(builder, httpClient).execute()
            readResponse(requestBody, response)
        } catch (e: m0_2) {
            // Error responses go through the same response handlers
            readResponse(requestBody, e.b)
        }
    }

    private suspend fun readResponse(requestBody: String?, response: HttpResponse): DataApiModel<UserApiModel> {
        var text = response.bodyAsText()
        for (handler in responseHandlers) {
            // Each handler receives the text returned by the previous one, so the order of
            // responseHandlers matters; a null from any handler stops the chain and throws before
            // decoding.
            text = handler.handle(requestBody, response, text) ?: throw i_2(0)
        }
        // Only the text left after every handler is decoded.
        return json.b(text, DataApiModel.serializer(UserApiModel.serializer()))
    }
}
