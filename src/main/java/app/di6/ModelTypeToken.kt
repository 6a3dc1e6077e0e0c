/*
 * Captures UserAuthorizationStoreParameters as a runtime generic type for Kodein lookups.
 */
package app.di6

import app.effects.UserAuthorizationStoreParameters
import org.kodein.type.TypeReference

internal class ModelTypeToken : TypeReference<UserAuthorizationStoreParameters>()
