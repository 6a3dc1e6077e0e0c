/*
 * Captures AuthStore as a runtime generic type for Kodein lookups.
 */
package app.di6

import app.auth.state.AuthStore
import org.kodein.type.TypeReference

internal class SessionTypeToken : TypeReference<AuthStore>()
