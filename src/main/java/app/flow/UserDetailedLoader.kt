package app.flow

import app.authorization.flow.ScreenItemsFactory
import app.authorization.flow.SettingsIntent
import app.authorization.flow.UserDetailedIntent
import app.balancehistory.LastViewedIdUseCase
import app.crashlytics.CrashlyticsController
import app.store.Action
import app.store.ActionResult
import app.userdetails.UserDetailsRepositoryHolder
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import kotlin.jvm.internal.Ref

/**
 * crashlyticsController is public because UserDetailedErrorHandler reads it.
 */
class UserDetailedLoader(
    val userDetailedGetCacheUseCase: UserDetailsRepositoryHolder,
    val balanceHistoryLastViewedIdGetPreferencesUseCase: LastViewedIdUseCase,
    val crashlyticsController: CrashlyticsController
) : ScreenItemsFactory() {

    override fun canHandle(action: Action): Boolean {
        // The action must be a SettingsIntent or the cast throws. Exact class matching means
        // subclasses of UserDetailedIntent are not accepted.
        return (action as SettingsIntent).javaClass == UserDetailedIntent::class.java
    }

    override fun handle(action: Action) {
        action as UserDetailedIntent
    }

    override suspend fun execute(action: Action): Action {
        action as UserDetailedIntent
        return loadUserDetailed()
    }

    private suspend fun loadUserDetailed(): Action {
        checkState()
        // Filled by the collector while the flow runs
        val result = Ref.ObjectRef<ActionResult>()
        val flow = e_2.h(userDetailedGetCacheUseCase.invoke(), UserDetailedErrorHandler(this))
        // The collector gets 0 here, where BalanceHistoryLoader passes 1.
        flow.collect(LoaderResultCollector(0, this, result))
        checkState()
        // If the flow ends without emitting, result.element is still null at this point.
        return f_2.q(result.element)
    }
}
