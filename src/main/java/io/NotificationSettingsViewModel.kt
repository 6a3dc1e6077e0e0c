/*
 * Connects one target list store, looked up through Koin by store id, to a targets screen. The
 * store's state becomes hot StateFlows (items, refresh, empty, bell, load-more) that start
 * collecting at construction. Store actions become toast messages. Screen calls become store
 * events or one-shot SharedFlows for the UI. Row callbacks are TargetClickHandler and
 * TargetActionHandler objects that hold this view model and a case number, and they emit into the
 * public click flows below. Properties are initialised in declaration order, so the store must be
 * fetched before any flow that reads it.
 */
package io

import android.app.Application
import android.os.Bundle
import android.view.View
import com.ru.notifications.vk.core.model.SubscriptionModel
import com.ru.notifications.vk.core.model.diffutil.TargetModelModelsComparator
import com.ru.notifications.vk.core.model.target.TargetModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import svg.SvgTranscoder
import targetstore.LoadSettings
import app.targets3.Delete
import app.targets3.LoadMore2
import app.targets3.NotificationSettingsLoading
import app.targets3.Reload
import app.targets3.SetImmediatelyLoadEnabled
import app.targets3.StaticCancellableMessage
import app.actions.EventAction
import app.messages.MessageAction
import app.navigation.ProfileUpdateNameType
import com.ru.notifications.vk.feature.targets.R
import app.targets3.TargetSubscriptionDisable2
import app.targets3.TargetSubscriptionEnable2
import app.targets3.Success
import app.targets3.TargetListStore
import targets.ui.TargetItem
import viewmodel.BaseViewModel

/**
 * storeId is used only as the Koin parameter for the store lookup.
 */
public class NotificationSettingsViewModel(application: Application, storeId: Int) : BaseViewModel(application) {

    private val settingsRepository: TargetListStore

    private val alertState: MutableStateFlow<AlertState>

    val alertStateFlow: StateFlow<AlertState>

