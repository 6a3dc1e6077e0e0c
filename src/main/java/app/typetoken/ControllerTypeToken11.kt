/*
 * TypeReference capturing TaskDispatcher so Kodein can resolve it despite erasure.
 */
package app.typetoken

import account.data.TaskDispatcher
import org.kodein.type.TypeReference

internal class ControllerTypeToken11 : TypeReference<TaskDispatcher>()
