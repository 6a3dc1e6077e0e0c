/*
 * Extends HistoryHandler to react to each history item by keeping a stored last viewed id in step
 * with the item's title. handleItem reads the stored id through one use case and, when it differs,
 * writes the title through another and then emits Unit on the event bus. Failures in either flow
 * go to BalanceHistoryErrorCallback, which reads crashlyticsController from this class to record
 * them, so that property must stay public.
 */
package notifications.balance.history

import account.data.AppInitializer
import app.balancehistory.ClearLastViewedIdUseCase
import app.balancehistory.LastViewedIdUseCase
import app.balancehistory.LastViewedIdInput
import app.history5.HistoryHandler
import app.historycache.request.CachedHistorySource
import app.historycache.request.PageHistorySource
import crashlytics.CrashlyticsController
import com.ru.notifications.vk.core.model.HistoryItemModel
import kotlinx.coroutines.flow.catch
import store.EventBus

/**
 * A class that handles balance history items
 * */
class BalanceHistoryUpdateHandler(
	historyListGetUseCase: PageHistorySource,
	historyListUpdateCacheUseCase: CachedHistorySource,
	applicationInitializationController: AppInitializer,
	balanceHistoryLastViewedIdGetPreferencesUseCase: LastViewedIdUseCase,
	balanceHistoryLastViewedIdSetPreferencesUseCase: ClearLastViewedIdUseCase,
	eventBus: EventBus,
	crashlyticsController: CrashlyticsController
) : HistoryHandler (
	historyListGetUseCase,
	historyListUpdateCacheUseCase,
	applicationInitializationController,
	crashlyticsController
){
	
	val lastViewedIdGetPreferencesUseCase = balanceHistoryLastViewedIdGetPreferencesUseCase
	val lastViewedIdSetPreferencesUseCase = balanceHistoryLastViewedIdSetPreferencesUseCase
	val eventBus = eventBus
	val crashlyticsController = crashlyticsController
	
	override suspend fun handleItem(model: HistoryItemModel) {
		// The activity check runs before the flow is built.
		checkActive()
		// The write and the emit run inside collect, once for each id the read flow emits; a
		// caught error ends the flow with nothing emitted.
		lastViewedIdGetPreferencesUseCase()
			.catch { BalanceHistoryErrorCallback(this@BalanceHistoryUpdateHandler)(it) }
			.collect { lastViewedId ->
				// An item other than the last viewed one becomes the last viewed one, then listeners
				// hear of the change.
				if (lastViewedId == model.title) return@collect
				lastViewedIdSetPreferencesUseCase(LastViewedIdInput(model.title))
					.catch { BalanceHistoryErrorCallback(this@BalanceHistoryUpdateHandler)(it) }
					.collect { }
				eventBus.mutableEvents.emit(Unit)
			}
	}
}
