package com.ru.notifications.vk.feature.userauthorization.code.presentation.fragment

import android.os.Bundle
import app.auth.state.AuthStore
import app.di6.AppContainer
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Koin module of the code sheet's view model: over the sheet's store (di.group.GroupDiModules, for
 * the sheet's "code" argument) and the application's initialized state. The parameter is the
 * sheet's arguments.
 */
internal val proposeModule = module {
    viewModel { parameters ->
        val store = get<AuthStore> { parametersOf(parameters.getOrNull<Bundle>()?.getString("code")) }
        ProposeModel(androidApplication(), store, get<AppContainer>().applicationInitializationController.initializedState.stateFlow)
    }
}
