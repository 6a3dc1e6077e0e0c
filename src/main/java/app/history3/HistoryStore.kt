/*
 * Store that passes all its constructor arguments unchanged to HistoryActor and overrides init
 * with an empty body, so the base init body is not run for this store.
 */
package app.history3

import account.data.AuthorizationController
import app.history.state2.HistoryActor
import app.history.state2.HistoryV2StoreParameters
import app.history.state2.Loading
import crashlytics.CrashlyticsController
import kotlinx.coroutines.CoroutineDispatcher

internal class HistoryStore(
    parameters: CoroutineDispatcher,
    list: List<Any>,
    initialState: HistoryReducer,
    loading: Loading,
    vkId: AuthorizationController,
    userId: CrashlyticsController,
    storeName: HistoryV2StoreParameters
) : HistoryActor(parameters, list, initialState, loading, vkId, userId, storeName) {
    override fun init() {
    }
}
