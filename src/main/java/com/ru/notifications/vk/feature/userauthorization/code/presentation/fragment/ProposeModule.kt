package com.ru.notifications.vk.feature.userauthorization.code.presentation.fragment

import android.os.Bundle
import app.auth.state.AuthCodeTextLoader
import app.auth.state.AuthStore
import app.auth.state.ChannelRepository
import app.di6.AppContainer
import app.history4.AuthorizationCodeRepository
import app.history4.UserRepository
import app.auth2.ExchangeCodeUseCase
import app.auth3.UserAuthorizationFlow
import app.reducers.ReducerDispatcher
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module of the code sheet: its store (AuthStore, started with the sheet's "code" argument)
 * over the code and user repositories and the authorization controller of the data layer's
 * container, and the view model over that store and the application's initialized state. The
 * parameter is the sheet's arguments.
 */
internal val proposeModule = module {
    viewModel { parameters ->
        val kodein = get<AppContainer>().kodein.direct
        val store = AuthStore(
            kodein.instance(),
            listOf(
                AuthCodeTextLoader(AuthorizationCodeRepository(kodein.instance())),
                UserAuthorizationFlow(ExchangeCodeUseCase(UserRepository(kodein.instance())), kodein.instance(), kodein.instance()),
            ),
            // Kind 9 of the merged reducer is the code sheet's state.
            ReducerDispatcher(9),
            kodein.instance(),
            kodein.instance(),
            ChannelRepository(parameters.getOrNull<Bundle>()?.getString("code")),
        )
        ProposeModel(androidApplication(), store, get<AppContainer>().applicationInitializationController.initializedState.stateFlow)
    }
}
