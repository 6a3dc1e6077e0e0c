package app.userauthorization

import android.app.Application
import app.base.BaseViewModel
import app.store.AuthService
import app.store.Initialize
import app.sync.Lock
import com.ru.notifications.vk.core.model.diffutil.UserAuthorizationItemModelModelsComparator
import com.ru.notifications.vk.core.model.userauthorizationitem.AuthorizationCodeUserAuthorizationItemModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * Модель представления "UserAuthorization"
 */
class UserAuthorizationViewModel(private val key: String, application: Application) : BaseViewModel(application) {

    /**
     * Репозиторий авторизации
     */
    val repository: AuthService = GlobalContext.get().get { parametersOf(key) }
    /**
     * The state starts as InitialState before any repository state arrives.
     */
    private val state = MutableStateFlow<Any>(InitialState)
    val stateFlow: StateFlow<Any> = state.asStateFlow()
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
        repository.dispatch(Initialize)
    }

    /**
     * Releases the repository before the base class disposes its own resources.
     */
    override fun dispose() {
        repository.release()
        super.dispose()
    }

}
