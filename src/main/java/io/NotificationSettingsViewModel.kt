package io

import android.app.Application
import android.view.View
import com.ru.notifications.vk.core.model.diffutil.TargetModelModelsComparator
import com.ru.notifications.vk.core.model.target.TargetModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import svg.SvgTranscoder
import targetstore.LoadSettings
import app.targets3.NotificationSettingsLoading
import app.targets3.SetImmediatelyLoadEnabled
import app.targets3.Success
import app.targets3.TargetListStore
import viewmodel.BaseViewModel

public class NotificationSettingsViewModel(application: Application, storeId: Int) : BaseViewModel(application) {

    private val settingsRepository: TargetListStore

    private val alertState: MutableStateFlow<AlertState>

    val alertStateFlow: StateFlow<AlertState>

    /**
     * Runs before the properties declared below it, so the flows and listeners are still unset
     * here; this block must not read them.
     */
    init {
        // The store is fetched from Koin, with storeId as its parameter.
        settingsRepository = GlobalContext.get().get<TargetListStore>(parameters = { parametersOf(storeId) })

        // Seeds the alert flag from the store's current state; any state other than loading or
        // success throws.
        alertState = MutableStateFlow(
            AlertState(
                when (val state = settingsRepository.stateHolder.value) {
                    is NotificationSettingsLoading -> state.notificationSettingsAlert
                    is Success -> state.notificationSettingsAlert
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        )
        alertStateFlow = alertState.asStateFlow()

        scopeProvider.scope.launch {
            // Values are discarded; this only keeps a collector on stateHolder until the scope is
            // cancelled.
            settingsRepository.stateHolder.collect(object : FlowCollector<Any> {
                override suspend fun emit(value: Any) = Unit
            })
        }

        settingsRepository.sendEvent(LoadSettings)
    }

    val helper: SvgTranscoder = SvgTranscoder(7)
    val modelsComparator: TargetModelModelsComparator = TargetModelModelsComparator()


    /**
     * These flows have no replay and no buffer: emit waits for the current collectors, and with
     * none the event is lost.
     */
    val primaryClickFlow: MutableSharedFlow<TargetModel> = MutableSharedFlow()
    val primaryClickState = primaryClickFlow.asSharedFlow()

    val secondaryClickFlow: MutableSharedFlow<Pair<View, TargetModel>> =
        MutableSharedFlow()
    val secondaryClickState = secondaryClickFlow.asSharedFlow()

    val tertiaryClickFlow: MutableSharedFlow<TargetModel> = MutableSharedFlow()
    val tertiaryClickState = tertiaryClickFlow.asSharedFlow()

    val quaternaryClickFlow: MutableSharedFlow<TargetModel> = MutableSharedFlow()
    val quaternaryClickState = quaternaryClickFlow.asSharedFlow()

    val quinaryClickFlow: MutableSharedFlow<TargetModel> = MutableSharedFlow()
    val quinaryClickState = quinaryClickFlow.asSharedFlow()

    val alertEnabledFlow: MutableSharedFlow<TargetModel> = MutableSharedFlow()
    val alertEnabledState = alertEnabledFlow.asSharedFlow()

    val alertDisabledFlow: MutableSharedFlow<TargetModel> = MutableSharedFlow()
    val alertDisabledState = alertDisabledFlow.asSharedFlow()

    val viewModelFlow: MutableSharedFlow<TargetModel> = MutableSharedFlow()
    val viewModelState = viewModelFlow.asSharedFlow()

    val modelFlow: MutableSharedFlow<TargetModel> = MutableSharedFlow()
    val modelState = modelFlow.asSharedFlow()


    /**
     * Stops the store before the base cleanup runs.
     */
    override fun onCleared() {
        settingsRepository.stop()
        super.onCleared()
    }

    /**
     * The flag is sent to the store as an event; alertState is not updated here.
     */
    fun setNotificationSettingsAlert(notificationSettingsAlert: Boolean) {
        settingsRepository.sendEvent(SetImmediatelyLoadEnabled(notificationSettingsAlert))
    }

    /**
     * Each number selects a branch in its handler's when, so the numbers must match those cases.
     */
    val onClickListener = TargetClickHandler(this, 0)
    val onOptionsClickListener = TargetActionHandler(this, 0)
    val onActionSubscriptionClickListener = TargetClickHandler(this, 1)
    val onFriendSubscriptionClickListener =  TargetClickHandler(this, 2)
    val onGroupSubscriptionClickListener =  TargetClickHandler(this, 3)
    val onHistorySettingsClickListener =  TargetActionHandler(this, 1)
    val onNotificationSettingsClickListener =  TargetActionHandler(this, 2)

}
