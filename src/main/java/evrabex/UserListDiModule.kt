package evrabex

import app.history4.VkUserRepository
import app.reducers.ReducerDispatcher
import app.sync.VkUserListLoadHandler
import app.usersearch.UserSearchUseCase
import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * The VK user search in the data layer's container: the repository over UserListFetcher and
 * UserListStore with its actor, built per UserListParameters. Imported by the container
 * (app/di6/AppKodein.kt).
 */
internal val userListDiModule = DI.Module("USER LIST MODULE") {
    bindSingleton { VkUserRepository(instance()) }
    bindFactory<UserListParameters, UserListStore> { parameters ->
        UserListStore(
            instance(),
            listOf(UserListActor(instance(), instance()), VkUserListLoadHandler(UserSearchUseCase(instance()), instance(), instance())),
            // Kind 11 of the merged reducer is this store (EvraBex* names).
            ReducerDispatcher(11),
            instance(),
            instance(),
            parameters,
        )
    }
}
