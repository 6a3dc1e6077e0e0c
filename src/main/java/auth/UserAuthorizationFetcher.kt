package auth

import app.authorization.flow.ScreenItemsFactory
import app.collect.LogEvent
import app.effects.CacheLoad
import app.effects.CheckAuthorizationStateAction
import app.store.EffectAction
import app.lorroto.ApplicationIdFlowLambda
import app.lorroto.GetLorroToUseCase
import auth.usecase.UserAuthEmitter
import auth.usecase.UserAuthRepositoryUseCase
import authorization.AuthorizationFlowCollector
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import crashlytics.CrashlyticsController
import flows.CachedFlow
import installations.Helpers
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.g0_2
import reflection.ClassNameResolver

/**
 * Effect handler for CacheLoad. It reads the application id, then the cached authorization, and
 * returns the resulting effect.
 */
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
     * Only casts; a non-CacheLoad action throws ClassCastException, otherwise nothing happens.
     */
    override fun handle(action: CheckAuthorizationStateAction) {
        val cacheLoadAction = action as CacheLoad
    }

    /**
     * Assumes canHandle matched: any action whose class is not exactly CacheLoad fails the cast.
     */
    override suspend fun execute(action: CheckAuthorizationStateAction): EffectAction =
        fetchAuthorization(action as CacheLoad)
    // endregion

    // region Private Methods
    private suspend fun fetchAuthorization(action: CacheLoad): EffectAction {
        checkScope1AndCallback1()
        // Starts as null, so a flow that emits nothing leaves the id null.
        val applicationIdRef = Ref.ObjectRef<String?>()
        applicationIdRef.element = null
        // The lambda logs a failure of the id flow with this class name, a newline and the
        // message.
        e_2.h(CachedFlow(ApplicationIdFlowLambda(applicationIdPreferences, null))) { e: Throwable ->
            crashlytics.log(
                LogEvent(
                    Helpers.join(
                        ClassNameResolver.resolve(g0_2.a, UserAuthorizationFetcher::class.java), "\n", e.message
                    ),
                    e,
                    19
                )
            )
        }.collect {
            // If the flow emits several values, the last one wins.
            applicationIdRef.element = it
        }
        val applicationId: String? = applicationIdRef.element
        val authEffectRef = Ref.ObjectRef<EffectAction>()
        authEffectRef.element = null
        // The possibly null application id and the result holder go to the collector together.
        e_2.h(CachedFlow(UserAuthEmitter(authorizationCache, null))) { e: Throwable ->
            crashlytics.log(
                LogEvent(
                    Helpers.join(
                        ClassNameResolver.resolve(g0_2.a, UserAuthorizationFetcher::class.java), "\n", e.message
                    ),
                    e,
                    19
                )
            )
        }.collect(AuthorizationFlowCollector(this, applicationId, authEffectRef, action))
        checkScope1AndCallback1()
        // authEffectRef stays null unless the collector assigned it.
        return f_2.q(authEffectRef.element)
    }
    // endregion
}
