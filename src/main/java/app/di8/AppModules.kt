package app.di8

import app.di6.AppContainer
import app.history.state2.HistoryV2StoreParameters
import com.ru.notifications.vk.core.model.target.TargetModel
import solroto.ui.SolroToViewModel
import app.friends.store.FriendStore
import org.kodein.di.direct
import org.kodein.di.instance
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

object AppModules {

    /**
     * Both are factories, so every get() builds a new instance and nothing is shared between
     * callers.
     */
    val modules = module {
        // The store comes from the data layer's container, built with the three values its view
        // model passes.
        factory { get<AppContainer>().kodein.direct.instance<HistoryV2StoreParameters, FriendStore>(arg = HistoryV2StoreParameters(it.get(), it.get(), it.get())) }
        // The screen passes its target (none on the tab), as the action history does.
        factory { SolroToViewModel(androidApplication(), 20, it.getOrNull<TargetModel>(), it.getOrNull<TargetModel>() == null, it.getOrNull<TargetModel>() == null) }
    }
}
