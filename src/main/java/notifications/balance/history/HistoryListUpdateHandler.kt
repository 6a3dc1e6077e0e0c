package notifications.balance.history

import account.data.AppInitializer
import app.balancehistory.ClearLastViewedIdUseCase
import app.balancehistory.LastViewedIdUseCase
import app.flow.ModelCollector
import app.history5.HistoryHandler
import app.historycache.request.ApiHistoryPageSource
import app.historycache.request.CachedHistorySource
import crashlytics.CrashlyticsController
import com.ru.notifications.vk.core.model.balancehistory.BalanceHistoryItemModel
import events.EventBus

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
) : HistoryHandler<BalanceHistoryItemModel> (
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
	override suspend fun handleItem(model: BalanceHistoryItemModel) {
		// prepare() must run before the last-viewed-id flow is built and collected.
		prepare()
		// ModelCollector gets 11 here, unlike the 10 in BalanceHistoryUpdateHandler, so the two
		// handlers' collectors stay distinct.
		com.bumptech.glide.e_2.h(
			lastViewedIdGetPreferencesUseCase.observe(),
			HistoryListUpdateErrorCallback(this)
		).collect(ModelCollector(11, model, this))
	}
}
