package com.ru.notifications.vk.firebase

import android.os.PowerManager
import app.push.PushMessageHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.di6.AppContainer
import kotlinx.coroutines.launch
import messaging.DestroyEvent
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
    private val wakeLock: PowerManager.WakeLock by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * For the service's lifetime, each queued task runs in arrival order inside collectScope.
     */
    init {
        messagingScope.collectScope.launch {
            messagingScope.tasks.collect { task ->
                task()
            }
        }
    }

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
        // Handling is queued to mainScope, so this returns before the handler finishes.
        messagingScope.mainScope.launch {
            get<PushMessageHandler>().handle(message, getDeepLink(message))
        }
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
        messagingScope.jobChannel.dispatch(DestroyEvent)
    }
}
