package targetdetaileddi

import app.data.mapping.TargetViewModel
import app.di6.AppContainer
import app.targets2.TalreLorStoreParameters
import app.targets2.TargetStore
import org.kodein.di.direct
import org.kodein.di.instance
import com.ru.notifications.vk.core.model.target.TargetModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module of the target details screen: its view model, built with the target it shows, and
 * the TargetStore of that target, taken from the data layer's container.
 */
val talreLorModule = module {
    factory { parameters ->
        get<AppContainer>().kodein.direct.instance<TalreLorStoreParameters, TargetStore>(
            arg = TalreLorStoreParameters(parameters.get<TargetModel>())
        )
    }
    viewModel { parameters -> TargetViewModel(androidApplication(), parameters.get<TargetModel>()) }
}
