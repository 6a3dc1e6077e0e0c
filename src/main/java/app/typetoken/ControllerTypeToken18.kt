/*
 * CrashlyticsController TypeReference, one more distinct class with the same argument.
 */
package app.typetoken

import crashlytics.CrashlyticsController
import org.kodein.type.TypeReference

internal class ControllerTypeToken18 : TypeReference<CrashlyticsController>()
