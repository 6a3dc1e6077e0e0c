/*
 * Resolves the app's controllers from a Kodein container and, when constructed, starts long-lived
 * collectors in the job manager's default scope. Three collectors run through the container's own
 * collect functions. Three more pass controller or event bus flows to an EventCollector with a
 * distinct integer. One sends interceptor error events to UnauthorizedEventsCollector. It also
 * exposes a read-only shared event flow, a notification-setting query and token registration on
 * the notification controller's own job queue.
 */
package app.di6

import account.data.ApplicationStartupController as AccountAccessStateController
import account.data.AppInitializer as ApplicationInitializationController
import account.data.AuthorizationController
import account.data.NotificationTokenErrorHandler
import account.data.AuthorizationDataFetchContinuation as NotificationTokenRegistrationController
import account.data.RegisterTokenCall
import account.data.BaseUrlManager as ServerSelectionController
import account.data.TaskDispatcher as TaskController
import galnolia.ApiRequestHandler as CheckResponseResponseBodyInterceptor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.jobs.DispatcherType
import app.jobs.JobQueueManager as JobManager
import app.storage.Database
import crashlytics.CrashlyticsController
import kotlinx.coroutines.launch
import notifications.settings.NotificationSettingsController
import org.kodein.di.DI
import org.kodein.di.Instance
import org.kodein.type.generic
import app.prefs.NotificationPreferences as SettingNotificationPreferencesRepository
import store.EventBus

/**
 * AppContainer.kt — получение зависимостей приложения через Kodein.
 *
 * Создаёт поток событий и при создании подписывается в defaultScope
 * менеджера заданий на потоки событий контроллеров и шины событий.
 */
class AppContainer(
    val kodein: DI
) {
    companion object
    /**
     * Each dependency is a Kodein lazy delegate resolved on first access; jobManager is read in
     * init, so it is resolved during construction.
     */
    private val jobManager by kodein.Instance(generic<JobManager>())
    private val database by kodein.Instance(generic<Database>())
    internal val serverSelectionController by kodein.Instance(generic<ServerSelectionController>())
    internal val authorizationController by kodein.Instance(generic<AuthorizationController>())
    val applicationInitializationController by
        kodein.Instance(generic<ApplicationInitializationController>())
    private val notificationTokenRegistrationController by
        kodein.Instance(generic<NotificationTokenRegistrationController>())
    internal val accountAccessStateController by
        kodein.Instance(generic<AccountAccessStateController>())
    internal val eventBus by kodein.Instance(generic<EventBus>())

    internal val checkResponseResponseBodyInterceptor by
        kodein.Instance(generic<CheckResponseResponseBodyInterceptor>())

    internal val notificationSettingsController by
        kodein.Instance(generic<NotificationSettingsController>())
    private val settingNotificationPreferencesRepository by
        kodein.Instance(generic<SettingNotificationPreferencesRepository>())

    private val taskController by
        kodein.Instance(generic<TaskController>())

    internal val crashlyticsController by
        kodein.Instance(generic<CrashlyticsController>())

    // Событийный поток
    internal val channel =
        MutableSharedFlow<Any>(replay = 0, extraBufferCapacity = 7)

    /**
     * Read-only view of channel, so outside callers can collect but cannot emit.
     */
    val channelFlow = channel.asSharedFlow()

    /**
     * Each launch runs in defaultScope and lives as long as that scope. Launch order does not
     * guarantee the order in which collectors actually subscribe.
     */
    init {
        /* Инициализация подписок */
        jobManager.defaultScope.launch { collectDataFlow() }

        jobManager.defaultScope.launch { collectPendingFlow() }

        jobManager.defaultScope.launch { collectResultFlow() }

        jobManager.defaultScope.launch {
            // Each EventCollector here gets this container and a distinct integer argument (3, 4
            // and 5 across the three launches).
            authorizationController.resultFlow.collect(
                EventCollector(
                    this@AppContainer, 3
                )
            )
        }
        jobManager.defaultScope.launch {
            taskController.advertisingReadOnly.collect(
                EventCollector(
                    this@AppContainer, 4
                )
            )
        }

        jobManager.defaultScope.launch {
            eventBus.events.collect(
                EventCollector(
                    this@AppContainer, 5
                )
            )
        }

        /* Подписка на события неавторизованных ответов */
        jobManager.defaultScope.launch {
            // The UnauthorizedEventsCollector object is passed as is, so it receives no reference
            // to this container.
            checkResponseResponseBodyInterceptor.genericErrors.collect(
                UnauthorizedEventsCollector
            )
        }
    }

    /**
     * The result comes only from the repository's wake-screen-on notification setting.
     */
    fun isNotificationPreferencesEnabled(): Boolean {
        return settingNotificationPreferencesRepository.getWakeScreenOnSettingNotificationEnabled()
    }

    /**
     * Works through the registration controller's own job manager, not this container's jobManager
     * field.
     */
    fun registerToken(token: String) {
        // Регистрация токена ставится в очередь заданий контроллера
        notificationTokenRegistrationController.jobManager.flush()
        // Queues a RegisterTokenCall on the "default" queue with the IO dispatcher. A new
        // NotificationTokenErrorHandler is built on every call, and its handle reference is passed
        // as the handler.
        notificationTokenRegistrationController.jobManager.enqueue(
            "default",
            DispatcherType.IO,
            RegisterTokenCall(
                notificationTokenRegistrationController,
                token
            ),
            NotificationTokenErrorHandler(
                notificationTokenRegistrationController,
            )::handle
        )
    }

}
