package app.targets3

import app.di6.AppContainer
import io.NotificationSettingsViewModel
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The targets tab's Koin definitions (the tab brings no module of its own): its view model, built
 * with the page size, and the TargetListStore the view model asks for with that page size, taken
 * from the data layer's container.
 */
val targetListKoinModule = module {
    factory { parameters ->
        get<AppContainer>().kodein.direct.instance<TargetsV2QueuedStoreParameters, TargetListStore>(
            arg = TargetsV2QueuedStoreParameters(parameters.get<Int>())
        )
    }
    viewModel { parameters ->
        NotificationSettingsViewModel(androidApplication(), parameters.get())
    }
}
