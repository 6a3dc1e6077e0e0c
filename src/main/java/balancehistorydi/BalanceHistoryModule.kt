package balancehistorydi

import app.di6.AppContainer
import app.history.state2.HistoryV2StoreParameters
import balancehistory.BalanceHistoryDelegate
import flow.events.ScreenStore
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module of the balance history screen: its view model, with the history source the screen
 * passes (none from the profile, so the first one).
 */
val balanceHistoryModule = module {
    viewModel { parameters -> BalanceHistoryDelegate(androidApplication(), parameters.getOrNull<Int>() ?: 0) }
    // The store comes from the data layer's container, built with the one value the view model
    // passes (app/di/DiBindingFactory.kt kind 7).
    factory<ScreenStore> { parameters ->
        get<AppContainer>().kodein.direct.instance<HistoryV2StoreParameters, ScreenStore>(
            arg = HistoryV2StoreParameters((parameters.values[0] as Number).toInt(), false, false)
        )
    }
}
