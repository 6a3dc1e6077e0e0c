/*
 * Registers subscription-screen dependencies with Koin. A factory takes two call-site parameters
 * and resolves a TargetSettingsStore from the Kodein container held by AppContainer. A view model
 * is built from the application and two more parameters.
 */
package app.subscription

import app.di6.AppContainer
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import targetsetting.TargetSettingViewModel
import targetsettings.TargetSettingsStore
import targetsettings.TargetSettingsStoreParameters

object SubscriptionModule {
    val module: Module = org.koin.dsl.module {
        // The two parameters are read in the order they were passed and wrapped into
        // TargetSettingsStoreParameters as the Kodein argument, and every resolution performs a
        // new lookup.
        factory { parameters ->
            get<AppContainer>().kodein.direct.instance<TargetSettingsStoreParameters, TargetSettingsStore>(
                arg = TargetSettingsStoreParameters(parameters.get(), parameters.get())
            )
        }

        viewModel { parameters ->
            TargetSettingViewModel(androidApplication(), parameters.get(), parameters.get())
        }
    }
}
