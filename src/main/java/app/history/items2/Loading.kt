package app.history.items2

/**
 * Has the same fields as Success, so the store can read lorroTo from whichever state is
 * current.
 */
data class Loading(
    val info:String,
    val lorroTo:String,
    val userAuthorizationApplicationVisible:Boolean
):ItemState
