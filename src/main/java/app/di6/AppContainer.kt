package app.di6

import account.data.AccountAccessStateController
import account.data.ApplicationInitializationController
import account.data.AuthorizationController
import account.data.NotificationTokenErrorHandler
import account.data.NotificationTokenRegistrationController
import account.data.RegisterTokenCall
import account.data.ServerSelectionController
import account.data.TaskController
import api.interceptor.CheckResponseResponseBodyInterceptor
import app.flow2.MutableSharedFlow
import app.flow2.ReadOnlySharedFlow
import app.jobs.DispatcherType
import app.jobs.JobManager
import app.storage.Database
import crashlyticscontroller.CrashlyticsController
import kotlinx.coroutines.launch
import notifications.settings.NotificationSettingsController
import org.kodein.type.generic
import preferences.repository.SettingNotificationPreferencesRepository
import store.EventBus

/**
 * AppContainer.kt — получение зависимостей приложения через Kodein.
 *
 * Создаёт поток событий и при создании подписывается в defaultScope
 * менеджера заданий на потоки событий контроллеров и шины событий.
 */
class AppContainer(
    private val kodein: pb.o_2
) {
    companion object
    /**
     * Each dependency below is looked up in kodein by the full generic type that generic()
     * captures.
     */
    private val jobManager by u5.a_2.a(kodein, generic<JobManager>())
    private val database by u5.a_2.a(kodein, generic<Database>())
    private val serverSelectionController by u5.a_2.a(kodein, generic<ServerSelectionController>())
    private val authorizationController by u5.a_2.a(kodein, generic<AuthorizationController>())
    val applicationInitializationController by
        u5.a_2.a(kodein, generic<ApplicationInitializationController>())
    private val notificationTokenRegistrationController by
        u5.a_2.a(kodein, generic<NotificationTokenRegistrationController>())
    private val accountAccessStateController by
        u5.a_2.a(kodein, generic<AccountAccessStateController>())
    internal val eventBus by u5.a_2.a(kodein, generic<EventBus>())

    private val checkResponseResponseBodyInterceptor by
        u5.a_2.a(kodein, generic<CheckResponseResponseBodyInterceptor>())

    private val notificationSettingsController by
        u5.a_2.a(kodein, generic<NotificationSettingsController>())
    private val settingNotificationPreferencesRepository by
        u5.a_2.a(kodein, generic<SettingNotificationPreferencesRepository>())

    private val taskController by
        u5.a_2.a(kodein, generic<TaskController>())

    private val crashlyticsController by
        u5.a_2.a(kodein, generic<CrashlyticsController>())

    // Событийный поток
    private val channel =
        MutableSharedFlow<Any>(replay = 0, extraBufferCapacity = 7)

    /**
     * Only this read-only wrapper is exposed. Emitting stays with the private channel.
     */
    val channelFlow = ReadOnlySharedFlow(channel)

    /**
     * This block runs after channel and channelFlow are set, because Kotlin runs initializers in
     * declaration order. Collectors given this container therefore see both set.
     */
    init {
        /* Инициализация подписок */
        jobManager.defaultScope.launch(block = CollectDataFlow(this@AppContainer))

        jobManager.defaultScope.launch(block = CollectPendingFlow(this@AppContainer))

        jobManager.defaultScope.launch(block = CollectResultFlow(this@AppContainer))

        // Each source is collected in its own launch, so a collect that never returns doesn't hold
        // up the others. The number passed to EventCollector is different for each source.
        jobManager.defaultScope.launch {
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
            eventBus.events.value.collect(
                EventCollector(
                    this@AppContainer, 5
                )
            )
        }

        /* Подписка на события неавторизованных ответов */
        jobManager.defaultScope.launch {
            // UnauthorizedEventsCollector is passed as an object rather than built per container.
            checkResponseResponseBodyInterceptor.unauthorizedEventsReadOnly.collect(
                UnauthorizedEventsCollector
            )
        }
    }

    /**
     * This returns only the wake-screen-on setting.
     */
    fun isNotificationPreferencesEnabled(): Boolean {
        return settingNotificationPreferencesRepository.isWakeScreenOnSettingNotificationEnabled()
    }

    /**
     * This uses the controller's own jobManager, not the container's. flush is called before
     * enqueue.
     */
    fun registerToken(token: String) {
        // Регистрация токена ставится в очередь заданий контроллера
        notificationTokenRegistrationController.jobManager.flush()
        notificationTokenRegistrationController.jobManager.enqueue(
            "default",
            DispatcherType.IO,
            RegisterTokenCall(
                notificationTokenRegistrationController,
                token
            ),
            NotificationTokenErrorHandler(
                notificationTokenRegistrationController,
            )
        )
    }

}
