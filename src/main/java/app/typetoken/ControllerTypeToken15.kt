/*
 * Another CrashlyticsController TypeReference, from whose superclass Kodein reads the type.
 */
package app.typetoken

import crashlytics.CrashlyticsController
import org.kodein.type.TypeReference

internal class ControllerTypeToken15 : TypeReference<CrashlyticsController>()
