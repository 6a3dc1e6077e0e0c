/*
 * Holds the dependencies and flags that the notification token registration helpers read through
 * this instance, and carries registration results to collectors.
 */
package account.data

import api.model.NotificationTokenRegistrationApiModel
import app.auth.TokenRegistrar
import app.jobs.JobQueueManager
import crashlytics.CrashlyticsController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class AuthorizationDataFetchContinuation(
    val jobManager: JobQueueManager,
    val notificationTokenRegistrationApiClient: TokenRegistrar,
    val applicationInitializationController: AppInitializer,
    val crashlyticsController: CrashlyticsController,
    val retryEnabled: Boolean,
    val debugEnabled: Boolean
) {

    /**
     * No replay: a result emitted with no collector is dropped, and emit waits for active
     * collectors.
     */
    val tokenChannel = MutableSharedFlow<NotificationTokenRegistrationApiModel?>()
    val tokenFlow = tokenChannel.asSharedFlow()
}
