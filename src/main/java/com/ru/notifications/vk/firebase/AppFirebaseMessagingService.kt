package com.ru.notifications.vk.firebase

import android.os.PowerManager
import app.push.PushMessageHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.di6.AppContainer
import app.jobs.DispatcherType
import app.jobs.JobQueueManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class AppFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {
    /**
     * SYNCHRONIZED because these are read from init and from Firebase callback threads.
     */
    private val messagingScope: JobQueueManager by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val tokenRepository: AppContainer by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val wakeLock: PowerManager.WakeLock by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * For the service's lifetime, each queued task runs in arrival order in the queue manager's
     * "default" queue.
     */

    /**
     * Returns null when the key is absent or its value is null or empty.
     */
    fun getDeepLink(message: RemoteMessage): String? {
        if (message.data.containsKey("deep_link")) {
            val deepLink = message.data["deep_link"]
            if (!deepLink.isNullOrEmpty()) {
                return deepLink
            }
        }
        return null
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Handling is queued on the main dispatcher, so this returns before the handler finishes.
        messagingScope.enqueue("default", DispatcherType.DEFAULT, {
            get<PushMessageHandler>().handle(message, getDeepLink(message))
        }, null)
    }

    override fun onNewToken(refreshedToken: String) {
        try {
            // The lock releases itself after 60 s. A failure is only recorded, so token
            // registration still runs.
            wakeLock.acquire(60_000L)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        tokenRepository.serverSelectionController.reset(true, true)
        tokenRepository.registerToken(refreshedToken)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the queue: the jobs already queued finish, no new ones are taken.
        messagingScope.flush()
    }
}
