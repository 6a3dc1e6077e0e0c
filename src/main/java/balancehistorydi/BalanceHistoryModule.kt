package balancehistorydi

import app.di.DiBindingFactory
import balancehistory.BalanceHistoryDelegate
import flow.events.ScreenStore
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.dsl.module

/**
 * Koin module of the balance history screen: its view model and the store the view model asks
 * for (DiBindingFactory kinds 8 and 7).
 */
@Suppress("UNCHECKED_CAST")
val balanceHistoryModule = module {
    viewModel<BalanceHistoryDelegate>(definition = DiBindingFactory(8) as Definition<BalanceHistoryDelegate>)
    factory<ScreenStore>(definition = DiBindingFactory(7) as Definition<ScreenStore>)
}
