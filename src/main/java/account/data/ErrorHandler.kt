/*
 * Logs a throwable when logging is enabled, then always reports it to crashlytics as a
 * StoreException, using describe() for an ApiException and the plain message otherwise.
 */
package account.data

import app.logging.Logger
import app.reducers.StoreException
import log.ApiException

class ErrorHandler(private val appInitializer: AppInitializer) {

	operator fun invoke(r: Throwable) {
		if (appInitializer.loggingEnabled) Logger.error(
			scope = AppInitializer::class.java,
			message = r.message ?: "",
			cause = r
		)
		appInitializer.crashlytics.report(
			when (r) {
				is ApiException -> StoreException("${AppInitializer::class.simpleName}\n${r.describe()}", r, 20)
				else -> StoreException("${AppInitializer::class.simpleName}\n${r.message}", r, 20)
			}
		)
	}
}
