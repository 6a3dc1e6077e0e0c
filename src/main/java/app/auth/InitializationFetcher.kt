package app.auth

import app.http.ApiRequestBody
import app.initialization.AdvertisingInitializationApiModel
import app.initialization.InitializationApiModel
import galnolia.ApiRequestHandler
import kotlinx.serialization.KSerializer
import api.model.DataApiModel
import network.ApiRequestFactory

/** Builds and executes the two init-data requests (`/initialization/get` and `/advertising/get`). */
class InitializationFetcher(
  context: ju.e_2,
  json: wz.b_2,
  pages: List<ApiRequestBody>,
  handlers: List<ApiRequestHandler>,
  callback: zv.a_2,
) : ApiRequestFactory(context, json, pages, handlers, callback) {

  suspend fun fetchInitialization(): DataApiModel<InitializationApiModel> {
    val url = buildUrl("v1/application/initialization/get")
    return try {
      val request = su.d_2().apply { wu.y_2.b(a, url) }
      // Every page body loads into the same request, in list order, before it is sent.
      pages.forEach { it.load(request) }
      request.c(wu.r_2.c)
      val response: tu.b_2 = tu.i_2(request, context).b()
      decodeWithHandlers(response, InitializationApiModel.serializer())
    } catch (fault: pu.m0_2) {
      // Error responses still carry a body that goes through the same handlers.
      decodeWithHandlers(fault.b, InitializationApiModel.serializer())
    }
  }

  /**
   * Same flow as fetchInitialization; only the path and the payload type differ.
   */
  suspend fun fetchAdvertisingInitialization(): DataApiModel<AdvertisingInitializationApiModel> {
    val url = buildUrl("v1/application/initialization/advertising/get")
    return try {
      val request = su.d_2().apply { wu.y_2.b(a, url) }
      pages.forEach { it.load(request) }
      request.c(wu.r_2.c)
      val response: tu.b_2 = tu.i_2(request, context).b()
      decodeWithHandlers(response, AdvertisingInitializationApiModel.serializer())
    } catch (fault: pu.m0_2) {
      decodeWithHandlers(fault.b, AdvertisingInitializationApiModel.serializer())
    }
  }

  private suspend fun <T> decodeWithHandlers(
    response: tu.b_2,
    serializer: KSerializer<T>,
  ): DataApiModel<T> {
    // Each handler may rewrite the body text; a null result rejects the response.
    var current: String = aj.a_2.I(response, yy.a_2.a)
    // Handlers run in list order; each receives the original response but the text left by the one
    // before. The first null stops the chain, so later handlers never run. With no handlers, the
    // raw body is decoded unchanged.
    handlers.forEach { current = it.request(null, response, current) ?: throw rz.i_2(0) }
    return json.b(current, DataApiModel.serializer(serializer))
  }
}
