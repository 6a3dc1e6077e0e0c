/*
 * Middleware handler for LoadSettingsIntent, where execute runs fetchState. fetchState loads the
 * user detail model, writes it to the cache, reads the last viewed balance-history id and returns
 * a ModelListLoadCompleteEvent carrying the profile items. The three loads run in sequence, with
 * checkActive called after each one. Load failures are retried, while cache-write failures are
 * reported and skipped.
 */
package app.flow

import account.data.AppInitializer
import app.authorization.flow.LoadSettingsIntent
import app.authorization.flow.ScreenItemsFactory
import app.authorization.flow.SettingsIntent
import app.balancehistory.LastViewedIdUseCase
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.userdetails.SettingsRepositoryHolder
import app.userdetails.UserDetailsRepositoryHolder2
import app.authorization.flow.ModelListLoadCompleteEvent
import app.userdetails.UserParams
import com.ru.notifications.vk.core.model.user.UserDetailedModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import crashlytics.CrashlyticsController

class UserDetailedStateHandler(
    val userDetailedGetUseCase: SettingsRepositoryHolder,
    val userDetailedUpdateCacheUseCase: UserDetailsRepositoryHolder2,
    val balanceHistoryLastViewedIdGetPreferencesUseCase: LastViewedIdUseCase,
    @Suppress("MemberVisibilityCanBePrivate")
    val applicationInitializationController: AppInitializer,
    val crashlyticsController: CrashlyticsController,
) : ScreenItemsFactory() {
    /**
     * Compares exact classes, so subclasses of LoadSettingsIntent do not match.
     */
    override fun canHandle(action: Action): Boolean =
        (action as SettingsIntent).javaClass == LoadSettingsIntent::class.java

    override fun handle(action: Action) {
        action as LoadSettingsIntent
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        action as LoadSettingsIntent

        return fetchState()
    }

    /**
     * Loads the user from the server, keeps it in the database and returns the profile list built
     * from it; a failed load is reported and tried again after the stored API retry delay.
     */
    suspend fun fetchState(): QueuedMiddlewareResult {
        checkActive()

        var user: UserDetailedModel? = null
        userDetailedGetUseCase.getServices()
            .retryWhen { error, _ -> delay(BalanceListErrorHandler(this@UserDetailedStateHandler)(error)); true }
            .collect { user = it }
        checkActive()
        // If the flow completes without emitting, this returns a result with both values null and
        // skips the cache write.
        val loaded = user ?: return QueuedMiddlewareResult(null, null)

        userDetailedUpdateCacheUseCase(UserParams(loaded))
            .catch { ReportErrorLambda(this@UserDetailedStateHandler)(it) }
            .collect { }
        var lastViewedId: String? = null
        balanceHistoryLastViewedIdGetPreferencesUseCase().collect { lastViewedId = it }
        checkActive()

        // The balance-history item is marked new while the last entry is not the one last viewed.
        val badgeNew = loaded.balanceHistoryLastId != null && loaded.balanceHistoryLastId != lastViewedId
        val intent: HistoryAction = ModelListLoadCompleteEvent(loaded.authorized, listOf(loaded) + buildProfileItems(badgeNew))
        return QueuedMiddlewareResult(intent, null)
    }
}
