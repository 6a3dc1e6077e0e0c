package evrabex

import app.collect.LogEvent
import app.history4.VkUserRepository
import app.store.Action
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult
import crashlytics.CrashlyticsController

/**
 * The actor of UserListStore over the server (VkUserRepository, v1/vk/user/list/get): LoadAction
 * reads the first page for the query; the pages after it are app/sync/VkUserListLoadHandler's.
 * Nothing is cached here, so InitialLoadAction leaves the state as it is. ResetListEffect goes on
 * to the screen. A failure goes to the store's handleError.
 */
internal class UserListActor(
    private val repository: VkUserRepository,
    private val crashlyticsController: CrashlyticsController,
) : QueuedMiddleware() {

    override fun canHandle(action: Action): Boolean =
        action is LoadAction || action is InitialLoadAction || action is ResetListEffect

    override fun handle(action: Action) {
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        checkActive()
        val result = try {
            when (action) {
                is LoadAction -> QueuedMiddlewareResult(
                    ModelListLoadComplete(
                        repository.loadUserTypeStatus(action.userType, action.query.orEmpty(), 0, action.count)
                    ),
                    null
                )
                is ResetListEffect -> QueuedMiddlewareResult(null, listOf(action))
                else -> QueuedMiddlewareResult(null, null)
            }
        } catch (e: Throwable) {
            crashlyticsController.log(LogEvent("${UserListActor::class.simpleName}\n${e.message}", e))
            throw e
        }
        checkActive()
        return result
    }
}
