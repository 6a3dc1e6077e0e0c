package app.auth

import api.model.GarvaToAdvertisingDataApiModel
import api.model.DataApiModel
import api.model.ReplenishmentApiModel
import app.common.callback.Function0
import app.coroutines.ApiRequestContext
import app.http.ApiRequestBody
import app.http.ApiResponseHandler
import httpclient.request.RequestBuilder
import galnolia.ApiRequestHandler
import kotlinx.serialization.SerializationException
import net.norvilor.CompletionMarker
import net.norvilor.HeaderWriter

class ReplenishmentFetcher(
    context: ApiRequestContext,
    jsonCodec: JsonCodec,
    pageLoaders: List<PageLoader>,
    handlers: List<ApiRequestHandler>,
    onCompletion: Function0,
) : ApiRequestFactory(context, jsonCodec, pageLoaders, handlers, onCompletion) {

    suspend fun fetchReplenishment(
    ): DataApiModel<ReplenishmentApiModel> {
        val url = resolveUrl("v1/balance/replenishment/advertising")
        return try {
            val request = RequestBuilder().apply {
                // The unqualified url here is the resolved local, which shadows the builder's own
                // url property.
                HeaderWriter.setUrl(this.url, url)
                // Header writers run after the URL is set and before the method.
                headerWriters.forEach { writer -> writer.prepare(this) }
                method = CompletionMarker.requestMethod
            }

            // Only ApiException is caught, and its response body is decoded like a success body.
            // Any other failure, or one thrown while handling the error body, reaches the caller.
            val responseBody: ApiRequestBody = ApiResponseHandler(request, context).execute()

            var model = responseBody.readText(Charsets.UTF_8)
            // Handlers run in list order, each taking the previous one's text; a null from any of
            // them aborts with SerializationException. With no handlers, the raw body is decoded
            // as is.
            handlers.forEach { handler ->
                model = handler.handle(null, responseBody, model) ?: throw SerializationException()
            }

            jsonCodec.decode(model, DataApiModel.serializer(ReplenishmentApiModel.serializer()))
        } catch (exception: ApiException) {
            // Error responses go through the same handlers and decoding
            val responseBody: ApiRequestBody = exception.response

            var model = responseBody.readText(Charsets.UTF_8)
            handlers.forEach { handler ->
                model = handler.handle(null, responseBody, model) ?: throw SerializationException()
            }

            jsonCodec.decode(model, DataApiModel.serializer(ReplenishmentApiModel.serializer()))
        }
    }

    suspend fun fetchReplenishmentData(
    ): DataApiModel<GarvaToAdvertisingDataApiModel> {
        // Same flow as fetchReplenishment, decoded as the advertising data model.
        val url = resolveUrl("v1/balance/replenishment/advertising/data/get")
        return try {
            val request = RequestBuilder().apply {
                HeaderWriter.setUrl(this.url, url)
                headerWriters.forEach { writer -> writer.prepare(this) }
                method = CompletionMarker.requestMethod
            }

            val responseBody: ApiRequestBody = ApiResponseHandler(request, context).execute()

            var model = responseBody.readText(Charsets.UTF_8)
            handlers.forEach { handler ->
                model = handler.handle(null, responseBody, model) ?: throw SerializationException()
            }

            jsonCodec.decode(
                model,
                DataApiModel.serializer(GarvaToAdvertisingDataApiModel.serializer())
            )
        } catch (exception: ApiException) {
            // Error responses go through the same handlers and decoding
            val responseBody: ApiRequestBody = exception.response

            var model = responseBody.readText(Charsets.UTF_8)
            handlers.forEach { handler ->
                model = handler.handle(null, responseBody, model) ?: throw SerializationException()
            }

            jsonCodec.decode(
                model,
                DataApiModel.serializer(GarvaToAdvertisingDataApiModel.serializer())
            )
        }
    }
}
