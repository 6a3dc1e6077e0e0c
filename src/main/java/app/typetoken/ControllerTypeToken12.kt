/*
 * Second CrashlyticsController token, with the same type as ControllerTypeToken10 but a separate
 * class.
 */
package app.typetoken

import crashlytics.CrashlyticsController
import org.kodein.type.TypeReference

internal class ControllerTypeToken12 : TypeReference<CrashlyticsController>()
