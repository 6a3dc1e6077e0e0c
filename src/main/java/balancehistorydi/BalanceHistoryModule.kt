package balancehistorydi

import balancehistory.BalanceHistoryDelegate
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module of the balance history screen: its view model, with the history source the screen
 * passes (none from the profile, so the first one).
 */
val balanceHistoryModule = module {
    viewModel { parameters -> BalanceHistoryDelegate(androidApplication(), parameters.getOrNull<Int>() ?: 0) }
}
