/*
 * Turns screen events into effects and actions for choosing an advertising type, reading the
 * rewarded ad id, views-left count and complete text from the current state. The state starts as
 * Loading with all three fields null. At construction, two coroutines on the default scope run
 * collectModels and collectTargets with the authorization controller and this store. Each effect
 * is launched with the "default" tag on IO, except the views-decrease effect, which runs on
 * DEFAULT. Failures other than DisabledLogException are logged to Crashlytics and shown as two
 * error view effects.
 */
package app.collect

import account.data.AuthorizationController
import app.jobs.DispatcherType
import app.reducers.ReducerDispatcher
import app.store.BaseStore
import app.store.StoreEffect
import app.store.StoreEvent
import com.ru.notifications.vk.core.model.balancereplanishmentadvertising.GarvaToAdvertisingItemTypeModel
import crashlytics.CrashlyticsController
import log.SwitchableLogEntry as DisabledLogException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class GarvaToStore(
    ioCoroutineDispatcher: CoroutineDispatcher,
    middlewares: List<*>,
    reducer: ReducerDispatcher,
    authorizationController: AuthorizationController,
    private val crashlyticsController: CrashlyticsController,
    private val parameters: GarvaToParameters
) : BaseStore(
    ioCoroutineDispatcher,
    middlewares,
    reducer,
    Loading(
        null,
        null,
        null
    )
) {

    init {
        scope.defaultScope.launch {
            collectModels(
                authorizationController,
                this@GarvaToStore
            )
        }
        scope.defaultScope.launch {
            collectTargets(
                authorizationController,
                this@GarvaToStore
            )
        }
    }

    override fun handleEvent(event: StoreEvent) {
        val params = parameters
        // The cast throws ClassCastException for any StoreEvent that is not a GarvaToEvent, so
        // only this store's events may reach here.
        event as GarvaToEvent
        when (event) {
            is InitEvent -> {
                cancel()
                val target = LoadInfoIntent(params.info)
                launchEffect(
                    target,
                    "default",
                    DispatcherType.IO
                )
            }
            is GarvaToAdvertisingTypeSelected -> {
                when (event.type) {
                    GarvaToAdvertisingItemTypeModel.REWARDED_AD -> {
                        processIntent(AdvertisingTypeChosen)
                        // The getters read the state when the effect is built; in a Loading state
                        // each value must already be non-null, because the getters use !!.
                        val effect = GarvaTo(
                            params.info,
                            getRewardedAdId(),
                            getViewsLeftCount(),
                            getCompleteText()
                        )
                        launchEffect(
                            effect,
                            "default",
                            DispatcherType.IO
                        )
                    }
                    GarvaToAdvertisingItemTypeModel.GROUP_MEMBER -> {
                        // Only a Loading or Success state leads to a selection action; any other
                        // state dispatches ViewEffectStateError and skips AdvertisingTypeChosen.
                        when (val state = state.value) {
                            is Loading -> {
                                processIntent(AdvertisingTypeChosen)
                                // Here the id comes through getRewardedAdId(), so a Loading state
                                // whose rewardedAdId is null throws instead of dispatching.
                                dispatchAction(
                                    GarvaToAdvertisingTypeAdvertisingSelected(getRewardedAdId())
                                )
                            }
                            is Success -> {
                                processIntent(AdvertisingTypeChosen)
                                dispatchAction(
                                    GarvaToAdvertisingTypeAdvertisingSelected(state.rewardedAdId)
                                )
                            }
                            else -> dispatchAction(ViewEffectStateError)
                        }
                    }
                }
            }
            is DecreaseViewsCountEvent -> {
                val effect = DecreaseViewsCount(
                    params.info,
                    getRewardedAdId(),
                    getViewsLeftCount(),
                    getCompleteText()
                )
                launchEffect(
                    effect,
                    "default",
                    DispatcherType.DEFAULT
                )
            }
            is UpdateEvent -> {
                val effect = Update(
                    params.info,
                    getRewardedAdId(),
                    getViewsLeftCount(),
                    getCompleteText()
                )
                launchEffect(
                    effect,
                    "default",
                    DispatcherType.IO
                )
            }
        }
    }

    override fun init() {
    }

    override fun render(effect: StoreEffect) {
    }

    override fun handleError(throwable: Throwable) {
        // A DisabledLogException is dropped silently: nothing is logged and no error effect is
        // dispatched.
        if (throwable is DisabledLogException) return
        // The log text is the store's simple class name, then the throwable message on the next
        // line, e.g. "GarvaToStore\nTimeout"; a null message prints as null.
        crashlyticsController.log(
            LogEvent(
                "${GarvaToStore::class.simpleName}\n${throwable.message}",
                throwable
            )
        )
        // Both error effects are dispatched for every logged failure, the ads error first.
        dispatchAction(ViewEffectAdsError)
        dispatchAction(ViewEffectPropertyInitError)
    }

    override fun showMessage(queueId: String) {
    }

    /**
     * Returns the complete text from Loading or Success, and an empty string for any other state.
     */
    fun getCompleteText(): String {
        return when (val state = state.value) {
            is Loading -> state.completeText!!
            is Success -> state.completeText
            else -> ""
        }
    }

    /**
     * Uses the same state rule as getCompleteText, with an empty string as the fallback.
     */
    fun getRewardedAdId(): String {
        return when (val state = state.value) {
            is Loading -> state.rewardedAdId!!
            is Success -> state.rewardedAdId
            else -> ""
        }
    }

    /**
     * Falls back to 0 outside Loading and Success; while the state is still the initial
     * Loading(null, null, null), the !! throws NullPointerException.
     */
    fun getViewsLeftCount(): Int {
        return when (val state = state.value) {
            is Loading -> state.viewsLeftCount!!
            is Success -> state.viewsLeftCount
            else -> 0
        }
    }

}
