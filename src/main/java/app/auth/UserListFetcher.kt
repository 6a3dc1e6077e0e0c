package app.auth

import api.ApiRequestFactory
import api.model.DataApiModel
import api.model.PaginationListApiModel
import app.common.callback.Function0
import app.coroutines.ApiRequestContext
import app.http.ApiResponseHandler
import app.paging.PageLoader
import app.vk.model.VkUserApiModel
import app.vk.model.VkUserListGetParametersApiModel
import content.contentType
import httpclient.request.RequestBuilder
import galnolia.ApiRequestHandler
import json.JsonCodec
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import net.norvilor.ContentTypes
import net.norvilor.HttpMethod
import net.norvilor.takeFrom
import network.ApiException
import responses.readText
import serialization.SerializationException
import serializers.UnitSerializers
import typeinfo.typeInfoOf

@OptIn(ExperimentalStdlibApi::class)
class UserListFetcher(
  context: ApiRequestContext,
  codec: JsonCodec,
  pageLoaders: List<PageLoader>,
  requestHandlers: List<ApiRequestHandler>,
  tokenProvider: Function0<*>
) : ApiRequestFactory(context, codec, pageLoaders, requestHandlers, tokenProvider) {

  suspend fun fetchUserList(parameters: VkUserListGetParametersApiModel?): DataApiModel<PaginationListApiModel<VkUserApiModel>> {
    val url = buildUrl("v1/vk/user/list/get")
    val body = parameters?.let { codec.encode(VkUserListGetParametersApiModel.serializer(), it) }
    try {
      val request = RequestBuilder().apply {
        urlBuilder.takeFrom(url)
        // With null parameters the POST carries no body, content type or type attribute.
        if (body != null) {
          contentType(ContentTypes.json)
          this.body = body
          val stringType = typeOf<String>()
          // Marks the body as a String so the client sends it as already-encoded JSON text.
          setAttribute(typeInfoOf(String::class, stringType, stringType.javaType))
        }
        // Loaders run after the body and content type are set, so they see them. Method is
        // assigned after the loaders, so the request always goes out as POST whatever a loader
        // sets.
        pageLoaders.forEach { loader -> loader.load(this) }
        method = HttpMethod.Post
      }
      val response = ApiResponseHandler(request, context).send()
      // Read as UTF-8 regardless of any charset the response declares.
      val responseText = response.readText(Charsets.UTF_8)
      // Each handler gets the text returned by the previous one, in list order. A null from any
      // handler aborts with SerializationException, and an empty list decodes the raw text.
      val processedText = requestHandlers.fold(responseText) { text, handler ->
        handler.request(body, response, text) ?: throw SerializationException(0)
      }
      return codec.decode(
        processedText,
        DataApiModel.serializer(
          PaginationListApiModel.serializer(
            VkUserApiModel.serializer()
          )
        )
      )
    } catch (exception: ApiException) {
      // An API error still carries a response; it is read and decoded the same way
      val responseBody = exception.requestBody
      val responseText = responseBody.readText(Charsets.UTF_8)
      // The error response passes through the same handler chain, so a null here also ends in
      // SerializationException.
      val processedText = requestHandlers.fold(responseText) { text, handler ->
        handler.request(body, responseBody, text) ?: throw SerializationException(0)
      }
      return codec.decode(
        processedText,
        DataApiModel.serializer(
          PaginationListApiModel.serializer(
            VkUserApiModel.serializer()
          )
        )
      )
    }
  }

  suspend fun fetchOldUserList(): DataApiModel<PaginationListApiModel<VkUserApiModel>> {
    val url = buildUrl("v1/vk/user/oldlist/get")
    // Unlike fetchUserList, this always sends a JSON body, encoded from Unit.
    val body = codec.encode(UnitSerializers.unit, Unit)
    try {
      val request = RequestBuilder().apply {
        urlBuilder.takeFrom(url)
        contentType(ContentTypes.json)
        this.body = body
        val stringType = typeOf<String>()
        setAttribute(typeInfoOf(String::class, stringType, stringType.javaType))
        pageLoaders.forEach { loader -> loader.load(this) }
        method = HttpMethod.Post
      }
      val response = ApiResponseHandler(request, context).send()
      val responseText = response.readText(Charsets.UTF_8)
      val processedText = requestHandlers.fold(responseText) { text, handler ->
        handler.request(body, response, text) ?: throw SerializationException(0)
      }
      return codec.decode(
        processedText,
        DataApiModel.serializer(
          PaginationListApiModel.serializer(
            VkUserApiModel.serializer()
          )
        )
      )
    } catch (exception: ApiException) {
      // An API error still carries a response; it is read and decoded the same way
      val responseBody = exception.requestBody
      val responseText = responseBody.readText(Charsets.UTF_8)
      val processedText = requestHandlers.fold(responseText) { text, handler ->
        handler.request(body, responseBody, text) ?: throw SerializationException(0)
      }
      return codec.decode(
        processedText,
        DataApiModel.serializer(
          PaginationListApiModel.serializer(
            VkUserApiModel.serializer()
          )
        )
      )
    }
  }
}
