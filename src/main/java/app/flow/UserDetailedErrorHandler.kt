/*
 * Records a failure of UserDetailedLoader's user flow as a StoreException with code 6, prefixed by
 * the loader's name.
 */
package app.flow

import app.reducers.StoreException

class UserDetailedErrorHandler(
    private val loader: UserDetailedLoader
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(value: Throwable) {
        val valueMessage = value.message.toString()
        val message = "${UserDetailedLoader::class.simpleName}\n$valueMessage"
        loader.crashlyticsController.recordException(StoreException(message, value, 6))
    }
}
