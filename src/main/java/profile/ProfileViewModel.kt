/*
 * Turns the shared authorization repository's states into the profile screen's state and sends the
 * screen's actions back to it as commands. Init launches a collector that maps each
 * LoadingWithAlertState or Success, and only then sends the first reload command. Row taps and
 * navigation targets leave through two SharedFlows with no replay, so the fragment must be
 * collecting when they are emitted. Clearing the view model stops the repository.
 */
package profile

import android.app.Application
import app.authorization.flow.AuthorizationViewModel
import app.authorization.flow.LoadingWithAlertState
import app.authorization.flow.LogoutCommand
import app.authorization.flow.ReloadCommand
import app.authorization.flow.ReloadOrSetRequireReloadCommand
import app.authorization.flow.SetImmediatelyLoadEnabledCommand
import app.authorization.flow.ShowMessageEvent
import app.authorization.flow.Success
import cache.ItemCache
import com.ru.notifications.vk.core.model.diffutil.ProfileItemModelModelsComparator
import com.ru.notifications.vk.core.model.diffutil.UserDetailedModelModelsComparator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.ru.notifications.vk.feature.profile.R
import org.koin.core.context.GlobalContext
import viewmodel.BaseViewModel

internal class ProfileViewModel(application: Application) : BaseViewModel(application) {

    val repository: AuthorizationViewModel = GlobalContext.get().get()

    /**
     * Starts in loading, with the alert flag taken from the repository's current state.
     */
    private val mutableState: MutableStateFlow<ProfileState> =
        MutableStateFlow(
            ProfileLoadingState(
                notificationSettingsAlert = when (val state = repository.stateFlow.value) {
                    is LoadingWithAlertState -> state.notificationSettingsAlert
                    is Success -> state.notificationSettingsAlert
                    else -> false
                }
            )
        )

    val state: StateFlow<ProfileState> = mutableState.asStateFlow()

    /**
     * Carries only whether a refresh is running, and it is updated on Success states alone, so a
     * loading state keeps the last value.
     */
    private val mutableEvent = MutableStateFlow(ProfileEvent(refreshProcessing = false))

    val event: StateFlow<ProfileEvent> = mutableEvent.asStateFlow()

    /** Navigation actions (R.id.action_*) the fragment performs. */
    private val mutableNavigation = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /**
     * With no replay and an extra buffer of one, tryEmit never suspends. One value can wait for a
     * slow collector, and further ones are dropped while it waits. A value sent while nothing
     * collects is lost.
     */
    val navigation: SharedFlow<Int> = mutableNavigation.asSharedFlow()

    /** The rows the user tapped; the fragment hands them to its item handler (ProfileActionHandler). */
    private val mutableItemClicks = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    val itemClicks: SharedFlow<Any> = mutableItemClicks.asSharedFlow()

    init {
        // Maps every repository state to the screen's state for as long as this scope runs.
        scopeProvider().scope.launch {
            // Repository states other than the two handled kinds fall through the when and leave
            // the screen state unchanged.
            repository.stateFlow.collect { state ->
                when (state) {
                    is LoadingWithAlertState ->
                        mutableState.value = ProfileLoadingState(state.notificationSettingsAlert)
                    is Success -> {
                        // The model list is copied into a new ArrayList, so the screen's list does
                        // not share storage with the repository's state.
                        mutableState.value = ProfileSuccessState(
                            state.notificationSettingsAlert,
                            state.userAuthorizationState,
                            ArrayList(state.modelList),
                            state.isRefreshing
                        )
                        mutableEvent.value = ProfileEvent(refreshProcessing = state.isRefreshing)
                    }
                }
            }
        }
        // Sends the first ReloadOrSetRequireReloadCommand with true, and the screen stays in the
        // loading state built above until the repository emits.
        repository.sendEvent(ReloadOrSetRequireReloadCommand(true))
    }

    val itemCache: ItemCache = ItemCache()

    /**
     * userComparator and profileItemComparator are read by ProfileDiffCallback when it compares a
     * built row's payload with a new model.
     */
    val userComparator = UserDetailedModelModelsComparator()

    val profileItemComparator = ProfileItemModelModelsComparator()

    override fun onCleared() {
        // Stops the repository before the base class's own clearing runs.
        repository.stop()
        super.onCleared()
    }

    fun setNotificationsAlert(on: Boolean) {
        // Only sends a SetImmediatelyLoadEnabledCommand, so the alert flag on screen changes only
        // once the repository emits a state that carries it.
        repository.sendEvent(SetImmediatelyLoadEnabledCommand(on))
    }

    fun setUserId(userId: String) {
        // Passes the user id to the repository as the message of a ShowMessageEvent.
        repository.sendEvent(ShowMessageEvent(message = userId))
    }

    /** Opens the sign-in sheet. */
    fun login() {
        mutableNavigation.tryEmit(R.id.action_profileFragment_to_userAuthorizationDialogFragment)
    }

    /** Called once the user confirmed logging out. */
    fun logout() {
        repository.sendEvent(LogoutCommand)
    }

    /** Pull to refresh: reloads the profile and keeps the list shown meanwhile. */
    fun refresh() {
        // Sends ReloadCommand with false, while the first reload in init passes true.
        repository.sendEvent(ReloadCommand(false))
    }

    fun onItemClick(item: Any) {
        mutableItemClicks.tryEmit(item)
    }

    fun openNotificationSettings() {
        mutableNavigation.tryEmit(R.id.action_profileFragment_to_notificationSettingsFragment)
    }
}
