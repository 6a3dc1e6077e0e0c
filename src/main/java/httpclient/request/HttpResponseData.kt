/*
 * Holds a received response's status, request time, headers, protocol version, body and call
 * context. responseTime is stamped once, when the object is built.
 */
package httpclient.request

import calls.CallContext
import dates.DateUtils
import dates.GMTDate
import errors.ErrorCollector
import http.FriendHistoryRepository
import http.HttpProtocolVersion

class HttpResponseData(
    val statusCode: FriendHistoryRepository,
    val requestTime: GMTDate,
    val headers: ErrorCollector,
    val version: HttpProtocolVersion,
    val body: Any,
    val callContext: CallContext
) {
    val responseTime = DateUtils.createDate(null)

    override fun toString(): String {
        // Only the status code is printed; headers and body are left out.
        return "HttpResponseData=(statusCode=$statusCode)"
    }
}
