package app.auth.state

/**
 * Parameters of AuthStore: the code the sheet was opened with (deep link), or null.
 */
data class ChannelRepository(val code: String?)
