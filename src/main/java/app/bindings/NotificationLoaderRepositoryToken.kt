/*
 * Captures the app.actionhistory2 ActionHistoryRepository via superType for ProviderBinder's id 2
 * branch.
 */
package app.bindings

import app.actionhistory2.ActionHistoryRepository
import org.kodein.type.TypeReference

internal class NotificationLoaderRepositoryToken() : TypeReference<ActionHistoryRepository>() {
    constructor(ignored: Int) : this()
}
