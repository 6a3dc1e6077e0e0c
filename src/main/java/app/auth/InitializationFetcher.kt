package app.auth

import loader.PageLoader as ApiRequestBody
import app.initialization.AdvertisingInitializationApiModel
import app.initialization.InitializationApiModel
import galnolia.ApiRequestHandler
import kotlinx.serialization.KSerializer
import api.model.DataApiModel
import api.ApiRequestFactory
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/** Builds and executes the two init-data requests (`/initialization/get` and `/advertising/get`). */
class InitializationFetcher(
  context: HttpClient,
  json: Json,
  pages: List<ApiRequestBody>,
  handlers: List<ApiRequestHandler>,
  callback: () -> String,
) : ApiRequestFactory(context, json, pages, handlers, callback) {

  /**
   * Sends a POST to the initialization endpoint and decodes the reply as a DataApiModel wrapping
   * InitializationApiModel; a ResponseException is not rethrown, and its response is decoded the
   * same way.
   */
  suspend fun fetchInitialization(): DataApiModel<InitializationApiModel> {
    val url = buildUrl("v1/application/initialization/get")
    return try {
      val request = HttpRequestBuilder().apply { this.url.takeFrom(url) }
      // Loaders receive the builder in list order before the method is set, so a method set by a
      // loader is replaced by Post on the next line.
      pages.forEach { it.load(request) }
      request.method = HttpMethod.Post
      // The injected client's configuration decides whether a non-success status raises the
      // ResponseException caught below.
      val response: HttpResponse = HttpStatement(request, context).execute()
      decodeWithHandlers(response, InitializationApiModel.serializer())
    } catch (fault: ResponseException) {
      // Error responses still carry a body that goes through the same handlers.
      decodeWithHandlers(fault.response, InitializationApiModel.serializer())
    }
  }

  /**
   * Same flow as fetchInitialization, differing only in the endpoint path and the payload
   * serializer.
   */
  suspend fun fetchAdvertisingInitialization(): DataApiModel<AdvertisingInitializationApiModel> {
    val url = buildUrl("v1/application/initialization/advertising/get")
    return try {
      val request = HttpRequestBuilder().apply { this.url.takeFrom(url) }
      pages.forEach { it.load(request) }
      request.method = HttpMethod.Post
      val response: HttpResponse = HttpStatement(request, context).execute()
      decodeWithHandlers(response, AdvertisingInitializationApiModel.serializer())
    } catch (fault: ResponseException) {
      decodeWithHandlers(fault.response, AdvertisingInitializationApiModel.serializer())
    }
  }

  /**
   * Both fetch methods use this to read the body as UTF-8 text, run it through the handler chain,
   * then decode the envelope.
   */
  private suspend fun <T> decodeWithHandlers(
    response: HttpResponse,
    serializer: KSerializer<T>,
  ): DataApiModel<T> {
    // Each handler may rewrite the body text; a null result rejects the response.
    var current: String = response.bodyAsText(Charsets.UTF_8)
    // Each handler receives the previous one's output; with no handlers the raw body is decoded
    // unchanged.
    handlers.forEach { current = it.request(null, response, current) ?: throw SerializationException() }
    // The text must match the DataApiModel envelope with T inside; decoding errors are not caught
    // anywhere in this class.
    return json.decodeFromString(DataApiModel.serializer(serializer), current)
  }
}
