package app.friends.store

import account.data.AuthorizationController
import app.history.state2.HistoryActor
import app.history.state2.HistoryV2StoreParameters
import app.history.state2.Loading
import app.history3.HistoryReducer
import crashlytics.CrashlyticsController
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Store of the friend history list. All behaviour comes from HistoryActor, as for the action and
 * group history stores; this class only forwards its constructor arguments. It is a type of its
 * own because the first commit's lines resolve it by type beside the group store
 * (notifications2.HistoryStore): ListenerTypeToken and ConverterTypeToken capture the two apart,
 * and AppModules and SolroToViewModel ask for FriendStore.
 */
internal class FriendStore(
    dispatcher: CoroutineDispatcher,
    middlewares: List<Any>,
    reducer: HistoryReducer,
    initialState: Loading,
    authorizationController: AuthorizationController,
    crashlyticsController: CrashlyticsController,
    parameters: HistoryV2StoreParameters
) : HistoryActor(
    dispatcher,
    middlewares,
    reducer,
    initialState,
    authorizationController,
    crashlyticsController,
    parameters
) {
    override fun init() {
    }
}