    init {
        // Resolved from the global Koin context; if no definition for TargetListStore is
        // registered there, construction fails.
        settingsRepository = GlobalContext.get().get<TargetListStore>(parameters = { parametersOf(storeId) })

        // Seeds the alert flag from the store's state at this moment; any state other than
        // NotificationSettingsLoading or Success makes construction throw.
        alertState = MutableStateFlow(
            AlertState(
                when (val state = settingsRepository.state.value) {
                    is NotificationSettingsLoading -> state.notificationSettingsAlert
                    is Success -> state.notificationSettingsAlert
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        )
        alertStateFlow = alertState.asStateFlow()

        scopeProvider().scope.launch {
            // Values are discarded; this only keeps a collector on state until the scope is
            // cancelled.
            settingsRepository.state.collect(object : FlowCollector<Any> {
                override suspend fun emit(value: Any) = Unit
            })
        }

        // Requests the first load from inside construction, so screens never have to ask for it.
        settingsRepository.sendEvent(LoadSettings)
    }

    val helper: SvgTranscoder = SvgTranscoder(7)
    val modelsComparator: TargetModelModelsComparator = TargetModelModelsComparator()


    /**
     * Row click flows have no buffer or replay. emit suspends until every current collector takes
     * the value, and the value is lost when nobody collects, so the handlers emit inside launched
     * coroutines.
     */
    val primaryClickFlow: MutableSharedFlow<TargetModel> = MutableSharedFlow()
    val primaryClickState = primaryClickFlow.asSharedFlow()

    /**
     * Filled by TargetActionHandler case 0, which sends the clicked view along with the model.
     */
    val secondaryClickFlow: MutableSharedFlow<Pair<View, TargetModel>> =
        MutableSharedFlow()
    val secondaryClickState = secondaryClickFlow.asSharedFlow()

    val tertiaryClickFlow: MutableSharedFlow<TargetModel> = MutableSharedFlow()
    val tertiaryClickState = tertiaryClickFlow.asSharedFlow()

    val quaternaryClickFlow: MutableSharedFlow<TargetModel> = MutableSharedFlow()
    val quaternaryClickState = quaternaryClickFlow.asSharedFlow()

    val quinaryClickFlow: MutableSharedFlow<TargetModel> = MutableSharedFlow()
    val quinaryClickState = quinaryClickFlow.asSharedFlow()

    /**
     * Filled by TargetActionHandler case 1 with the flag inverted: true goes to alertDisabledFlow
     * and false comes here.
     */
    val alertEnabledFlow: MutableSharedFlow<TargetModel> = MutableSharedFlow()
    val alertEnabledState = alertEnabledFlow.asSharedFlow()

    val alertDisabledFlow: MutableSharedFlow<TargetModel> = MutableSharedFlow()
    val alertDisabledState = alertDisabledFlow.asSharedFlow()

    /**
     * TargetActionHandler's remaining cases send false here and true to modelFlow.
     */
    val viewModelFlow: MutableSharedFlow<TargetModel> = MutableSharedFlow()
    val viewModelState = viewModelFlow.asSharedFlow()

    val modelFlow: MutableSharedFlow<TargetModel> = MutableSharedFlow()
    val modelState = modelFlow.asSharedFlow()


    /**
     * Stops the store when the view model is cleared, before the base class does its own clearing.
     */
    override fun onCleared() {
        settingsRepository.stop()
        super.onCleared()
    }

    /**
     * Only sends a SetImmediatelyLoadEnabled event; hasAlert changes once the store reflects the
     * new flag in its state.
     */
    fun setNotificationSettingsAlert(notificationSettingsAlert: Boolean) {
        settingsRepository.sendEvent(SetImmediatelyLoadEnabled(notificationSettingsAlert))
    }

    /**
     * Every row shares these listeners, and the number picks the handler's branch. They must stay
     * above onItemBuilder and items, because building a row reads them.
     */
    val onClickListener = TargetClickHandler(this, 0)
    val onOptionsClickListener = TargetActionHandler(this, 0)
    val onActionSubscriptionClickListener = TargetClickHandler(this, 1)
    val onFriendSubscriptionClickListener =  TargetClickHandler(this, 2)
    val onGroupSubscriptionClickListener =  TargetClickHandler(this, 3)
    val onHistorySettingsClickListener =  TargetActionHandler(this, 1)
    val onNotificationSettingsClickListener =  TargetActionHandler(this, 2)


    /**
     * What TargetsFragment reads: the list items, the refresh and empty flags, the bell state and
     * whether a next page may be requested, all from the store's state.
     */
    private val onItemBuilder = TargetClickHandler(this, 4)

    /**
     * Non-Success states become null here, which the flows below treat as an empty, idle list.
     */
    private val successState = settingsRepository.state
        .map { it as? Success }

    /**
     * Each Success list is rebuilt whole through onItemBuilder, whose case 4 builds a TargetItem.
     * Eagerly starts collecting at construction, so the value is current before the UI subscribes.
     */
    val items: StateFlow<List<TargetItem>> = successState
        .map { state ->
            state?.modelList?.map { onItemBuilder(it) as TargetItem } ?: emptyList()
        }
        .stateIn(scopeProvider().scope, SharingStarted.Eagerly, emptyList())

    val isRefreshing: StateFlow<Boolean> = successState
        .map { it?.isRefreshing ?: false }
        .stateIn(scopeProvider().scope, SharingStarted.Eagerly, false)

    /**
     * True only for a Success with no models. For example, a Success with 0 models gives true,
     * while NotificationSettingsLoading (null here) gives false.
     */
    val isEmpty: StateFlow<Boolean> = successState
        .map { it != null && it.modelList.isEmpty() }
        .stateIn(scopeProvider().scope, SharingStarted.Eagerly, false)

    /**
     * Reads the full state rather than successState, so the flag also follows
     * NotificationSettingsLoading, and any other state gives false. It starts from the alert value
     * captured at construction.
     */
    val hasAlert: StateFlow<Boolean> = settingsRepository.state
        .map {
            when (it) {
                is NotificationSettingsLoading -> it.notificationSettingsAlert
                is Success -> it.notificationSettingsAlert
                else -> false
            }
        }
        .stateIn(scopeProvider().scope, SharingStarted.Eagerly, alertState.value.notificationSettingsAlert)

    /**
     * Passes on the Success state's isLoading flag unchanged; any non-Success state gives false.
     */
    val canLoadMore: StateFlow<Boolean> = successState
        .map { it?.isLoading ?: false }
        .stateIn(scopeProvider().scope, SharingStarted.Eagerly, false)

    /** Items of the empty-state group; the empty state is the add button, so none are posted. */
    val emptyItems = MutableSharedFlow<List<Any>>().asSharedFlow()

    /**
     * One-shot UI requests use a buffer of one and tryEmit, which never suspends. A value waits in
     * the buffer for a slow collector, is dropped when one is already waiting, and is lost when
     * nobody collects.
     */
    private val addTargetRequestFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val addTargetRequests = addTargetRequestFlow.asSharedFlow()

    private val addTargetSelectedFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val addTargetSelections = addTargetSelectedFlow.asSharedFlow()

    private val closeAddDialogFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val closeAddDialog = closeAddDialogFlow.asSharedFlow()

    private val disableSubscriptionRequestFlow =
        MutableSharedFlow<Pair<SubscriptionModel, TargetModel>>(extraBufferCapacity = 1)
    val disableSubscriptionRequests = disableSubscriptionRequestFlow.asSharedFlow()

    private val enableSubscriptionRequestFlow =
        MutableSharedFlow<Pair<SubscriptionModel, TargetModel>>(extraBufferCapacity = 1)
    val enableSubscriptionRequests = enableSubscriptionRequestFlow.asSharedFlow()

    private val notificationSettingsClickFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val notificationSettingsClicks = notificationSettingsClickFlow.asSharedFlow()

    /**
     * Eight slots let messages queue for a slow collector. Beyond that, onShowMessage's tryEmit
     * drops the message, while the store collector's emit waits instead.
     */
    private val messageFlow = MutableSharedFlow<String>(extraBufferCapacity = 8)
    /** Messages shown as toasts: the store's messages and the screen's own. */
    val messages = messageFlow.asSharedFlow()

    init {
        scopeProvider().scope.launch {
            // MessageAction, StaticCancellableMessage and ShowMessage events carry their own text.
            // ProfileUpdateNameType maps to the error_unknown string, and any other action or
            // event yields nothing.
            settingsRepository.actionFlow.collect { action ->
                val message = when (action) {
                    is MessageAction -> action.message
                    is EventAction -> (action.event as? app.targets3.ShowMessage)?.message
                    is StaticCancellableMessage -> action.message
                    is ProfileUpdateNameType -> getApplication<Application>().getString(R.string.error_unknown)
                    else -> null
                }
                // emit suspends this collector while the buffer is full, so later store actions
                // wait rather than being dropped.
                message?.let { messageFlow.emit(it) }
            }
        }
    }

    /** The tab shown or hidden switches the store's immediate loading. */
    fun onToggle(enabled: Boolean) {
        setNotificationSettingsAlert(enabled)
    }

    fun onRefresh() {
        settingsRepository.sendEvent(Reload(false))
    }

    fun onLoadMore() {
        settingsRepository.sendEvent(LoadMore2.INSTANCE)
    }

    fun onAddTargetPosted() {
        addTargetRequestFlow.tryEmit(Unit)
    }

    /** Index in the "add from" list: 0 by link, 1 from friends, 2 from a VK user search. */
    fun onAddTargetSelected(index: Int) {
        // Both use tryEmit, so either value can be dropped on its own when its collector is busy
        // or absent.
        addTargetSelectedFlow.tryEmit(index)
        closeAddDialogFlow.tryEmit(Unit)
    }

    fun onNotificationSettingsClick() {
        notificationSettingsClickFlow.tryEmit(Unit)
    }

    /**
     * The Requested methods only emit to the UI; the store is changed only by the matching
     * Confirmed methods below.
     */
    fun onDisableSubscriptionRequested(subscription: SubscriptionModel, target: TargetModel) {
        disableSubscriptionRequestFlow.tryEmit(subscription to target)
    }

    fun onEnableSubscriptionRequested(subscription: SubscriptionModel, target: TargetModel) {
        enableSubscriptionRequestFlow.tryEmit(subscription to target)
    }

    fun onDisableSubscriptionConfirmed(subscription: SubscriptionModel, target: TargetModel) {
        settingsRepository.sendEvent(TargetSubscriptionDisable2(subscription, target))
    }

    fun onEnableSubscriptionConfirmed(subscription: SubscriptionModel, target: TargetModel) {
        settingsRepository.sendEvent(TargetSubscriptionEnable2(subscription, target))
    }

    fun onDeleteTargetConfirmed(target: TargetModel) {
        // Only the target's id goes to the store.
        settingsRepository.sendEvent(Delete(target.id))
    }

    fun onShowMessage(message: String) {
        messageFlow.tryEmit(message)
    }

    private val addTargetLinkFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /** Links that open the add-target dialog filled in. */
    val addTargetLinks = addTargetLinkFlow.asSharedFlow()

    /**
     * A VK user picked in EvraBexFragment comes back under "RESULT" as its screen name or
     * "id<number>"; the add-target dialog opens with that user's link filled in.
     */
    fun onVkUserResult(bundle: Bundle) {
        // A bundle without a "RESULT" string is ignored.
        val name = bundle.getString("RESULT") ?: return
        // The name is appended to the fixed prefix unchanged, with no checks or escaping.
        addTargetLinkFlow.tryEmit("https://vk.ru/" + name)
    }
}
