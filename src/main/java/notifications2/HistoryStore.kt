package notifications2

import account.data.AuthorizationController
import app.history.state2.HistoryActor
import app.history.state2.HistoryBootstrapper
import app.history.state2.HistoryV2StoreParameters
import app.history3.HistoryReducer
import crashlytics.CrashlyticsController
import scope.StoreScope

/**
 * All behaviour comes from HistoryActor; this class only forwards its constructor arguments.
 */
class HistoryStore(
    scope: StoreScope,
    actors: List<Any>,
    reducer: HistoryReducer,
    bootstrapper: HistoryBootstrapper,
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

    /**
     * The override body is empty, so no setup runs from this class.
     */
    override fun init() {

    }
}
