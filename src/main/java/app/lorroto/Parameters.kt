/*
 * Carries the single lorroTo value that SaveLorroToLambda writes.
 */
package app.lorroto

data class Parameters(
    val lorroTo: String,
)
