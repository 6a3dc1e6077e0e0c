/*
 * Mutable builder for an outgoing request: URL parts in urlBuilder, plus method, headers, body,
 * execution context and attributes. takeFrom copies another builder's state into this one. The
 * copy gets its own query parameters builder, so parameter edits on one builder do not reach the
 * other.
 */
package httpclient.request

import collections.CollectionUtils
import coroutines.CoroutinesKt
import coroutines.ExecutionContext
import execution.ExecutionJob
import net.norvilor.CompletionMarker
import net.norvilor.HeaderBuilder
import http.HeadersBuilder
import http.ParametersBuilder
import store.AttributeKey
import store.Attributes
import transfer.EmptyBody
import app.ads3.NotificationUtils
import io.ktor.http.UrlDecodedParametersBuilder as DecodedParametersBuilder

class RequestBuilder {
    val urlBuilder = HeaderBuilder()
    var method: CompletionMarker = CompletionMarker.DEFAULT
    val headers = HeadersBuilder(8)
    var body: Any = EmptyBody
        set(value) {
            field = value
        }

    var executionContext: ExecutionContext = CoroutinesKt.createExecutionContext()
    val attributes: Attributes = Attributes()

    /**
     * Stores the job under TimeSource.attributeKey, or removes that key when given null. Copying
     * from a builder that has no job therefore clears any job set here.
     */
    fun setAttribute(value: ExecutionJob?) {
        if (value != null) {
            attributes.put(TimeSource.attributeKey, value)
        } else {
            attributes.getMap().remove(TimeSource.attributeKey)
        }
    }

    /**
     * Overwrites context, method, body and URL fields with the source's values. Headers are passed
     * to NotificationUtils.mergeInto, and every source attribute is put here, replacing equal
     * keys. Attributes that exist only in this builder stay.
     */
    fun takeFrom(builder: RequestBuilder) {
        executionContext = builder.executionContext
        method = builder.method
        body = builder.body
        setAttribute(builder.attributes.getOrNull(TimeSource.attributeKey))

        val sourceUrl = builder.urlBuilder
        urlBuilder.protocol = sourceUrl.protocol
        urlBuilder.host = sourceUrl.host
        urlBuilder.port = sourceUrl.port
        urlBuilder.encodedPathSegments = sourceUrl.encodedPathSegments
        urlBuilder.encodedUser = sourceUrl.encodedUser
        urlBuilder.encodedPassword = sourceUrl.encodedPassword
        // A fresh builder with initial size 8 receives the source's encoded parameters. The
        // decoded parameters view below wraps this same builder, so the two always show the same
        // data.
        val parametersBuilder = ParametersBuilder(8)
        NotificationUtils.mergeInto(parametersBuilder, sourceUrl.encodedParameters)
        urlBuilder.encodedParameters = parametersBuilder
        urlBuilder.parameters = DecodedParametersBuilder(parametersBuilder)
        urlBuilder.encodedFragment = sourceUrl.encodedFragment
        urlBuilder.trailingQuery = sourceUrl.trailingQuery
        urlBuilder.encodedPathSegments = urlBuilder.encodedPathSegments

        NotificationUtils.mergeInto(headers, builder.headers)
        // The key set is copied to a list first, so the loop never walks a live map it is also
        // writing to. This matters when builder is this same builder.
        for (key in CollectionUtils.toList(builder.attributes.getMap().keys)) {
            @Suppress("UNCHECKED_CAST")
            val attributeKey = key as AttributeKey<Any>
            attributes.put(attributeKey, builder.attributes[attributeKey])
        }
    }
}
