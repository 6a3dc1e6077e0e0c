package app.di7

import app.actionhistory2.GroupRepository
import app.authorization.flow.AuthorizationViewModel
import app.balancehistory.LastViewedIdUseCase
import app.flow.BalanceHistoryLoader
import app.flow.UserDetailedLoader
import app.flow.UserDetailedStateHandler
import app.history4.UserDetailsRepository
import app.notifications.settings.NotificationSettingsProvider
import app.notifications.state.NotificationSettingsStore
import app.reducers.ReducerDispatcher
import app.userdetails.SettingsRepositoryHolder
import app.userdetails.UserDetailsRepositoryHolder
import app.userdetails.UserDetailsRepositoryHolder2
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * The profile tab and the notification settings screen in the data layer's container: the user
 * repositories and use cases, the profile store (AuthorizationViewModel) with its three loaders,
 * and the notification settings store. Each store is built anew per request, since its view model
 * stops it when cleared. Imported by the container (app/di6/AppKodein.kt).
 */
internal val profileDiModule = DI.Module("PROFILE MODULE") {
    bindSingleton { UserDetailsRepository(instance()) }

    bindProvider { UserDetailsRepositoryHolder(instance()) }
    bindProvider { UserDetailsRepositoryHolder2(instance()) }
    bindProvider { SettingsRepositoryHolder(instance()) }
    bindProvider { LastViewedIdUseCase(instance()) }

    bindProvider<AuthorizationViewModel> {
        AuthorizationViewModel(
            instance(),
            listOf(
                BalanceHistoryLoader(instance(), instance(), instance()),
                UserDetailedLoader(instance(), instance(), instance()),
                UserDetailedStateHandler(instance(), instance(), instance(), instance(), instance()),
            ),
            // Kind 1 of the merged reducer is the profile (AlertLoadingState).
            ReducerDispatcher(1),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
        )
    }

    bindProvider<NotificationSettingsStore> {
        NotificationSettingsStore(
            instance(),
            listOf(NotificationSettingsProvider()),
            // The last (else) kind of the merged reducer is the notification settings.
            ReducerDispatcher(12),
            instance(),
            instance(),
            instance(),
        )
    }
}
