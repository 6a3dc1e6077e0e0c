package app.di6

import galnolia.ApiRequestHandler
import org.kodein.type.TypeReference as r_2

/**
 * Token for nullable ApiRequestHandler; the Int constructor ignores its argument.
 */
internal class ApiRequestHandlerTypeToken() : r_2<ApiRequestHandler?>() {
    constructor(i: Int) : this()
}
