package authstate

import android.app.Application
import app.history.items2.BaseItem
import app.history.items2.ItemAction
import app.history.items2.Loading
import app.history.items2.Success
import app.history.items2.UserAuthorizationStore
import com.ru.notifications.vk.core.model.ServerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import viewmodel.BaseViewModel

/**
 * View model of the authorization-update dialog (authdialog.UserAuthorizationDialog), built by
 * DiBindingFactory kind 16 with the server's text and VK application. It runs on the dialog's
 * store (app.history.items2.UserAuthorizationStore, kind 15): the store's states become the
 * dialog's view states, its effects the dialog's events, and the dialog's clicks and the VK
 * sign-in result go to the store.
 */
class UserAuthorizationPresenter(application: Application, info: String, serverModel: ServerModel) : BaseViewModel(application) {

    internal val store: UserAuthorizationStore = GlobalContext.get().get { parametersOf(info, serverModel) }

    inner class StateHolder {
        val flow: Flow<ViewState> = store.stateFlow.mapNotNull { state ->
            when (state) {
                is Loading -> LoadingState
                is Success -> ContentState(state.userAuthorizationApplicationVisible, state.info)
                else -> null
            }
        }
    }

    /** The dialog's link to the store: [send] takes the dialog's events, [flow] carries the effects. */
    inner class Events {
        val flow: Flow<BaseItem> = store.actionFlow.filterIsInstance()

        fun send(event: ItemAction) {
            store.dispatch(event)
        }
    }

    /** The same events, for callers outside the dialog (the logout confirmation). */
    inner class Observers {
        fun emit(event: ItemAction) {
            store.dispatch(event)
        }
    }

    val stateFlow = StateHolder()

    val events = Events()

    @JvmField
    val observers = Observers()

    override fun onCleared() {
        store.release()
        super.onCleared()
    }
}
