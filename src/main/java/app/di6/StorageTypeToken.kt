/*
 * Captures UserAuthorizationStore as a runtime generic type for Kodein lookups.
 */
package app.di6

import app.history.items2.UserAuthorizationStore
import org.kodein.type.TypeReference

internal class StorageTypeToken : TypeReference<UserAuthorizationStore>()
