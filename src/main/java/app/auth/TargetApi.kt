/*
 * A client for a group of POST endpoints under v1/target: it adds, deletes and fetches targets,
 * fetches list updates, and switches subscriptions on or off. Each public method builds a URL with
 * the inherited buildUrl and encodes its optional parameters as a JSON body. It then lets every
 * PageLoader adjust the request, executes it, and passes the body text through readResponseText
 * before decoding it into a DataApiModel wrapper. The only state is the constructor values shared
 * with ApiRequestFactory, so calls need no particular order.
 */
package app.auth

import api.ApiRequestFactory
import api.replacePathParameter
import kotlinx.serialization.json.Json as JsonCodec
import kotlinx.serialization.SerializationException
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import api.model.DataApiModel
import api.model.ListApiModel
import api.model.SubscriptionTypeParametersApiModel
import api.model.TargetDeleteResultApiModel
import api.model.target.TargetAddParametersApiModel
import api.model.target.TargetApiModel
import api.model.target.TargetGetParametersApiModel
import api.model.target.TargetIdParametersApiModel
import api.model.target.TargetListUpdateGetParametersApiModel
import loader.PageLoader
import galnolia.ApiRequestHandler
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.contentType

/**
 * All five constructor values go to ApiRequestFactory; onExit is only forwarded there, while the
 * other four are also used directly below.
 */
