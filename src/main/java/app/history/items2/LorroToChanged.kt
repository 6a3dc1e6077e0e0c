package app.history.items2

/**
 * Carries a replacement lorroTo as an ItemIntent rather than an ItemAction.
 */
data class LorroToChanged(
    val lorroTo:String
):ItemIntent
