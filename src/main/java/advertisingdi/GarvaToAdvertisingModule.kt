package advertisingdi

import android.os.Bundle
import balance.advertising.GarvaToAdvertisingViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module of the rewarded-ads sheet: its view model, built with the "info" argument the sheet
 * was opened with.
 */
val garvaToAdvertisingModule = module {
    viewModel { parameters ->
        GarvaToAdvertisingViewModel(parameters.get<Bundle>().getString("info").orEmpty(), androidApplication())
    }
}
