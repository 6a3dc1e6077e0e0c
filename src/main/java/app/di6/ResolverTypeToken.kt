/*
 * Captures NotificationSettingsStore as a runtime generic type for Kodein lookups.
 */
package app.di6

import app.notifications.state.NotificationSettingsStore
import org.kodein.type.TypeReference

internal class ResolverTypeToken : TypeReference<NotificationSettingsStore>()
