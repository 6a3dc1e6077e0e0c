/*
 * Kodein TypeReference that captures the Ktor HttpClient type; the Int constructor ignores its
 * argument.
 */
package app.di2

import io.ktor.client.HttpClient as ApiClient
import org.kodein.type.TypeReference

internal class ClientTypeToken() : TypeReference<ApiClient>() {
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()
}
