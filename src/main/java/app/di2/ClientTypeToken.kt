package app.di2

import app.network.ApiClient
import org.kodein.type.TypeReference

/**
 * Captures ApiClient as a generic type; the Int constructor ignores its argument.
 */
class ClientTypeToken() : TypeReference<ApiClient>() {
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()
}
