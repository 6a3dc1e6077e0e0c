/*
 * CrashlyticsController token again, since each of these subclasses is a separate class.
 */
package app.typetoken

import crashlytics.CrashlyticsController
import org.kodein.type.TypeReference

internal class ControllerTypeToken30 : TypeReference<CrashlyticsController>()
