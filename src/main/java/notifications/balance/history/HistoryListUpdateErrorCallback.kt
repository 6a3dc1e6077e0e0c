package notifications.balance.history

import app.reducers.StoreException

/**
 * A class that handles error in the flow in the [HistoryListUpdateHandler]
 * */
class HistoryListUpdateErrorCallback(
	private val owner: HistoryListUpdateHandler
): suspend (Throwable) -> Unit {
	/**
	 * The message starts with this handler's class name and a newline, so reports can be told
	 * apart from BalanceHistoryUpdateHandler. The original exception is kept as the cause.
	 */
	override suspend fun invoke(exception: Throwable) {
		owner.crashlyticsController.recordException(
			StoreException(
				"${HistoryListUpdateHandler::class.simpleName}\n${exception.message}",
				exception
			)
		)
	}
}
