/*
 * Fetches initialization data once through the initializer's apiClient and emits its data field,
 * which may be null.
 */
package account.data

import app.initialization.InitializationApiModel as InitializationResponse
import kotlinx.coroutines.flow.FlowCollector

class AuthorizationUpdateFlow(private val controller: AppInitializer) {

    suspend fun collect(collector: FlowCollector<InitializationResponse?>) {
        val response = controller.apiClient.fetchInitialization().data

        collector.emit(response)
    }
}
