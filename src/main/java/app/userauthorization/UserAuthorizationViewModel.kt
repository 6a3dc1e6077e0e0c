package app.userauthorization

import android.app.Application
import android.os.Bundle
import app.effects.AuthFinishAction
import app.effects.StaticCancellableMessage
import app.effects.UserAuthorizationV2Request
import app.di6.AppContainer
import viewmodel.BaseViewModel
import diff.DiffHelper
import userauthorization.UserAuthorizationLoadingState as InitialState
import app.effects.AuthorizationStore as AuthService
import app.store.Initialize
import java.util.concurrent.locks.ReentrantLock as Lock
import com.ru.notifications.vk.core.model.diffutil.UserAuthorizationItemModelModelsComparator
import com.ru.notifications.vk.core.model.userauthorizationitem.AuthorizationCodeUserAuthorizationItemModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * Модель представления "UserAuthorization"
 */
class UserAuthorizationViewModel(val key: String, application: Application) : BaseViewModel(application) {

    /**
     * Репозиторий авторизации
     */
    internal val repository: AuthService = GlobalContext.get().get { parametersOf(key) }
    /**
     * The state starts as InitialState before any repository state arrives.
     */
    val mutableState = MutableStateFlow<Any>(InitialState)
    val state: StateFlow<Any> = mutableState.asStateFlow()
    val diffHelper = DiffHelper()
    private val lock = Lock()
    val modelsComparator = UserAuthorizationItemModelModelsComparator()
    /**
     * The three click listeners are created once and reused by every mapped item.
     */
    val applicationClickListener = UserAuthorizationItemMapper(this, 0)
    val siteClickListener = UserAuthorizationItemMapper(this, 1)
    val codeClickListener = UserAuthorizationItemMapper(this, 2)
    /**
     * No replay or buffer, so codes emitted while nothing collects actionFlow are lost.
     */
    val _actionFlow1 = MutableSharedFlow<AuthorizationCodeUserAuthorizationItemModel>()
    val actionFlow: SharedFlow<AuthorizationCodeUserAuthorizationItemModel> = _actionFlow1.asSharedFlow()

    init {
        // Collects repository state in the view model's scope.
        scopeProvider().scope.launch { AuthorizationModelCollector(this@UserAuthorizationViewModel).collectModels() }
        // Sent once start-up has initialized the app (a sheet opened by a link that starts the app
        // comes before; its load would be refused).
        scopeProvider().scope.launch {
            GlobalContext.get().get<AppContainer>().applicationInitializationController.initializedState.stateFlow.first { it }
            repository.dispatch(Initialize)
        }
    }

    /**
     * Releases the repository before the base class disposes its own resources.
     */
    override fun onCleared() {
        repository.release()
        super.onCleared()
    }

    /**
     * The VK sign-in result the web view hands back: sent to the server through the repository. A
     * result without a code (the VK side refused or was cancelled) ends as the store's refused
     * sign-in does: the rows back and the error shown.
     */
    fun onWebViewResult(result: Bundle) {
        val code = result.getString("code")
        if (code == null) {
            repository.processIntent(AuthFinishAction)
            result.getString("error")?.let { repository.dispatchAction(StaticCancellableMessage(it)) }
            return
        }
        repository.dispatch(
            UserAuthorizationV2Request(
                result.getString("vk_application_id").orEmpty(),
                code,
                result.getString("code_verifier").orEmpty(),
                result.getString("redirect_uri").orEmpty(),
                result.getString("device_id").orEmpty(),
                result.getString("state").orEmpty(),
            )
        )
    }

}
