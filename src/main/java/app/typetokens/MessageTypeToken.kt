/*
 * Kodein TypeReference that captures JobQueueManager; the Int constructor ignores its argument.
 */
package app.typetokens

import app.jobs.JobQueueManager
import org.kodein.type.TypeReference

internal class MessageTypeToken() : TypeReference<JobQueueManager>() {
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()
}
