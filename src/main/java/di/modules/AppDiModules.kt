package di.modules

import android.content.ClipboardManager
import android.content.Context
import app.di6.AppContainer
import app.history.state2.HistoryV2StoreParameters
import com.ru.notifications.vk.core.model.target.TargetModel
import grouphistory.GroupHistoryViewModel
import notifications2.HistoryStore
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

abstract class AppDiModules {

    companion object {

        val diModule = module {

            // A factory runs its lambda on every lookup: the store comes from the data layer's
            // container, built with the three values its view model passes.
            factory { get<AppContainer>().kodein.direct.instance<HistoryV2StoreParameters, HistoryStore>(arg = HistoryV2StoreParameters(it.get(), it.get(), it.get())) }

            // The screen passes its target (none on the tab), as the action history does.
            factory { GroupHistoryViewModel(androidApplication(), 20, it.getOrNull<TargetModel>(), it.getOrNull<TargetModel>() == null, it.getOrNull<TargetModel>() == null) }

            // The clipboard the history screens copy links to (GroupHistoryFragment.dependencyLazy).
            factory { androidApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }
        }
    }
}
