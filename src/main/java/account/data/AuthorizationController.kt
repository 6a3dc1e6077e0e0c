/*
 * Holds authorization state and session storage. Construction launches an
 * AuthorizationStateObserver on the default scope. startQueue flushes the job manager and queues a
 * StartupInitializer under "queue_default", with LogAndReportFailure for failures.
 * refreshAuthorization and saveSession write the user id, tokens and related preferences and
 * update tokenState. The three Unit shared flows carry signals to their collectors.
 */
package account.data

import app.auth.AuthPipeline
import app.auth.TokenRefresher
import app.jobs.DispatcherType
import app.jobs.JobQueueManager
import app.prefs.AuthPreferences
import app.prefs.BalancePreferences
import app.storage.DatabaseProvider
import app.storage.DatabaseSetup as DatabaseRetryBlock
import crashlytics.CrashlyticsController
import galnolia.ApiRequestHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.settings.ApiSettings
import app.settings.AuthSettings
import app.settings.BalanceSettings
import app.settings.NotificationSettings

class AuthorizationController(
    val jobManager: JobQueueManager,
    val database: DatabaseProvider,
    val authorizationPreferencesRepository: AuthSettings,
    val applicationInitializationPreferencesRepository: ApiSettings,
    val settingNotificationPreferencesRepository: NotificationSettings,
    val balanceHistoryPreferencesRepository: BalanceSettings,
    val applicationAuthorizationApiClient: AuthPipeline,
    val applicationAuthorizedAuthorizationApiClient: TokenRefresher,
    val checkResponseResponseBodyInterceptor: ApiRequestHandler,
    val crashlyticsController: CrashlyticsController,
    val logEnabled: Boolean,
    val retryEnabled: Boolean
) {

    var authorized: Boolean = false

    /**
     * null means no state is known yet; refreshAuthorization sets true, and saveSession sets
     * whether userId is non-null. As a StateFlow it keeps only the latest value and skips repeats
     * of an equal value.
     */
    val tokenState = MutableStateFlow<Boolean?>(null)
    val tokenStateFlow = tokenState.asStateFlow()

    /**
     * These flows have no replay or buffer, so each emit waits for the current collectors and is
     * dropped when none are collecting.
     */
    val eventChannel = MutableSharedFlow<Unit>()
    val eventFlow = eventChannel.asSharedFlow()
    val messageChannel = MutableSharedFlow<Unit>()
    val messageFlow = messageChannel.asSharedFlow()
    val resultChannel = MutableSharedFlow<Unit>()
    val resultFlow = resultChannel.asSharedFlow()

    init {
        // Launched once per instance during construction, independently of startQueue.
        jobManager.defaultScope.launch(block = AuthorizationStateObserver(this))
    }

    fun startQueue() {
        jobManager.flush()

        jobManager.enqueue(
            "queue_default",
            DispatcherType.IO,
            StartupInitializer(this)::invoke,
            LogAndReportFailure(this)::invoke,
        )
    }

    /**
     * The steps run in order: state set, user id saved, last-viewed balance history id cleared,
     * database block run through runWithRetry, then resultFlow signalled. If an earlier step
     * throws, no signal is emitted, but the state and preferences already written stay.
     */
    suspend fun refreshAuthorization(userId: String?) {
        tokenState.value = true
        (authorizationPreferencesRepository as AuthPreferences).setUserId(userId)
        (balanceHistoryPreferencesRepository as BalancePreferences).clearBalanceHistoryLastViewedId()
        database.runWithRetry(DatabaseRetryBlock(database), null)
        resultChannel.emit(Unit)
    }

    companion object {
        @JvmStatic
        suspend fun saveSession(
            authorizationController: AuthorizationController,
            applicationId: String?,
            userId: String?,
            accessToken: String?,
            refreshToken: String?
        ) {
            // The state comes from userId alone: a null userId gives false even when tokens are
            // then stored.
            authorizationController.tokenState.value = userId != null
            val authorizationPreferencesRepository =
                authorizationController.authorizationPreferencesRepository as AuthPreferences
            // Keys are prefixed with the preferences class name; empty values remove the entry.
            if (!applicationId.isNullOrEmpty()) {
                authorizationPreferencesRepository.settings.putString(
                    "${AuthPreferences::class.simpleName}_application_id",
                    applicationId
                )
            } else {
                authorizationPreferencesRepository.settings.remove("${AuthPreferences::class.simpleName}_application_id")
            }
            // setUserId is called even with null.
            authorizationPreferencesRepository.setUserId(userId)
            if (!accessToken.isNullOrEmpty()) {
                authorizationPreferencesRepository.settings.putString(
                    "${AuthPreferences::class.simpleName}_access_token",
                    accessToken
                )
            } else {
                authorizationPreferencesRepository.settings.remove("${AuthPreferences::class.simpleName}_access_token")
            }
            if (!refreshToken.isNullOrEmpty()) {
                authorizationPreferencesRepository.settings.putString(
                    "${AuthPreferences::class.simpleName}_refresh_token",
                    refreshToken
                )
            } else {
                authorizationPreferencesRepository.settings.remove("${AuthPreferences::class.simpleName}_refresh_token")
            }
        }
    }
}
