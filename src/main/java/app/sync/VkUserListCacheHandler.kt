package app.sync

import app.authorization.flow.ScreenItemsFactory
import app.history5.RecordedException
import app.store.HistoryAction
import app.usersearch.TypeParameters
import app.usersearch.UserTypeUseCase
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import crashlytics.CrashlyticsController
import evrabex.CacheLoadAction
import evrabex.VkUserAction

class VkUserListCacheHandler(private val vkUserListGetCacheUseCase: UserTypeUseCase,
                             private val crashlyticsController: CrashlyticsController) :
        ScreenItemsFactory<VkUserAction, CacheLoadAction>() {

    /**
     * Exact class match, so a subclass of CacheLoadAction is not handled here.
     */
    override fun canHandle(action: VkUserAction): Boolean = action.javaClass == CacheLoadAction::class.java

    // Nothing to prepare for this action.
    override fun prepare(action: CacheLoadAction) {
    }

    override suspend fun execute(action: CacheLoadAction): Any? = loadCache(action)

    suspend fun loadCache(cacheLoadAction: CacheLoadAction): Any? {
        ensureActive()
        // Stays null if the flow emits nothing; otherwise it holds the last value collected.
        var historyAction: HistoryAction? = null

        vkUserListGetCacheUseCase(TypeParameters(cacheLoadAction.userType))
                .let { flow ->
                    // Errors of the flow are reported to Crashlytics.
                    e_2.h(flow) {
                        crashlyticsController.recordException(RecordedException(
                                descriptiveMessage = "${VkUserListCacheHandler::class.simpleName}\n${it.message}",
                                throwable = it)
                        )
                    }
                }
                .collect { historyAction = it }

        // Checked again after collecting, so a run cancelled meanwhile stops here instead of
        // returning a result.
        ensureActive()

        // historyAction may still be null here.
        return f_2.q(historyAction)
    }
}
