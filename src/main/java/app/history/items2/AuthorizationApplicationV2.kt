/*
 * Immutable BaseItem holding one lorroTo string, compared by value.
 */
package app.history.items2

data class AuthorizationApplicationV2(
    val lorroTo:String
): BaseItem()
