/*
 * Answers a BalanceHistoryIntent by reading the cached detailed user and the last viewed
 * balance-history id. It then returns a CacheModelListReloadCompleteEvent whose list is the user
 * followed by buildProfileItems output. canHandle gates the action and execute runs the load.
 * Failures of the user flow go to BalanceHistoryLogErrorHandler, which uses this loader's
 * crashlyticsController.
 */
package app.flow

import app.authorization.flow.BalanceHistoryIntent
import app.authorization.flow.ScreenItemsFactory
import app.authorization.flow.SettingsIntent
import app.balancehistory.LastViewedIdUseCase
import crashlytics.CrashlyticsController
import app.store.Action
import app.store.QueuedMiddlewareResult
import app.authorization.flow.CacheModelListReloadCompleteEvent
import com.ru.notifications.vk.core.model.user.UserDetailedModel
import kotlinx.coroutines.flow.catch
import app.userdetails.UserDetailsRepositoryHolder

class BalanceHistoryLoader(
    val userDetailedGetCacheUseCase: UserDetailsRepositoryHolder,
    val balanceHistoryLastViewedIdGetPreferencesUseCase: LastViewedIdUseCase,
    val crashlyticsController: CrashlyticsController
) : ScreenItemsFactory() {

    /**
     * Compares exact classes, so a subclass of BalanceHistoryIntent does not match; the cast needs
     * the action to be a SettingsIntent.
     */
    override fun canHandle(action: Action): Boolean {
        return (action as SettingsIntent).javaClass == BalanceHistoryIntent::class.java
    }

    override fun handle(action: Action) {
        action as BalanceHistoryIntent
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        action as BalanceHistoryIntent
        return loadBalanceHistory()
    }

    private suspend fun loadBalanceHistory(): QueuedMiddlewareResult {
        checkActive()
        // Filled by the collector while the flow runs
        var user: UserDetailedModel? = null
        // An error in this flow is recorded and ends it, so user keeps the last value emitted
        // before the failure, or null if none came.
        userDetailedGetCacheUseCase().catch { BalanceHistoryLogErrorHandler(this@BalanceHistoryLoader)(it) }.collect { user = it }
        var lastViewedId: String? = null
        // This flow has no catch, so its errors leave execute.
        balanceHistoryLastViewedIdGetPreferencesUseCase().collect { lastViewedId = it }
        checkActive()
        // Nothing cached: the state stays as it is.
        val cached = user ?: return QueuedMiddlewareResult(null, null)
        // The balance-history item is marked new while the last entry is not the one last viewed.
        val badgeNew = cached.balanceHistoryLastId != null && cached.balanceHistoryLastId != lastViewedId
        // Example: last id "42" with a stored "41" or null gives a new badge; equal ids or a null
        // last id do not.
        return QueuedMiddlewareResult(CacheModelListReloadCompleteEvent(listOf(cached) + buildProfileItems(badgeNew)), null)
    }
}
