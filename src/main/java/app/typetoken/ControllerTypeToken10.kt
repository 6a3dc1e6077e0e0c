/*
 * Kodein TypeReference whose subclass signature keeps CrashlyticsController visible at runtime.
 */
package app.typetoken

import crashlytics.CrashlyticsController
import org.kodein.type.TypeReference

internal class ControllerTypeToken10 : TypeReference<CrashlyticsController>()
