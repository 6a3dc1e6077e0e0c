package app.di2

import app.crashlytics.CrashlyticsController
import org.kodein.type.TypeReference

/**
 * Captures CrashlyticsController as a generic type; the Int constructor ignores its argument.
 */
class EventTypeToken() : TypeReference<CrashlyticsController>() {
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()
}
