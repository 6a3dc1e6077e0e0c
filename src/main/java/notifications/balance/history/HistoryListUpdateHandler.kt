package notifications.balance.history

import account.data.AppInitializer
import app.balancehistory.ClearLastViewedIdUseCase
import app.balancehistory.LastViewedIdUseCase
import app.balancehistory.LastViewedIdInput
import app.history5.HistoryHandler
import app.historycache.request.ApiHistoryPageSource
import app.historycache.request.CachedHistorySource
import crashlytics.CrashlyticsController
import com.ru.notifications.vk.core.model.HistoryItemModel
import kotlinx.coroutines.flow.catch
import store.EventBus

/**
 * A class that handles balance history items of the history list update
 * */
class HistoryListUpdateHandler(
	historyListUpdateGetUseCase: ApiHistoryPageSource,
	historyListUpdateCacheUseCase: CachedHistorySource,
	applicationInitializationController: AppInitializer,
	balanceHistoryLastViewedIdGetPreferencesUseCase: LastViewedIdUseCase,
	balanceHistoryLastViewedIdSetPreferencesUseCase: ClearLastViewedIdUseCase,
	eventBus: EventBus,
	crashlyticsController: CrashlyticsController
) : HistoryHandler (
	historyListUpdateGetUseCase,
	historyListUpdateCacheUseCase,
	applicationInitializationController,
	crashlyticsController
) {
	
	val lastViewedIdGetPreferencesUseCase = balanceHistoryLastViewedIdGetPreferencesUseCase
	val lastViewedIdSetPreferencesUseCase = balanceHistoryLastViewedIdSetPreferencesUseCase
	val eventBus = eventBus
	/**
	 * This is public because HistoryListUpdateErrorCallback reads it through its owner reference.
	 */
	val crashlyticsController = crashlyticsController
	
	/**
	 * This matches BalanceHistoryUpdateHandler, except that pages come from ApiHistoryPageSource
	 * and errors go to HistoryListUpdateErrorCallback.
	 */
	override suspend fun handleItem(model: HistoryItemModel) {
		// The activity check runs before the last-viewed-id flow is built and collected.
		checkActive()
		lastViewedIdGetPreferencesUseCase()
			.catch { HistoryListUpdateErrorCallback(this@HistoryListUpdateHandler)(it) }
			.collect { lastViewedId ->
				// An item other than the last viewed one becomes the last viewed one, then listeners
				// hear of the change.
				if (lastViewedId == model.title) return@collect
				lastViewedIdSetPreferencesUseCase(LastViewedIdInput(model.title))
					.catch { HistoryListUpdateErrorCallback(this@HistoryListUpdateHandler)(it) }
					.collect { }
				eventBus.mutableEvents.emit(Unit)
			}
	}
}
