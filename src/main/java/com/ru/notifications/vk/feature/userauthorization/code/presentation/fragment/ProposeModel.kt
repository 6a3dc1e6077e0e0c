package com.ru.notifications.vk.feature.userauthorization.code.presentation.fragment

import android.app.Application
import app.auth.state.AuthCancelledEvent
import app.auth.state.AuthCompletedEvent
import app.auth.state.AuthStore
import app.auth.state.CodeChanged
import app.auth.state.DismissMessage
import app.auth.state.ExpireSession
import app.auth.state.ErrorCollector
import app.auth.state.FirstLoadEvent
import app.auth.state.Loading
import app.auth.state.StaticCancellableMessage
import app.auth.state.Success
import app.effects.ErrorEffect
import com.ru.notifications.vk.feature.userauthorization.code.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

/**
 * View model of the code sheet over its store (AuthStore): the store loads the server's
 * instruction text (v1/user/authorization/code/data/get) and sends the code
 * (v1/user/authorization/code); a code the sheet was opened with is sent once the text is loaded.
 * The store starts once the application is initialized ([initialized]), since the requests fail
 * before that (a sheet opened by a link at the program's start).
 */
internal class ProposeModel(
    application: Application,
    private val repository: AuthStore,
    initialized: StateFlow<Boolean>,
) : BaseViewModel(application) {

    data class State(val loading: Boolean, val text: String?, val code: String?)

    /** Shown over the sheet; the sheet stays open. */
    data class Message(val text: String)

    /** Sign-in done: the sheet closes. */
    object Dismiss

    val state: StateFlow<State> = repository.state
        .map { toState(it) }
        .stateIn(scopeProvider().scope, SharingStarted.Eagerly, toState(repository.state.value))

    private val mutableEvents = MutableSharedFlow<Any>(extraBufferCapacity = 8)
    val events: SharedFlow<Any> = mutableEvents.asSharedFlow()

    init {
        scopeProvider().scope.launch {
            repository.actionFlow.collect { effect ->
                when (effect) {
                    is StaticCancellableMessage -> mutableEvents.emit(Message(effect.message))
                    is DismissMessage, is AuthCompletedEvent, is AuthCancelledEvent -> mutableEvents.emit(Dismiss)
                    // AuthStore reports one failure as ErrorEffect(4) and ErrorEffect(5): shown once; a
                    // refused code (ExpireSession) the same way.
                    is ExpireSession, is ErrorEffect -> if (effect !is ErrorEffect || effect.kind == 5) {
                        mutableEvents.emit(Message(getApplication<Application>().getString(R.string.user_authorization_code_error)))
                    }
                }
            }
        }
        scopeProvider().scope.launch {
            initialized.first { it }
            repository.sendEvent(FirstLoadEvent)
        }
    }

    private fun toState(state: Any): State = when (state) {
        is Loading -> State(true, state.text, state.code)
        is Success -> State(false, state.text, state.code)
        else -> State(false, null, null)
    }

    /**
     * Once the text is loaded, the store takes the code; once its state holds it, the code is
     * applied.
     */
    fun applyAccessCode(code: String) {
        scopeProvider().scope.launch {
            state.first { !it.loading }
            repository.sendEvent(CodeChanged(code))
            state.first { it.code == code }
            repository.sendEvent(ErrorCollector)
        }
    }

    override fun onCleared() {
        repository.stop()
        super.onCleared()
    }
}
