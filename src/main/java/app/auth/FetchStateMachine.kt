/*
 * Fetches the user authorization code data with a GET request and decodes the reply as
 * DataApiModel<UserAuthorizationCodeDataApiModel>. getData lets each libra act on the request
 * builder in list order, then hands the response to parseResponse, including responses carried by
 * ResponseException. parseResponse reads the body as UTF-8 text and threads it through each rabbit
 * in order before decoding.
 */
package app.auth

import api.ApiRequestFactory as PageLoader
import kotlinx.serialization.SerializationException
import app.auth.apimodel.UserAuthorizationCodeDataApiModel
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json as JsonCodec
import api.model.DataApiModel
import loader.PageLoader as AccountLibra
import galnolia.ApiRequestHandler as MusicRabbit

class FetchStateMachine(
    context: HttpClient,
    private val codec: JsonCodec,
    private val libras: List<AccountLibra>,
    private val rabbits: List<MusicRabbit>,
    relaccounts: () -> String
) : PageLoader(context, codec, libras, rabbits, relaccounts) {

    suspend fun getData(): DataApiModel<UserAuthorizationCodeDataApiModel> {
        val url = buildUrl("v1/user/authorization/code/data/get")
        // The GET sends no body, so null is what each rabbit receives as the request body.
        val requestBody: String? = null
        return try {
            val response = context.get(url) {
                for (libra in libras) {
                    libra.load(this)
                }
            }
            parseResponse(requestBody, response)
        } catch (e: ResponseException) {
            // Error responses go through the same body processing and decoding.
            parseResponse(requestBody, e.response)
        }
    }

    private suspend fun parseResponse(
        requestBody: String?,
        response: HttpResponse
    ): DataApiModel<UserAuthorizationCodeDataApiModel> {
        var body = response.bodyAsText(Charsets.UTF_8)
        for (rabbit in rabbits) {
            // Each rabbit gets the previous rabbit's output; a null result aborts the chain, so
            // decoding never sees a missing body.
            body = rabbit.request(requestBody, response, body) ?: throw SerializationException()
        }
        return codec.decodeFromString(DataApiModel.serializer(UserAuthorizationCodeDataApiModel.serializer()), body)
    }
}
