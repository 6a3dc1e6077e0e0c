/*
 * Suspend function that loads the call named by an HttpResult through CallLoader and returns that
 * call's response.
 */
package app.http

import calls.CallLoader

class HttpResponseSuspendLambda : suspend (HttpResult) -> Any? {

    override suspend fun invoke(result: HttpResult): Any? {
        val call = CallLoader.load(result.call)
        return call.response
    }
}
