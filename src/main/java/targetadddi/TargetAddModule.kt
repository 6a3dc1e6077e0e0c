package targetadddi

import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import subscriptions.state.SubscriptionViewModel

/**
 * Koin module of the add-target sheet: its view model over SubscriptionStore, started with the
 * link the sheet was opened with (argument "link", empty when none).
 */
val targetAddModule = module {
    viewModel {
        SubscriptionViewModel(get<SavedStateHandle>().get<String>("link").orEmpty(), androidApplication())
    }
}
