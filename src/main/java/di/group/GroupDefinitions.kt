package di.group

import app.actionhistory2.SolroToRepository
import app.auth.state.AuthStore
import app.auth.state.AuthCodeTextLoader
import app.auth.state.ChannelRepository
import app.auth2.ExchangeCodeUseCase
import app.auth3.UserAuthorizationFlow
import app.di6.AppContainer
import app.history4.AuthorizationCodeRepository
import app.history4.UserRepository
import app.reducers.ReducerDispatcher
import notifications.talrelor.viewmodel.TalreLorViewModel
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pelnemex.GetAuthCodeUseCase
import pelnemex.RefreshAuthCodeUseCase
import pelnemex.SaveAuthCodeUseCase

/**
 * The code sheet's store, started with the code it was opened with (the parameter, or none): its
 * middlewares over the code text (the server's and the kept one) and the user repository of the
 * data layer's container, and kind 9 of the merged reducer.
 */
internal fun createAuthStore(scope: Scope, parameters: ParametersHolder): AuthStore {
    val kodein = scope.get<AppContainer>().kodein.direct
    // The kept instruction text's table (UserAuthorizationCodeData), read and written through it.
    val textCache = SolroToRepository(kodein.instance(), kodein.instance())
    return AuthStore(
        kodein.instance(),
        listOf(
            AuthCodeTextLoader(
                GetAuthCodeUseCase(textCache),
                RefreshAuthCodeUseCase(AuthorizationCodeRepository(kodein.instance())),
                SaveAuthCodeUseCase(textCache),
            ),
            UserAuthorizationFlow(ExchangeCodeUseCase(UserRepository(kodein.instance())), kodein.instance(), kodein.instance()),
        ),
        ReducerDispatcher(9),
        kodein.instance(),
        kodein.instance(),
        ChannelRepository(parameters.getOrNull<String>()),
    )
}

/** The view model over that store, for the code the parameter names. */
internal fun createTalreLorStore(scope: Scope, parameters: ParametersHolder): TalreLorViewModel =
    TalreLorViewModel(parameters.getOrNull<String>(), scope.androidApplication())
