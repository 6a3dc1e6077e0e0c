/*
 * Drives the add-subscription button: events arrive in handleEvent and become either actions
 * reduced through processIntent or IO effects started by launchEffect, and results come back as
 * dispatched actions. It starts in Loading with the parameter link, and its shared state is read
 * back through currentLink and currentModelList. Authorization messages trigger a TimeSource
 * reload, and authorization results are dispatched as actions. Errors other than
 * SwitchableLogEntry are recorded and turned into failure actions.
 */
package subscriptions

import account.data.AuthorizationController
import account.data.TaskDispatcher
import app.jobs.DispatcherType
import app.reducers.ReducerDispatcher
import app.reducers.StoreException
import app.store.BaseStore
import app.store.StoreEffect
import app.store.StoreEvent
import com.ru.notifications.vk.core.model.SubscriptionModel
import com.ru.notifications.vk.core.model.subscriptiontargetadd.SubscriptionTargetAddModel
import crashlytics.CrashlyticsController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import log.SwitchableLogEntry

internal class SubscriptionStore(
    ioCoroutineDispatcher: CoroutineDispatcher,
    middleware: List<Any>,
    updateDispatcher: ReducerDispatcher,
    taskController: TaskDispatcher,
    authorizationController: AuthorizationController,
    private val crashlyticsController: CrashlyticsController,
    parameters: SubscriptionParameters
) : BaseStore(
    ioCoroutineDispatcher,
    middleware,
    updateDispatcher,
    Loading(parameters.link, null, null)
) {
    /**
     * Both collectors start at construction in defaultScope and keep running until that scope is
     * cancelled.
     */
    init {
        scope.defaultScope.launch {
            // A session message builds the list again (the subscriptions depend on authorization).
            authorizationController.messageFlow.collect { sendEvent(TimeSource) }
        }
        scope.defaultScope.launch {
            // Each authorization result is dispatched straight into the store as an action.
            authorizationController.resultFlow.collect { dispatchAction(it) }
        }
    }

    override fun init() {
    }

    override fun handleEvent(event: StoreEvent) {
        // The cast throws ClassCastException for any event that is not an AddButtonEvent.
        event as AddButtonEvent
        when (event) {
            is TimeSource -> launchEffect(LoadTargetsIntent(currentLink()), "default", DispatcherType.IO)
            is LinkChanged -> processIntent(LinkChangedEffect(event.link))
            is SubscriptionSetChecked -> processIntent(SubscriptionSetCheckedEffect(event.subscription, event.checked))
            is AddClicked -> {
                cancel()
                // Flags come from Success only; in any other state, or for a missing type, they
                // are false. The !! throws if there is no link. They are read before the loading
                // state is dispatched, which another thread may reduce at once.
                val add = AddAction(
                        currentLink()!!,
                        currentModelList().firstOrNull { it.subscription == SubscriptionModel.ACTION }?.checked == true,
                        currentModelList().firstOrNull { it.subscription == SubscriptionModel.FRIEND }?.checked == true,
                        currentModelList().firstOrNull { it.subscription == SubscriptionModel.GROUP }?.checked == true,
                        currentModelList().firstOrNull { it.subscription == SubscriptionModel.STORY }?.checked == true
                    )
                processIntent(UserAuthorizationSource)
                launchEffect(add, "default", DispatcherType.IO)
            }
        }
    }

    override fun render(effect: StoreEffect) {
    }

    override fun handleError(throwable: Throwable) {
        // SwitchableLogEntry errors are dropped: no crash report and no failure actions.
        if (throwable is SwitchableLogEntry) return
        crashlyticsController.recordException(
            StoreException("${SubscriptionStore::class.simpleName}\n${throwable.message}", throwable)
        )
        // Two actions follow every recorded error: AddActionError with Failure first, then
        // NoConnectionActionError.
        dispatchAction(AddActionError(Failure))
        dispatchAction(NoConnectionActionError)
    }

    override fun showMessage(queueId: String) {
    }

    /**
     * Only Success supplies a list; Loading yields empty even when its list is set, so AddClicked
     * sends all flags false there.
     */
    private fun currentModelList(): List<SubscriptionTargetAddModel> = when (val flow = state.value as AddButtonState) {
        is Success -> flow.modelList
        else -> emptyList()
    }

    /**
     * With no else branch, this when needs AddButtonState to have just these three subtypes, so
     * any new subtype must be added here; AddButtonHidden gives null, which makes AddClicked's !!
     * throw.
     */
    private fun currentLink(): String? = when (val flow = state.value as AddButtonState) {
        is Loading -> flow.link
        is Success -> flow.link
        is AddButtonHidden -> null
    }
}
