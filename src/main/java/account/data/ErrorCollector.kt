/*
 * Fetches the advertising initialization from the API client and emits its data into the
 * collector.
 */
package account.data

import kotlinx.coroutines.flow.FlowCollector

class ErrorCollector(private val appInitializer: AppInitializer) {
	suspend operator fun invoke(collector: FlowCollector<Any?>) {
		collector.emit(appInitializer.apiClient.fetchAdvertisingInitialization().data)
	}
}
