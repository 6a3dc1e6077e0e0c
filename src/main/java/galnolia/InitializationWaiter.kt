/*
 * Rejects requests until the app reports itself initialized: it reads the state flow's current
 * value once, without suspending, and throws NotReadyException while that value is false.
 */
package galnolia

import errors.NotReadyException
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import loader.PageLoader
import account.data.AppInitializer

class InitializationWaiter(val applicationInitializationController: AppInitializer) : PageLoader {
    override suspend fun load(request: RequestBuilder) {
        val state = applicationInitializationController.initializedState.stateFlow.value

        if (!state) {
            throw NotReadyException()
        }
    }
}
