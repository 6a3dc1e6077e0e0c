/*
 * Exposes the screen's TalreLorState as a read-only flow that starts at Loading. On construction
 * it collects the AuthStore's state into an ActionCollector tied to this model, then sends
 * FirstLoadEvent. The store is stopped when the model is cleared.
 */
package notifications.talrelor.viewmodel

import android.app.Application
import app.auth.state.FirstLoadEvent
import app.auth.state.AuthStore
import app.data.mapping.ActionCollector
import app.data.mapping.MultiProvider
import viewmodel.BaseViewModel
import org.koin.core.parameter.ParametersHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class TalreLorViewModel(
    val targetId: String?,
    application: Application,
) : BaseViewModel(
    application
) {
    /**
     * Resolved from Koin's global container, with parameters built by MultiProvider.
     */
    private val repository: AuthStore =
        GlobalContext.get().get<AuthStore>(null) { MultiProvider(this, 22).invoke() as ParametersHolder }

    private val _state =
        MutableStateFlow<TalreLorState>(TalreLorState.Loading)
    /**
     * A read-only view of _state; writes go through mutableState.
     */
    val uiState: StateFlow<TalreLorState> = _state.asStateFlow()

    /** The holder ActionCollector (kind 19) writes the screen's state into. */
    val mutableState: MutableStateFlow<TalreLorState> get() = _state

    init {
        scopeProvider().scope.launch {
            repository.state.collect(
                ActionCollector(this@TalreLorViewModel, 19)
            )
        }
        repository.sendEvent(FirstLoadEvent)
    }

    override fun onCleared() {
        // The store is stopped before the base class finishes clearing.
        repository.stop()
        super.onCleared()
    }
}
