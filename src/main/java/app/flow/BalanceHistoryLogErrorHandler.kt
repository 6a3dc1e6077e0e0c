/*
 * Records a failure of BalanceHistoryLoader's user flow as a StoreException with code 7, prefixed
 * by the loader's class name.
 */
package app.flow

import app.reducers.StoreException

class BalanceHistoryLogErrorHandler(
    private val loader: BalanceHistoryLoader
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(throwable: Throwable) {
        // A null message becomes the text "null".
        val valueMessage = throwable.message.toString()
        val message = "${BalanceHistoryLoader::class.simpleName}\n$valueMessage"
        loader.crashlyticsController.recordException(StoreException(message, throwable, 7))
    }
}
