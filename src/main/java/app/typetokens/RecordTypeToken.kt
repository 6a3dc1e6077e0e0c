/*
 * Kodein TypeReference that captures DatabaseProvider; the Int constructor ignores its argument.
 */
package app.typetokens

import app.storage.DatabaseProvider
import org.kodein.type.TypeReference

internal class RecordTypeToken() : TypeReference<DatabaseProvider>() {
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()
}
