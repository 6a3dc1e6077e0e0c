package account.data

import app.auth.AuthDataLoader2
import app.jobs.DispatcherType
import app.jobs.JobQueueManager
import crashlytics.CrashlyticsController
import galnolia.ApiRequestHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import settings.ServerSettings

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

    init {
        val scope = jobManager.defaultScope
        // Kotlin runs init blocks and property initializers in declaration order, so
        // startupChannel is assigned only after these launches.
        scope.launch(block = AuthorizationEventsObserver(authorizationController, this))
        // Constructor parameters without val are used only here; the controller keeps no reference
        // to them.
        scope.launch(block = ResponseCheckObserver(checkResponseResponseBodyInterceptor, this))
        scope.launch(block = TaskEventsObserver(taskController, this))
    }

    val startupChannel = MutableSharedFlow<StartupResult>()
    val startupFlow = startupChannel.asSharedFlow()

    fun startBackgroundJobs() {
        jobManager.flush()

        // This queue is "default", while AuthorizationController uses "queue_default".
        jobManager.enqueue("default", DispatcherType.IO, dz.f0_2(this, null, 4), ReportErrorHandler(this))
    }
}
