package app.bindings

import app.history4.GarvaToRepository
import org.kodein.type.TypeReference

/**
 * Captures GarvaToRepository as a Kodein generic type token.
 */
internal class ProductTypeToken() : TypeReference<GarvaToRepository>() {
    /**
     * The Int argument is ignored and builds the same token.
     */
    constructor(i: Int) : this()
}
