package app.balancehistory

/**
 * The id to store as the last viewed balance history item; null clears it.
 */
data class LastViewedIdInput(val lastViewedId: String?)