class TargetApi(
    private val httpClient: HttpClient,
    private val jsonCodec: JsonCodec,
    private val pageLoaders: List<PageLoader>,
    private val requestHandlers: List<ApiRequestHandler>,
    onExit: () -> String
) : ApiRequestFactory(httpClient, jsonCodec, pageLoaders, requestHandlers, onExit) {

    suspend fun addTarget(
        parameters: TargetAddParametersApiModel?
    ): DataApiModel<TargetApiModel> {

        // The relative endpoint path is resolved by the inherited buildUrl.
        val path = buildUrl("v1/target/add")

        // When parameters is null, q stays null, so the request goes out with no body and no
        // content type, and the handlers receive null as q.
        val q = parameters?.let {
            jsonCodec.encodeToString(TargetAddParametersApiModel.serializer(), it)
        }

        val responseText2 = try {

            val request = HttpRequestBuilder().apply {
                url(path)

                if (q != null) {
                    contentType(ContentType.Application.Json)
                    setBody(q)
                }

                // Loaders run after the body is set and before the method is assigned. Any method
                // a loader sets is therefore overwritten with POST.
                pageLoaders.forEach { it.load(this) }

                method = HttpMethod.Post
            }

            // A response that executes without an exception takes this path, and its body text is
            // read here.
            readResponseText(q, HttpStatement(request, httpClient).execute())

        } catch (e: ResponseException) {

            // If the client throws ResponseException, the failing response's body is still read
            // and decoded. Error payloads then reach the caller as a DataApiModel instead of as an
            // exception.
            readResponseText(q, e.response)
        }

        // The text must match DataApiModel<TargetApiModel>, or kotlinx.serialization throws.
        return jsonCodec.decodeFromString(
            DataApiModel.serializer(TargetApiModel.serializer()),
            responseText2
        )
    }

    /**
     * This follows the same request flow as addTarget, but the decoded payload is a
     * TargetDeleteResultApiModel.
     */
    suspend fun deleteTarget(
        parameters: TargetIdParametersApiModel?
    ) : DataApiModel<TargetDeleteResultApiModel> {

        val path = buildUrl("v1/target/delete")

        val q = parameters?.let {
            jsonCodec.encodeToString(TargetIdParametersApiModel.serializer(), it)
        }

        val responseText2 = try {

            val request = HttpRequestBuilder().apply {
                url(path)

                if (q != null) {
                    contentType(ContentType.Application.Json)
                    setBody(q)
                }

                pageLoaders.forEach { it.load(this) }

                method = HttpMethod.Post
            }

            readResponseText(q, HttpStatement(request, httpClient).execute())

        } catch (e: ResponseException) {

            readResponseText(q, e.response)
        }

        return jsonCodec.decodeFromString(
            DataApiModel.serializer(TargetDeleteResultApiModel.serializer()),
            responseText2
        )
    }

    /**
     * The flow is identical to addTarget apart from the endpoint and parameter type; it is still a
     * POST with a JSON body.
     */
    suspend fun getTarget(
        parameters: TargetGetParametersApiModel?
    ) : DataApiModel<TargetApiModel> {

        val path = buildUrl("v1/target/get")

        val q = parameters?.let {
            jsonCodec.encodeToString(TargetGetParametersApiModel.serializer(), it)
        }

        val responseText2 = try {

            val request = HttpRequestBuilder().apply {
                url(path)

                if (q != null) {
                    contentType(ContentType.Application.Json)
                    setBody(q)
                }

                pageLoaders.forEach { it.load(this) }

                method = HttpMethod.Post
            }

            readResponseText(q, HttpStatement(request, httpClient).execute())

        } catch (e: ResponseException) {

            readResponseText(q, e.response)
        }

        return jsonCodec.decodeFromString(
            DataApiModel.serializer(TargetApiModel.serializer()),
            responseText2
        )
    }

    /**
     * The response is decoded as a DataApiModel wrapping a ListApiModel of TargetApiModel, so one
     * call can return many targets.
     */
    suspend fun getTargetListUpdate(
        parameters: TargetListUpdateGetParametersApiModel?
    ) : DataApiModel<ListApiModel<TargetApiModel>> {

        val path = buildUrl("v1/target/list/update/get")

        val q = parameters?.let {
            jsonCodec.encodeToString(TargetListUpdateGetParametersApiModel.serializer(), it)
        }

        val responseText2 = try {

            val request = HttpRequestBuilder().apply {
                url(path)

                if (q != null) {
                    contentType(ContentType.Application.Json)
                    setBody(q)
                }

                pageLoaders.forEach { it.load(this) }

                method = HttpMethod.Post
            }

            readResponseText(q, HttpStatement(request, httpClient).execute())

        } catch (e: ResponseException) {

            readResponseText(q, e.response)
        }

        return jsonCodec.decodeFromString(
            DataApiModel.serializer(
                ListApiModel.serializer(
                    TargetApiModel.serializer()
                )
            ),
            responseText2
        )
    }

    /**
     * parameters only shapes the URL path, and the optional parameters2 is the only part sent as
     * the JSON body.
     */
    suspend fun disableSubscription(
        parameters: SubscriptionTypeParametersApiModel,
        parameters2: TargetIdParametersApiModel?
        ) : DataApiModel<TargetApiModel> {

        // The {subscription_type} placeholder in the template is handed to replacePathParameter
        // together with parameters.value before the inherited buildUrl runs.
        val path = buildUrl(
            "v1/target/subscription/{subscription_type}/disable".replacePathParameter(
                "subscription_type",
                parameters.value
            )
        )

        val q = parameters2?.let {
            jsonCodec.encodeToString(TargetIdParametersApiModel.serializer(), it)
        }

        val responseText2 = try {

            val request = HttpRequestBuilder().apply {
                url(path)

                if (q != null) {
                    contentType(ContentType.Application.Json)
                    setBody(q)
                }

                pageLoaders.forEach { it.load(this) }

                method = HttpMethod.Post
            }

            readResponseText(q, HttpStatement(request, httpClient).execute())

        } catch (e: ResponseException) {

            readResponseText(q, e.response)
        }

        return jsonCodec.decodeFromString(
            DataApiModel.serializer(TargetApiModel.serializer()),
            responseText2
        )
    }

    /**
     * This mirrors disableSubscription and differs only in the final path segment, enable.
     */
    suspend fun enableSubscription(
        parameters: SubscriptionTypeParametersApiModel,
        parameters2: TargetIdParametersApiModel?
        ) : DataApiModel<TargetApiModel> {

        val path = buildUrl(
            "v1/target/subscription/{subscription_type}/enable".replacePathParameter(
                "subscription_type",
                parameters.value
            )
        )

        val q = parameters2?.let {
            jsonCodec.encodeToString(TargetIdParametersApiModel.serializer(), it)
        }

        val responseText2 = try {

            val request = HttpRequestBuilder().apply {
                url(path)

                if (q != null) {
                    contentType(ContentType.Application.Json)
                    setBody(q)
                }

                pageLoaders.forEach { it.load(this) }

                method = HttpMethod.Post
            }

            readResponseText(q, HttpStatement(request, httpClient).execute())

        } catch (e: ResponseException) {

            readResponseText(q, e.response)
        }

        return jsonCodec.decodeFromString(
            DataApiModel.serializer(TargetApiModel.serializer()),
            responseText2
        )
    }

    // Reads the body as text and passes it through every handler in turn; a handler returning null aborts.
    private suspend fun readResponseText(q: String?, response2: HttpResponse): String {

        // UTF-8 is the fallback charset, used when the response declares none.
        val text = response2.bodyAsText(Charsets.UTF_8)

        // Each handler receives the output of the previous one. With handlers [h1, h2] the result
        // is h2(q, response, h1(q, response, text)), and with no handlers the raw text is
        // returned. A null from any handler throws a bare SerializationException, which callers
        // see just like a decoding failure.
        return requestHandlers.fold(text) { acc, z ->
            z.request(
                q,
                response2,
                acc
            ) ?: throw SerializationException()
        }
    }
}
