package di.account

import app.data.mapping.TargetViewModel
import app.di6.AppContainer
import app.targets2.TalreLorStoreParameters
import app.targets2.TargetStore
import com.ru.notifications.vk.core.model.target.TargetModel
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** TargetStore of the target the parameters hold (target details), from the data layer's container. */
internal fun createTargetStore(scope: Scope, parameters: ParametersHolder): TargetStore =
    scope.get<AppContainer>().kodein.direct.instance<TalreLorStoreParameters, TargetStore>(
        arg = TalreLorStoreParameters(parameters.get<TargetModel>())
    )

/** The view model of the target details screen, built with the target it shows. */
internal fun createErrorCollector(scope: Scope, parameters: ParametersHolder): TargetViewModel =
    TargetViewModel(scope.androidApplication(), parameters.get<TargetModel>())
