package evrabex

import app.actionhistory2.TargetStoreModule
import app.history4.VkUserRepository
import app.reducers.ReducerDispatcher
import app.sync.DelayHandler
import app.sync.VkUserListCacheHandler
import app.sync.VkUserListLoadHandler
import app.sync.VkUserListUpdateHandler
import app.usersearch.UserListSaveUseCase
import app.usersearch.UserSearchUseCase
import app.usersearch.UserTypeUseCase
import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * The VK user search in the data layer's container: the repository over UserListFetcher, the
 * cached lists over core.db (TargetStoreModule), their use cases, and UserListStore with its
 * handlers, built per UserListParameters. Imported by the container (app/di6/AppKodein.kt).
 */
internal val userListDiModule = DI.Module("USER LIST MODULE") {
    bindSingleton { VkUserRepository(instance()) }
    bindSingleton { TargetStoreModule(instance()) }
    bindProvider { UserSearchUseCase(instance()) }
    bindProvider { UserListSaveUseCase(instance()) }
    bindProvider { UserTypeUseCase(instance()) }
    bindFactory<UserListParameters, UserListStore> { parameters ->
        UserListStore(
            instance(),
            listOf(
                VkUserListCacheHandler(instance(), instance()),
                VkUserListUpdateHandler(instance(), instance(), instance(), instance()),
                VkUserListLoadHandler(instance(), instance(), instance()),
                DelayHandler(),
            ),
            // Kind 11 of the merged reducer is this store (EvraBex* names).
            ReducerDispatcher(11),
            instance(),
            instance(),
            parameters,
        )
    }
}
