package notifications.balance.history

import account.data.AppInitializer
import app.balancehistory.ClearLastViewedIdUseCase
import app.balancehistory.LastViewedIdUseCase
import app.flow.ModelCollector
import app.history5.HistoryHandler
import app.historycache.request.CachedHistorySource
import app.historycache.request.PageHistorySource
import crashlytics.CrashlyticsController
import com.ru.notifications.vk.core.model.balancehistory.BalanceHistoryItemModel
import events.EventBus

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
) : HistoryHandler<BalanceHistoryItemModel> (
	historyListGetUseCase,
	historyListUpdateCacheUseCase,
	applicationInitializationController,
	crashlyticsController
){
	
	val lastViewedIdGetPreferencesUseCase = balanceHistoryLastViewedIdGetPreferencesUseCase
	val lastViewedIdSetPreferencesUseCase = balanceHistoryLastViewedIdSetPreferencesUseCase
	val eventBus = eventBus
	/**
	 * This is public because BalanceHistoryErrorCallback reaches it through its owner reference.
	 */
	val crashlyticsController = crashlyticsController
	
	/**
	 * Every item starts a new collection of the last-viewed-id flow. Failures in the flow go to
	 * BalanceHistoryErrorCallback.
	 */
	override suspend fun handleItem(model: BalanceHistoryItemModel) {
		// prepare() runs before the flow is built, so its effects are in place before collection
		// begins.
		prepare()
		// ModelCollector gets 10 here, while HistoryListUpdateHandler passes 11, which keeps the
		// two collectors apart.
		com.bumptech.glide.e_2.h(
			lastViewedIdGetPreferencesUseCase.observe(),
			BalanceHistoryErrorCallback(this)
		).collect(ModelCollector(10, model, this))
	}
}
