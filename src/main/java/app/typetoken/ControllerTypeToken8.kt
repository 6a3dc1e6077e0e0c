/*
 * NotificationSettingsController TypeReference, with the same captured type as
 * ControllerTypeToken21.
 */
package app.typetoken

import notifications.settings.NotificationSettingsController
import org.kodein.type.TypeReference

internal class ControllerTypeToken8 : TypeReference<NotificationSettingsController>()
