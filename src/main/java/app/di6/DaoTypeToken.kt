/*
 * Captures UserAuthorizationUpdateStoreParameters as a runtime generic type for Kodein lookups.
 */
package app.di6

import app.history.items2.UserAuthorizationUpdateStoreParameters
import org.kodein.type.TypeReference

internal class DaoTypeToken : TypeReference<UserAuthorizationUpdateStoreParameters>()
