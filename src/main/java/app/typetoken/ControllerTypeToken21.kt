/*
 * Captures NotificationSettingsController for Kodein, the same type that ControllerTypeToken8
 * captures.
 */
package app.typetoken

import notifications.settings.NotificationSettingsController
import org.kodein.type.TypeReference

internal class ControllerTypeToken21 : TypeReference<NotificationSettingsController>()
