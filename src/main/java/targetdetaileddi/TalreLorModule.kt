package targetdetaileddi

import app.data.mapping.TargetViewModel
import com.ru.notifications.vk.core.model.target.TargetModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module of the target details screen: its view model, built with the target it shows.
 * The view model takes its TargetStore from the app-wide definitions.
 */
val talreLorModule = module {
    viewModel { parameters -> TargetViewModel(androidApplication(), parameters.get<TargetModel>()) }
}
