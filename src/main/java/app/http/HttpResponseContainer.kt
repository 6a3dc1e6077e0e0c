/*
 * Pairs a response value with the ResponseType it is expected to have.
 */
package app.http

import types.ResponseType

data class HttpResponseContainer(
    val expectedType: ResponseType,
    val response: Any
)
