package authstate

import account.data.AuthorizationController
import android.app.Application
import android.os.Bundle
import app.di6.AppContainer
import com.ru.notifications.vk.core.model.ServerModel
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.core.context.GlobalContext
import app.history.items2.AuthorizationApplicationV2
import app.history.items2.AuthorizationSiteV2
import app.history.items2.CancelRequested
import app.history.items2.CloseRequested
import app.history.items2.ItemAction
import app.history.items2.RetryRequested
import app.history.items2.StaticCancellableMessage
import app.history.items2.UserAuthorizationCodeEvent
import app.history4.UserRepository
import authevents.DismissRequested
import com.ru.notifications.vk.feature.userauthorization.update.R
import com.ru.notifications.vk.feature.userauthorization.update.presentation.fragment.UserAuthorizationUpdateDialogFragment.Companion.InstantiateObject
import com.vk.id.utils.VKUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

/**
 * View model of the authorization-update dialog (authdialog.UserAuthorizationDialog), opened with
 * the server's text and VK application (InstantiateObject). The VK application and VK site
 * buttons become the effects the dialog opens the VK sign-in with; the VK sign-in result goes to
 * the server (v2/user/authorization) for the server's VK application id, and the user it names
 * becomes the session's user; a confirmed logout restarts the session queue.
 */
class UserAuthorizationPresenter(
    instantiateObject: InstantiateObject,
    application: Application,
    private val userRepository: UserRepository,
    private val authorizationController: AuthorizationController,
) : BaseViewModel(application) {

    /**
     * The form DiBindingFactory kind 16 builds (UserAuthorizationUpdateViewModel): the server's
     * text and VK application, with the repositories from the data layer's container.
     */
    constructor(application: Application, info: String, serverModel: ServerModel) : this(
        InstantiateObject(info, serverModel),
        application,
        UserRepository(GlobalContext.get().get<AppContainer>().kodein.direct.instance()),
        GlobalContext.get().get<AppContainer>().kodein.direct.instance(),
    )

    class StateHolder(val flow: StateFlow<ViewState>)

    /** The dialog's link to the view model: [send] takes the dialog's events, [flow] carries the effects. */
    inner class Events {
        private val effects = Channel<Any>(Channel.UNLIMITED)

        val flow: Flow<Any> = effects.receiveAsFlow()

        fun send(event: ItemAction) {
            handle(event)
        }

        internal fun post(effect: Any) {
            effects.trySend(effect)
        }
    }

    /** The same events, for callers outside the dialog (the logout confirmation). */
    inner class Observers {
        fun emit(event: ItemAction) {
            handle(event)
        }
    }

    private val lorroTo = instantiateObject.serverModel.lorroTo

    private val mutableState = MutableStateFlow<ViewState>(
        ContentState(
            VKUtils.isVkApplicationAvailable(application) && instantiateObject.serverModel.androidApplicationAuthorizationAvailable,
            instantiateObject.info,
        )
    )
    val stateFlow = StateHolder(mutableState.asStateFlow())

    val events = Events()

    @JvmField
    val observers = Observers()

    private fun handle(event: ItemAction) {
        when (event) {
            is RetryRequested -> events.post(AuthorizationApplicationV2(lorroTo))
            is CancelRequested -> events.post(AuthorizationSiteV2(lorroTo))
            is CloseRequested -> authorizationController.startQueue()
            is UserAuthorizationCodeEvent -> authorize(event)
        }
    }

    private fun authorize(event: UserAuthorizationCodeEvent) {
        val content = mutableState.value
        mutableState.value = LoadingState
        scopeProvider().scope.launch {
            try {
                val user = userRepository.fetchUserByDetails(
                    lorroTo, event.code, event.codeVerifier, event.redirectUri, event.deviceId, event.state,
                )
                authorizationController.refreshAuthorization(user.id)
                events.post(DismissRequested)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                mutableState.value = content
                events.post(StaticCancellableMessage(e.message ?: getApplication<Application>().getString(R.string.user_authorization_error)))
            }
        }
    }

    /**
     * The VK sign-in result the web view hands back; a result without a code (cancelled or
     * failed) changes nothing.
     */
    fun onWebViewResult(result: Bundle) {
        val code = result.getString("code") ?: return
        handle(
            UserAuthorizationCodeEvent(
                code,
                result.getString("code_verifier").orEmpty(),
                result.getString("redirect_uri").orEmpty(),
                result.getString("device_id").orEmpty(),
                result.getString("state").orEmpty(),
            )
        )
    }
}
