/*
 * Sends POST requests to two user-list endpoints and decodes each JSON reply into a data envelope
 * holding a paginated list of user models. Both methods follow the same path: encode the body, let
 * every page loader adjust the request builder, execute it with the shared client, then pass the
 * response text through every request handler in order before decoding. A handler that returns
 * null stops the call with a SerializationException. When a ResponseException is thrown, its
 * attached response goes through the same handler chain and decoding, so a parseable error reply
 * is returned instead of thrown.
 */
package app.auth

import api.ApiRequestFactory
import api.model.DataApiModel
import api.model.PaginationListApiModel
import io.ktor.client.HttpClient as ApiRequestContext
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import loader.PageLoader
import app.vk.model.VkUserApiModel
import app.vk.model.VkUserListGetParametersApiModel
import io.ktor.http.contentType
import galnolia.ApiRequestHandler
import kotlinx.serialization.json.Json as JsonCodec
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.client.plugins.ResponseException as ApiException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer

@OptIn(ExperimentalStdlibApi::class)
class UserListFetcher(
  context: ApiRequestContext,
  private val codec: JsonCodec,
  private val pageLoaders: List<PageLoader>,
  private val requestHandlers: List<ApiRequestHandler>,
  tokenProvider: () -> String
) : ApiRequestFactory(context, codec, pageLoaders, requestHandlers, tokenProvider) {

  /**
   * With null parameters no body and no content type are set, and each handler receives a null
   * body.
   */
  suspend fun fetchUserList(parameters: VkUserListGetParametersApiModel?): DataApiModel<PaginationListApiModel<VkUserApiModel>> {
    val url = buildUrl("v1/vk/user/list/get")
    val body = parameters?.let { codec.encodeToString(VkUserListGetParametersApiModel.serializer(), it) }
    try {
      val request = RequestBuilder().apply {
        this.url.takeFrom(url)
        if (body != null) {
          contentType(ContentType.Application.Json)
          // setBody records the body as a String, so the client sends it as already-encoded JSON text.
          setBody(body)
        }
        // Loaders run after the body and content type are set, so they can see both; the method is
        // assigned after them, so every request leaves as POST.
        pageLoaders.forEach { loader -> loader.load(this) }
        method = HttpMethod.Post
      }
      val response = HttpStatement(request, context).execute()
      val responseText = response.bodyAsText(Charsets.UTF_8)
      // Each handler gets the request body, the response and the previous handler's output; with
      // handlers A then B, A turns the raw text into t1, B turns t1 into t2, and only t2 is
      // decoded.
      val processedText = requestHandlers.fold(responseText) { text, handler ->
        handler.request(body, response, text) ?: throw SerializationException()
      }
      // If the final text does not match the nested envelope, list and user shape, decoding throws
      // instead of returning.
      return codec.decodeFromString(
        DataApiModel.serializer(
          PaginationListApiModel.serializer(
            VkUserApiModel.serializer()
          )
        ),
        processedText
      )
    } catch (exception: ApiException) {
      // An API error still carries a response; it is read and decoded the same way
      val responseBody = exception.response
      // Exceptions thrown by handlers or decoding inside this block are not caught and reach the
      // caller.
      val responseText = responseBody.bodyAsText(Charsets.UTF_8)
      val processedText = requestHandlers.fold(responseText) { text, handler ->
        handler.request(body, responseBody, text) ?: throw SerializationException()
      }
      return codec.decodeFromString(
        DataApiModel.serializer(
          PaginationListApiModel.serializer(
            VkUserApiModel.serializer()
          )
        ),
        processedText
      )
    }
  }

  suspend fun fetchOldUserList(): DataApiModel<PaginationListApiModel<VkUserApiModel>> {
    val url = buildUrl("v1/vk/user/oldlist/get")
    // Unit encodes as an empty JSON object, so this endpoint always receives a body and a JSON
    // content type.
    val body = codec.encodeToString(Unit.serializer(), Unit)
    try {
      val request = RequestBuilder().apply {
        this.url.takeFrom(url)
        contentType(ContentType.Application.Json)
        // setBody records the body as a String, so the client sends it as already-encoded JSON text.
        setBody(body)
        pageLoaders.forEach { loader -> loader.load(this) }
        method = HttpMethod.Post
      }
      // A ResponseException thrown anywhere in the try block, including here, sends control to the
      // catch block below.
      val response = HttpStatement(request, context).execute()
      val responseText = response.bodyAsText(Charsets.UTF_8)
      val processedText = requestHandlers.fold(responseText) { text, handler ->
        handler.request(body, response, text) ?: throw SerializationException()
      }
      return codec.decodeFromString(
        DataApiModel.serializer(
          PaginationListApiModel.serializer(
            VkUserApiModel.serializer()
          )
        ),
        processedText
      )
    } catch (exception: ApiException) {
      // An API error still carries a response; it is read and decoded the same way
      val responseBody = exception.response
      val responseText = responseBody.bodyAsText(Charsets.UTF_8)
      // Handlers see the same encoded body here as on the success path.
      val processedText = requestHandlers.fold(responseText) { text, handler ->
        handler.request(body, responseBody, text) ?: throw SerializationException()
      }
      return codec.decodeFromString(
        DataApiModel.serializer(
          PaginationListApiModel.serializer(
            VkUserApiModel.serializer()
          )
        ),
        processedText
      )
    }
  }
}
