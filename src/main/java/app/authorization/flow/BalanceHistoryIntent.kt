package app.authorization.flow

/**
 * Effect: read the user kept in the database again (balance, balance-history mark) after an app
 * event.
 */
object BalanceHistoryIntent : SettingsIntent {
    override fun toString(): String = "BalanceHistoryIntent"
}
