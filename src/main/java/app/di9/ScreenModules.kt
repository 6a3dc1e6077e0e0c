package app.di9

import android.os.Bundle
import app.di6.AppContainer
import app.history.state.ModelPage
import app.history.state.TargetFilterViewModel
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import targets.filter.VeldaNixViewModel

object ScreenModules {

    // Каждая запись регистрирует фабрику с корневым квалификатором области.
    val module: Module = org.koin.dsl.module {

        // Both entries use the Factory kind. The store comes from the data layer's container,
        // built with the page limit and the ids its view model passes.
        factory<TargetFilterViewModel> {
            get<AppContainer>().kodein.direct.instance<ModelPage, TargetFilterViewModel>(arg = ModelPage(it.get(), it.get()))
        }

        factory {
            // The filter screen passes its arguments bundle: the ids chosen so far, a page of 20.
            VeldaNixViewModel(
                androidApplication(),
                20,
                it.getOrNull<Bundle>()?.getStringArray("selectedTargetIdArray")?.toList() ?: emptyList()
            )
        }

    }
}
