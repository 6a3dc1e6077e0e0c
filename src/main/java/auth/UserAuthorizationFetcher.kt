/*
 * Handles CacheLoad actions by reading the application id and then the cached user authorization,
 * and turns them into an effect. execute casts the action and calls fetchAuthorization. That
 * method collects the application id flow first, because its last value is handed to
 * AuthorizationFlowCollector for the second flow. Errors in either flow are logged to crashlytics
 * with the constant 19 and do not propagate. When the collector writes no effect, the result falls
 * back to an empty EffectAction.
 */
package auth

import app.authorization.flow.ScreenItemsFactory
import app.collect.LogEvent
import app.effects.CacheLoad
import app.store.Action as CheckAuthorizationStateAction
import app.store.QueuedMiddlewareResult as EffectAction
import app.lorroto.ApplicationIdFlowLambda
import app.lorroto.GetLorroToUseCase
import auth.usecase.UserAuthEmitter
import auth.usecase.UserAuthRepositoryUseCase
import authorization.AuthorizationFlowCollector
import crashlytics.CrashlyticsController
import app.flow.CachedFlow
import kotlinx.coroutines.flow.catch
import kotlin.jvm.internal.Ref

class UserAuthorizationFetcher(
    userAuthorizationDataGetCacheUseCase: UserAuthRepositoryUseCase,
    lorroToGetServerPreferencesUseCase: GetLorroToUseCase,
    crashlyticsController: CrashlyticsController
) : ScreenItemsFactory() {

    // region Properties
    val authorizationCache = userAuthorizationDataGetCacheUseCase
    val applicationIdPreferences = lorroToGetServerPreferencesUseCase
    val crashlytics = crashlyticsController
    // endregion

    // region Action Handling
    override fun canHandle(action: CheckAuthorizationStateAction): Boolean =
        action::class.java == CacheLoad::class.java

    /**
     * Only casts the action; canHandle accepts the exact CacheLoad class alone, and any other
     * action would make this cast throw ClassCastException.
     */
    override fun handle(action: CheckAuthorizationStateAction) {
        val cacheLoadAction = action as CacheLoad
    }

    override suspend fun execute(action: CheckAuthorizationStateAction): EffectAction =
        fetchAuthorization(action as CacheLoad)
    // endregion

    // region Private Methods
    private suspend fun fetchAuthorization(action: CacheLoad): EffectAction {
        checkActive()
        val applicationIdRef = Ref.ObjectRef<String?>()
        applicationIdRef.element = null
        // catch logs and swallows upstream errors, so applicationId keeps the last value seen
        // before the failure, or null if nothing was emitted.
        CachedFlow<String?> { ApplicationIdFlowLambda(applicationIdPreferences).collect(this) }.catch { e: Throwable ->
            crashlytics.log(
                LogEvent(
                    "${UserAuthorizationFetcher::class.simpleName}\n${e.message}",
                    e,
                    19
                )
            )
        }.collect {
            // Each emission overwrites the ref, so a flow emitting "a" then "b" leaves
            // applicationId as "b".
            applicationIdRef.element = it
        }
        val applicationId: String? = applicationIdRef.element
        val authEffectRef = Ref.ObjectRef<EffectAction?>()
        authEffectRef.element = null
        // The collector receives this fetcher, the id, the ref and the action, and is the only
        // place that can fill authEffectRef.
        CachedFlow { UserAuthEmitter(authorizationCache)(this) }.catch { e: Throwable ->
            crashlytics.log(
                LogEvent(
                    "${UserAuthorizationFetcher::class.simpleName}\n${e.message}",
                    e,
                    19
                )
            )
        }.collect(AuthorizationFlowCollector(this, applicationId, authEffectRef, action))
        checkActive()
        // authEffectRef stays null unless the collector assigned it: then nothing changes.
        return authEffectRef.element ?: EffectAction(null, null)
    }
    // endregion
}
