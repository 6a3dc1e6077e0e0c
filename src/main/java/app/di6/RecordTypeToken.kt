/*
 * Captures AuthorizationStore as a runtime generic type for Kodein lookups.
 */
package app.di6

import app.effects.AuthorizationStore
import org.kodein.type.TypeReference

internal class RecordTypeToken : TypeReference<AuthorizationStore>()
