/*
 * Captures FriendStore as a runtime generic type for Kodein lookups.
 */
package app.di6

import app.friends.store.FriendStore
import org.kodein.type.TypeReference

internal class ListenerTypeToken : TypeReference<FriendStore>()
