/*
 * Formats one key/value pair: ("page", 2) gives "page=2", while a null value yields only "page",
 * with no '='.
 */
package net.norvilor

/* FORMATTING PAIRS OF KEY-> VALUE */

private object QueryParamFormatter : (Pair<String, Any?>) -> String {
    override fun invoke(p1: Pair<String, Any?>): String {
        val key = p1.first
        val value = p1.second

        return if (value == null) {
            key
        } else {
            key + '=' + value
        }
    }
}
