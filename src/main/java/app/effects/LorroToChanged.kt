/*
 * AuthAction2 carrying one new lorroTo; equality compares only that string.
 */
package app.effects

data class LorroToChanged(
    public val lorroTo: String,
) : AuthAction2
