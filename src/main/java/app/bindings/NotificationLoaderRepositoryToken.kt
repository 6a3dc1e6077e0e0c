package app.bindings

import app.history4.ActionHistoryRepository
import org.kodein.type.TypeReference

/**
 * Branch 2 reads ActionHistoryRepository from this. The Int is discarded.
 */
class NotificationLoaderRepositoryToken() : TypeReference<ActionHistoryRepository>() {
    constructor(ignored: Int) : this()
}
