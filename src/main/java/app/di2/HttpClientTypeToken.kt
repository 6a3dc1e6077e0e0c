package app.di2

import app.network.ApiClient
import org.kodein.type.TypeReference

/**
 * Captures ApiClient as a generic type; the Int constructor ignores its argument.
 */
class HttpClientTypeToken() : TypeReference<ApiClient>() {
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()
}
