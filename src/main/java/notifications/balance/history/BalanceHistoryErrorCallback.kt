package notifications.balance.history

import app.reducers.StoreException

/**
 * A class that handles error in the flow in the [BalanceHistoryUpdateHandler]
 * */
class BalanceHistoryErrorCallback(
	private val owner: BalanceHistoryUpdateHandler
): suspend (Throwable) -> Unit {
	/**
	 * The report message is the handler class name, a newline, then the original message, and the
	 * original exception is kept as the cause.
	 */
	override suspend fun invoke(exception: Throwable) {
		owner.crashlyticsController.recordException(
			StoreException(
				"${BalanceHistoryUpdateHandler::class.simpleName}\n${exception.message}",
				exception
			)
		)
	}
}
