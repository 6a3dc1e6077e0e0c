package app.bindings

import app.history4.GarvaToRepository
import org.kodein.type.TypeReference as r_2

/**
 * Captures GarvaToRepository as a Kodein generic type token.
 */
internal class ProductTypeToken() : r_2<GarvaToRepository>() {
    /**
     * The Int argument is ignored and builds the same token.
     */
    constructor(i: Int) : this()
}
