/*
 * Answers a UserDetailedIntent with the same load as BalanceHistoryLoader, but it returns a
 * CacheModelListLoadCompleteEvent instead of the reload event. The cached user and the last viewed
 * id are read in turn, and the list is the user followed by buildProfileItems output. User-flow
 * errors go to UserDetailedErrorHandler.
 */
package app.flow

import app.authorization.flow.ScreenItemsFactory
import app.authorization.flow.SettingsIntent
import app.authorization.flow.UserDetailedIntent
import app.balancehistory.LastViewedIdUseCase
import crashlytics.CrashlyticsController
import app.store.Action
import app.store.QueuedMiddlewareResult
import app.authorization.flow.CacheModelListLoadCompleteEvent
import com.ru.notifications.vk.core.model.user.UserDetailedModel
import kotlinx.coroutines.flow.catch
import app.userdetails.UserDetailsRepositoryHolder

class UserDetailedLoader(
    val userDetailedGetCacheUseCase: UserDetailsRepositoryHolder,
    val balanceHistoryLastViewedIdGetPreferencesUseCase: LastViewedIdUseCase,
    val crashlyticsController: CrashlyticsController
) : ScreenItemsFactory() {

    override fun canHandle(action: Action): Boolean {
        // Only the exact UserDetailedIntent class matches; the action must be a SettingsIntent for
        // the cast.
        return (action as SettingsIntent).javaClass == UserDetailedIntent::class.java
    }

    override fun handle(action: Action) {
        action as UserDetailedIntent
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        action as UserDetailedIntent
        return loadUserDetailed()
    }

    private suspend fun loadUserDetailed(): QueuedMiddlewareResult {
        checkActive()
        // Filled by the collector while the flow runs
        var user: UserDetailedModel? = null
        // After an error the flow stops and is recorded; user holds the last emitted value, or
        // null.
        userDetailedGetCacheUseCase().catch { UserDetailedErrorHandler(this@UserDetailedLoader)(it) }.collect { user = it }
        var lastViewedId: String? = null
        // Errors from this flow are not caught and propagate out of execute.
        balanceHistoryLastViewedIdGetPreferencesUseCase().collect { lastViewedId = it }
        checkActive()
        // Nothing cached: the state stays as it is.
        val cached = user ?: return QueuedMiddlewareResult(null, null)
        // The balance-history item is marked new while the last entry is not the one last viewed.
        val badgeNew = cached.balanceHistoryLastId != null && cached.balanceHistoryLastId != lastViewedId
        // Example: last id "7" against a stored "5" shows the badge; a stored "7" or a null last
        // id hides it.
        return QueuedMiddlewareResult(CacheModelListLoadCompleteEvent(listOf(cached) + buildProfileItems(badgeNew)), null)
    }
}
