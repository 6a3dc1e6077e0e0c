/*
 * Immutable snapshot of an outgoing request: its URL, method, headers, body, execution context and
 * attributes. The two capability members read a map stored under CapabilityKey.attributeKey in the
 * attributes.
 */
package httpclient.request

import auth.AuthorizationCodeContinuation
import capability.CapabilityKey
import coroutines.AuthorizationCodeMapper
import net.norvilor.CompletionMarker
import http.Headers
import net.norvilor.ParsedUrl
import outgoing.OutgoingBody
import store.Attributes

class HttpRequestData(
    val url: ParsedUrl,
    val method: CompletionMarker,
    val headers: Headers,
    val body: OutgoingBody,
    val executionContext: AuthorizationCodeMapper,
    val attributes: Attributes
) {
    /**
     * Read once at construction, so capability entries added to attributes later are not seen. The
     * set is empty when no capability map is stored.
     */
    val capabilityKeys = attributes.getOrNull(CapabilityKey.attributeKey)?.keys ?: emptySet<Any>()

    fun getCapabilityValue(): Any? {
        // Returns null when no capability map is stored.
        return attributes.getOrNull(CapabilityKey.attributeKey)?.get(AuthorizationCodeContinuation.key)
    }

    override fun toString(): String {
        return "HttpRequestData(url=$url, method=$method)"
    }
}
