package app.userauthorization

import android.os.Bundle
import app.di6.AppContainer
import app.history4.UserRepository
import app.store.AuthService
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module of the sign-in sheet: its view model, keyed by the sheet's "info" argument, and the
 * store (AuthService) the view model asks for with that key, over the user repository, the
 * authorization controller and the VK preferences of the data layer's container.
 */
val userAuthorizationModule = module {
    factory { parameters ->
        val kodein = get<AppContainer>().kodein.direct
        AuthService(
            parameters.getOrNull<String>(),
            androidContext(),
            UserRepository(kodein.instance()),
            kodein.instance(),
            kodein.instance(),
        )
    }
    viewModel { parameters ->
        UserAuthorizationViewModel(parameters.get<Bundle>().getString("info").orEmpty(), androidApplication())
    }
}
