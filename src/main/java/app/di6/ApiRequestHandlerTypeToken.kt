/*
 * Kodein type reference capturing the nullable ApiRequestHandler type; the Int constructor ignores
 * its argument.
 */
package app.di6

import galnolia.ApiRequestHandler
import org.kodein.type.TypeReference

internal class ApiRequestHandlerTypeToken() : TypeReference<ApiRequestHandler?>() {
    constructor(i: Int) : this()
}
