/*
 * Logs an initialization error only when the initializer has logging enabled; it reports nothing.
 */
package account.data

import logging.Log

internal class InitializationErrorLogger(private val apps: AppInitializer) {

    fun log(error: Throwable) {
        if (apps.loggingEnabled) {
            Log.error(AppInitializer::class, error.message.orEmpty(), error)
        }
    }
}
