/*
 * Captures UserListStore as a runtime generic type for Kodein lookups.
 */
package app.di6

import org.kodein.type.TypeReference
import evrabex.UserListStore

internal class FactoryTypeToken : TypeReference<UserListStore>()
