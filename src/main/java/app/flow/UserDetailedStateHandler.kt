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
import com.bumptech.glide.d_2
import crashlytics.CrashlyticsController
import java.util.ArrayList
import kotlin.jvm.internal.f0_2

class UserDetailedStateHandler(
    val userDetailedGetUseCase: SettingsRepositoryHolder,
    val userDetailedUpdateCacheUseCase: UserDetailsRepositoryHolder2,
    val balanceHistoryLastViewedIdGetPreferencesUseCase: LastViewedIdUseCase,
    @Suppress("MemberVisibilityCanBePrivate")
    val applicationInitializationController: AppInitializer,
    val crashlyticsController: CrashlyticsController,
) : ScreenItemsFactory() {
    /**
     * Matches only the exact LoadSettingsIntent class, so subclasses of it are not handled.
     */
    override fun canHandle(action: Action): Boolean =
        (action as SettingsIntent).javaClass == LoadSettingsIntent::class.java

    override fun handle(action: Action) {
        action as LoadSettingsIntent
    }

    /**
     * The cast assumes canHandle already accepted this action. Any other type throws
     * ClassCastException.
     */
    override suspend fun execute(action: Action): Any? {
        action as LoadSettingsIntent

        return fetchState()
    }

    /**
     * Collects the services flow to completion and returns only the last state it produced.
     */
    suspend fun fetchState(): QueuedMiddlewareResult {
        checkActive()

        val latestState = f0_2(0)
        val listBuilder = ArrayList<BalanceViewModel?>()
        val services = userDetailedGetUseCase.getServices()

        val servicesWithCache = d_2.c(services, BalanceListErrorHandler(this, null))
        // The collector stores the last received state in latestState
        servicesWithCache.collect(ModelCollector(2, this, latestState))
        checkActive()
        // latestState.b holds whatever ModelCollector stored last, cast to HistoryAction.
        return QueuedMiddlewareResult(latestState.b as HistoryAction, listBuilder.toList())
    }
}
