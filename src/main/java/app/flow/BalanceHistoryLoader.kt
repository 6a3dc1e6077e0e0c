package app.flow

import app.authorization.flow.BalanceHistoryIntent
import app.authorization.flow.ScreenItemsFactory
import app.authorization.flow.SettingsIntent
import app.balancehistory.LastViewedIdUseCase
import app.crashlytics.CrashlyticsController
import app.store.Action
import app.store.ActionResult
import app.userdetails.UserDetailsRepositoryHolder
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import kotlin.jvm.internal.Ref

/**
 * crashlyticsController is public because BalanceHistoryLogErrorHandler reads it.
 */
class BalanceHistoryLoader(
    val userDetailedGetCacheUseCase: UserDetailsRepositoryHolder,
    val balanceHistoryLastViewedIdGetPreferencesUseCase: LastViewedIdUseCase,
    val crashlyticsController: CrashlyticsController
) : ScreenItemsFactory() {

    override fun canHandle(action: Action): Boolean {
        // The action must be a SettingsIntent or the cast throws. Exact class matching means
        // subclasses of BalanceHistoryIntent are not accepted.
        return (action as SettingsIntent).javaClass == BalanceHistoryIntent::class.java
    }

    override fun handle(action: Action) {
        action as BalanceHistoryIntent
    }

    override suspend fun execute(action: Action): Action {
        action as BalanceHistoryIntent
        return loadBalanceHistory()
    }

    private suspend fun loadBalanceHistory(): Action {
        checkState()
        // Filled by the collector while the flow runs
        val result = Ref.ObjectRef<ActionResult>()
        // Reads the same user-details cache as UserDetailedLoader, but reports errors through its
        // own handler.
        val flow = e_2.h(userDetailedGetCacheUseCase.invoke(), BalanceHistoryLogErrorHandler(this))
        // The collector gets 1 here, where UserDetailedLoader passes 0.
        flow.collect(LoaderResultCollector(1, this, result))
        checkState()
        // If the flow ends without emitting, result.element is still null at this point.
        return f_2.q(result.element)
    }
}
