package profile

import android.app.Application
import authorization.ActionInit
import app.authorization.flow.AuthorizationViewModel
import app.authorization.flow.LoadingWithAlertState
import app.authorization.flow.SetImmediatelyLoadEnabledCommand
import app.authorization.flow.ShowMessageEvent
import app.authorization.flow.SuccessState
import cache.ItemCache
import com.ru.notifications.vk.core.model.diffutil.ProfileItemModelModelsComparator
import com.ru.notifications.vk.core.model.diffutil.UserDetailedModelModelsComparator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.data.mapping.ActionCollector
import org.koin.core.context.GlobalContext
import viewmodel.BaseViewModel

internal class ProfileViewModel(application: Application) : BaseViewModel(application) {

    val repository: AuthorizationViewModel = GlobalContext.get().get()

    /**
     * Starts in loading, with the alert flag taken from the repository's current state. This when
     * has no else branch, so these two types must cover every repository state.
     */
    private val mutableState: MutableStateFlow<ProfileState> =
        MutableStateFlow(
            ProfileLoadingState(
                notificationSettingsAlert = when (val state = repository.stateFlow.value) {
                    is LoadingWithAlertState -> state.notificationSettingsAlert
                    is SuccessState -> state.notificationSettingsAlert
                }
            )
        )

    val state: StateFlow<ProfileState> = mutableState.asStateFlow()

    init {
        // Collects every repository state into ActionCollector for as long as this scope runs.
        scopeHolder().scope.launch {
            repository.stateFlow.collect(ActionCollector(this@ProfileViewModel, 9))
        }
        // Sent after the collector is launched, so the states that follow initialisation go to
        // this view model.
        repository.dispatch(ActionInit)
    }

    val itemCache: ItemCache = ItemCache()

    val userComparator = UserDetailedModelModelsComparator()

    val profileItemComparator = ProfileItemModelModelsComparator()

    /**
     * The repository comes from Koin's global context, so it is released here before the base
     * class clears.
     */
    override fun onCleared() {
        repository.release()
        super.onCleared()
    }

    fun setNotificationsAlert(on: Boolean) {
        repository.dispatch(SetImmediatelyLoadEnabledCommand(alertBooleanEnabled = on))
    }

    fun setUserId(userId: String) {
        repository.dispatch(ShowMessageEvent(message = userId))
    }
}
