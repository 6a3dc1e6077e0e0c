package authstate

import android.os.Bundle
import app.di6.AppContainer
import app.history4.UserRepository
import com.ru.notifications.vk.feature.userauthorization.update.presentation.fragment.UserAuthorizationUpdateDialogFragment.Companion.InstantiateObject
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module of the authorization-update dialog: its view model, built from the dialog's
 * "instantiate_object" argument, over the user repository and the authorization controller of the
 * data layer's container.
 */
val userAuthorizationUpdateModule = module {
    viewModel { parameters ->
        val kodein = get<AppContainer>().kodein.direct
        @Suppress("DEPRECATION")
        UserAuthorizationPresenter(
            parameters.get<Bundle>().getParcelable<InstantiateObject>("instantiate_object")!!,
            androidApplication(),
            UserRepository(kodein.instance()),
            kodein.instance(),
        )
    }
}
