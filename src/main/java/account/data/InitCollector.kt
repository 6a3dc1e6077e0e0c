/*
 * Collects initialization results and writes them into the app's preferences and flags; kind 0
 * treats each value as a full InitializationApiModel, and any other kind treats it as an
 * advertising-only result. Both paths check the handler job between steps, so a cancelled job
 * stops before further writes. Both paths end by emitting the banner id on retryFlag.
 */
package account.data

import app.initialization.AdvertisingInitializationApiModel
import app.initialization.InitializationApiModel
import app.logging.Logger
import app.prefs.ApiPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class InitCollector(
	private val handler: Job,
	private val appInitializer: AppInitializer,
	private val scope: CoroutineScope,
	private val kind: Int
) : FlowCollector<Any?> {

	private suspend fun handleInit(r: AdvertisingInitializationApiModel) {
		handler.ensureActive()
		appInitializer.preferences.setYandexBannerId(r.bannerId)
		handler.ensureActive()
		if (appInitializer.debugMode) Logger.log("APPLICATION INITIALIZATION ADVERTISING COMPLETE!", scope::class.simpleName!!)
		appInitializer.retryFlag.emit(r.bannerId)
	}

	private suspend fun handleRetry(r: InitializationApiModel) {
		handler.ensureActive()
		appInitializer.preferences.setBaseUrlList(r.connection.urlList)
		// The retry delay is stored under a key derived from the preferences class name
		val apiPreferences = appInitializer.preferences as ApiPreferences
		val key = "${ApiPreferences::class.simpleName}_api_retry_delay"
		// Writes straight to the underlying shared preferences with apply(), which saves to disk
		// asynchronously.
		apiPreferences.settings.prefs.edit().putLong(key, r.connection.apiRetryDelay).apply()
		appInitializer.preferences.setYandexBannerId(r.advertising.bannerId)
		handler.ensureActive()
		if (appInitializer.debugMode) Logger.log("APPLICATION INITIALIZATION COMPLETE!", scope::class.simpleName!!)
		// Set before the retry signals are emitted, so collectors of retryFlag and retryCounter
		// already see initialization as done.
		appInitializer.initializedFlag.value = true
		appInitializer.retryFlag.emit(r.advertising.bannerId)
		appInitializer.retryCounter.emit(Unit)
	}

	override suspend fun emit(value: Any?) {
		when (kind) {
			0 -> handleRetry(value as InitializationApiModel)
			else -> handleInit(value as AdvertisingInitializationApiModel)
		}
	}
}
