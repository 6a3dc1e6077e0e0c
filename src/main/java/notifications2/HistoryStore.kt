/*
 * Passes all its constructor arguments unchanged to HistoryActor and replaces HistoryActor's init
 * with one that does nothing. This store's behaviour therefore comes from the base class and the
 * extension coroutines that feed it.
 */
package notifications2

import account.data.AuthorizationController
import app.history.state2.HistoryActor
import app.history.state2.Loading
import app.history.state2.HistoryV2StoreParameters
import app.history3.HistoryReducer
import crashlytics.CrashlyticsController
import kotlinx.coroutines.CoroutineDispatcher

internal class HistoryStore(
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
