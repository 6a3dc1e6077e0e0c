/*
 * Drives application startup. Construction launches three collectors on the job manager's default
 * scope, each built from one passed-in source and this controller. startBackgroundJobs queues a
 * fetch of authorization update data. Each fetched update has its server's lorroTo saved to
 * preferences, is turned into a startup result and is pushed through startupChannel, which callers
 * read as authorizationUpdates. Failures of the queued job go to ReportErrorHandler.
 */
package account.data

import api.model.DataApiModel
import apimodel.UserAuthorizationUpdateDataApiModel
import app.auth.AuthDataLoader2
import app.jobs.DispatcherType
import app.jobs.JobQueueManager
import crashlytics.CrashlyticsController
import galnolia.ApiRequestHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.logging.Logger
import app.prefs.VkPreferences
import app.settings.VkSettings as ServerSettings
import com.ru.notifications.vk.core.model.ServerModel
import com.ru.notifications.vk.core.model.userauthorizationupdatedata.UserAuthorizationUpdateDataModel as StartupResult
import kotlinx.coroutines.flow.flow

internal class ApplicationStartupController(
    val jobManager: JobQueueManager,
    val authorizationUpdateDataApiClient: AuthDataLoader2,
    val serverPreferencesRepository: ServerSettings,
    val applicationInitializationController: AppInitializer,
    authorizationController: AuthorizationController,
    taskController: TaskDispatcher,
    checkResponseResponseBodyInterceptor: ApiRequestHandler,
    val crashlyticsController: CrashlyticsController,
    val retryEnabled: Boolean,
    val logEnabled: Boolean
) {

    // Declared before the init block: the collectors launched there may emit into it at once.
    val startupChannel = MutableSharedFlow<StartupResult?>()
    /**
     * startupChannel has no replay, so a result emitted while nobody collects authorizationUpdates
     * is lost.
     */
    val authorizationUpdates = startupChannel.asSharedFlow()

    init {
        val scope = jobManager.defaultScope
        // launch does not wait for the collectors, so construction returns while they keep running
        // on the default scope.
        scope.launch(block = CollectPrimaryFlow(authorizationController, this)::invoke)
        scope.launch(block = CollectSecondaryFlow(checkResponseResponseBodyInterceptor, this)::invoke)
        scope.launch(block = CollectTertiaryFlow(taskController, this)::invoke)
    }


    fun startBackgroundJobs() {
        jobManager.flush()

        jobManager.enqueue("default", DispatcherType.IO, { _ ->
            // Fetches the authorization update data; when the server sends one, its VK
            // application id is stored before the update is emitted.
            flow<Any?> { FetchAndEmit(this@ApplicationStartupController)(this) }.collect { value ->
                val data = value as DataApiModel<UserAuthorizationUpdateDataApiModel?>
                if (logEnabled) {
                    // Logging comes before the null check, so a missing payload is still logged
                    // with an id of null.
                    Logger.log("AUTHORIZATION UPDATE VK APPLICATION ID = ${data.data?.server?.lorroTo} LOAD COMPLETE!", ApplicationStartupController::class.simpleName!!)
                }
                // A null payload ends handling of this value: nothing is saved and nothing is
                // emitted.
                val update = data.data ?: return@collect
                val server = update.server.let {
                    // The availability count becomes a Boolean, true only when positive: 1 gives
                    // true, while 0 or -1 give false.
                    ServerModel(it.lorroTo, it.title, it.deeplinkScheme, it.androidPackage, it.iosAppBundleId, it.iosAppId, it.androidApplicationAuthorizationAvailable > 0)
                }
                (serverPreferencesRepository as VkPreferences).setLorroTo(server.lorroTo)
                // The id is stored before the emit, so collectors find it saved already, and emit
                // suspends until current subscribers have taken the result.
                startupChannel.emit(StartupResult(update.text, server))
            }
        }, ReportErrorHandler(this)::invoke)
    }
}
