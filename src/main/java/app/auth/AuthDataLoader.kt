package app.auth

import api.model.DataApiModel
import api.ApiRequestFactory
import io.ktor.client.HttpClient as ApiRequestContext
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.Json as JsonCodec
import loader.PageLoader
import notifications.vk.authdata.UserAuthorizationDataApiModel
import galnolia.ApiRequestHandler

/**
 * Client of the sign-in sheet's data (v1/user/authorization/data/get): the text and the VK
 * applications to sign in with.
 */
class AuthDataLoader internal constructor (context: ApiRequestContext,
                                           json: JsonCodec,
                                           pageLoaders: List<PageLoader>,
                                           requestHandlers: List<ApiRequestHandler>,
                                           refreshSession: () -> String) : ApiRequestFactory(context, json,pageLoaders, requestHandlers, refreshSession) {

    // A GET with no body; an error response is decoded into the same envelope through the handlers.
    suspend fun load(): DataApiModel<UserAuthorizationDataApiModel> =
        postAndDecode("v1/user/authorization/data/get", UserAuthorizationDataApiModel.serializer(), HttpMethod.Get)
}
