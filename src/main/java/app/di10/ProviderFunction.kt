package app.di10

import actionhistory.ActionHistoryViewModel
import app.di6.AppContainer
import app.history.state2.HistoryV2StoreParameters
import app.history3.HistoryStore
import com.ru.notifications.vk.core.model.target.TargetModel
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition bodies of the action history's Koin definitions (app/di11/ServiceRegistry.kt),
 * selected by [kind]: 7 the store, any other kind the screen's view model.
 */
class ProviderFunction(val kind: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        // The store comes from the data layer's container, built with the three values the view
        // model passes: the page size, then the two flags.
        7 -> scope.get<AppContainer>().kodein.direct.instance<HistoryV2StoreParameters, HistoryStore>(
            arg = HistoryV2StoreParameters(
                (parameters.values[0] as Number).toInt(),
                parameters.values[1] as Boolean,
                parameters.values[2] as Boolean,
            )
        )
        // The screen passes its target (none on the tab).
        else -> ActionHistoryViewModel(scope.androidApplication(), parameters.getOrNull<TargetModel>())
    }
}
