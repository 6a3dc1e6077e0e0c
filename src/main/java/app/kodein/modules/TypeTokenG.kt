/*
 * Kodein type token capturing TargetStoreModule as a runtime type.
 */
package app.kodein.modules

import app.actionhistory2.TargetStoreModule
import org.kodein.type.TypeReference

internal class TypeTokenG : TypeReference<TargetStoreModule>()
