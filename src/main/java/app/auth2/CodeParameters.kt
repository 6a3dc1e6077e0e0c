/*
 * Wraps the single code used by ExchangeCodeFlow; toString labels it Parameters.
 */
package app.auth2

data class CodeParameters(
    val code: String,
) {
    override fun toString() = "Parameters(code=$code)"
}
