package flow.events

import account.data.AuthorizationController
import app.history.state2.HistoryActor
import app.history.state2.HistoryV2StoreParameters
import app.history.state2.Loading
import app.history3.HistoryReducer
import crashlytics.CrashlyticsController
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Store of the balance history list (balancehistory.BalanceHistoryDelegate). All behaviour comes
 * from HistoryActor, as for the action, friend and group histories; this class only forwards its
 * constructor arguments.
 */
internal class ScreenStore(
    scope: CoroutineDispatcher,
    actors: List<Any>,
    reducer: HistoryReducer,
    bootstrapper: Loading,
    authorizationController: AuthorizationController,
    crashlyticsController: CrashlyticsController,
    apiParameters: HistoryV2StoreParameters
) : HistoryActor(
    scope,
    actors,
    reducer,
    bootstrapper,
    authorizationController,
    crashlyticsController,
    apiParameters
) {

    override fun init() {
    }
}
