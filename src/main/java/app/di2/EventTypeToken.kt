/*
 * Kodein TypeReference that captures CrashlyticsController; the Int constructor ignores its
 * argument and behaves like the no-argument one.
 */
package app.di2

import crashlytics.CrashlyticsController
import org.kodein.type.TypeReference

internal class EventTypeToken() : TypeReference<CrashlyticsController>() {
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()
}
