/*
 * TypeReference capturing SaveParametersAction so that its full type reaches Kodein.
 */
package app.typetoken

import app.base.SaveParametersAction
import org.kodein.type.TypeReference

internal class ControllerTypeToken24 : TypeReference<SaveParametersAction>()
