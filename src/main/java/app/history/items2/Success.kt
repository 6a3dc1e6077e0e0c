/*
 * Store state holding info text, lorroTo and an application-visibility flag.
 */
package app.history.items2

data class Success(
    val info: String,
    val lorroTo:String,
    val userAuthorizationApplicationVisible:Boolean
):ItemState
