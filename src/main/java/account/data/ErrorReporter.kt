/*
 * Reports a throwable to crashlytics as a StoreException, logs it under the scope's class when
 * logging is enabled, and returns the stored API retry delay for the caller to wait on.
 */
package account.data

import app.logging.Logger
import app.reducers.StoreException
import app.prefs.ApiPreferences
import kotlinx.coroutines.CoroutineScope
import log.ApiException

class ErrorReporter(
	private val appInitializer: AppInitializer,
	private val scope: CoroutineScope
) {

	operator fun invoke(s: Throwable): Long {
		appInitializer.crashlytics.report(
			when (s) {
				is ApiException -> StoreException("${AppInitializer::class.simpleName}\n${s.describe()}", s, 20)
				else -> StoreException("${AppInitializer::class.simpleName}\n${s.message}", s, 20)
			}
		)
		if (appInitializer.loggingEnabled) Logger.error(
			scope = scope::class.java,
			message = s.message ?: "",
			cause = s
		)
		// Throws ClassCastException if preferences is not an ApiPreferences.
		return (appInitializer.preferences as ApiPreferences).getApiRetryDelay()
	}
}
