/*
 * Writes one notification toggle through the controller's set use case and, for each emission,
 * lets SettingUpdateCollector patch the cached state and rebroadcast the alert. An error thrown by
 * the use case flow goes to CrashlyticsFallbackHandler, and collection then ends normally without
 * rethrowing. An error thrown inside the collector is not caught by that catch.
 */
package notifications.settings

import autostart.SetNotificationParams
import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingTypeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.catch

class SetSettingAction(
    private val controller: NotificationSettingsController,
    private val settingType: InternalNotificationSettingTypeModel,
    private val enabled: Boolean
) : suspend (CoroutineScope, Job) -> Unit {
    override suspend fun invoke(owner: CoroutineScope, job: Job) {
        // A cancelled job stops here before the write is requested.
        job.ensureActive()

        controller.notificationSettingSetPreferencesUseCase(
            SetNotificationParams(settingType, enabled)
        ).catch { CrashlyticsFallbackHandler(controller)(it) }.collect(
            SettingUpdateCollector(
                controller = controller,
                settingType = settingType,
                enabled = enabled,
                owner = owner
            )
        )

        // A cancellation during the write still throws here, even if the flow completed normally.
        job.ensureActive()
    }
}
