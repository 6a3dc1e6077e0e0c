package targetadddi

import androidx.lifecycle.SavedStateHandle
import app.di6.AppContainer
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import subscriptions.SubscriptionParameters
import subscriptions.SubscriptionStore
import subscriptions.state.SubscriptionViewModel

/**
 * Koin module of the add-target sheet: its store, and its view model over that store, started
 * with the link the sheet was opened with (argument "link", empty when none).
 */
val targetAddModule = module {
    factory { parameters ->
        get<AppContainer>().kodein.direct.instance<SubscriptionParameters, SubscriptionStore>(
            arg = SubscriptionParameters(parameters.getOrNull<String>())
        )
    }
    viewModel {
        SubscriptionViewModel(get<SavedStateHandle>().get<String>("link").orEmpty(), androidApplication())
    }
}
