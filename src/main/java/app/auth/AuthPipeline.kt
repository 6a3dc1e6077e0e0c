package app.auth

import api.ApiRequestFactory
import api.model.ApplicationAuthorizationApiModel
import api.model.DataApiModel
import galnolia.ApiRequestHandler
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import loader.PageLoader

/**
 * First application authorization: the installation gets its application id and its access and
 * refresh tokens. Its chain has no initialization waiter and sends no `ID`/`Token` headers.
 */
class AuthPipeline(
    context: HttpClient,
    json: Json,
    pages: List<PageLoader>,
    handlers: List<ApiRequestHandler>,
    callback: () -> String,
) : ApiRequestFactory(context, json, pages, handlers, callback) {

    suspend fun authorize(): DataApiModel<ApplicationAuthorizationApiModel> =
        postAndDecode("v1/application/authorization", ApplicationAuthorizationApiModel.serializer())
}
