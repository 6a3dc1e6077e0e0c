package databasemodel

/**
 * The kind of a stored balance history row (table BalanceHistory, api.serial.BalanceHistoryDatabaseModel.type):
 * [value] is the code written by BalanceHistoryRepositoryImpl.save and read back by BalanceHistoryListQuery.
 */
enum class BalanceHistoryType(val value: String) {
    REPLENISHMENT_PAYED("r_p"),
    REPLENISHMENT_GIFT("r_g"),
    REPLENISHMENT_ADVERTISING("r_a"),
    ACTION_SUBSCRIPTION_WRITE_OFF("ac_s_w_o"),
    FRIEND_SUBSCRIPTION_WRITE_OFF("fr_s_w_o"),
    GROUP_SUBSCRIPTION_WRITE_OFF("gr_s_w_o"),
    STORY_SUBSCRIPTION_WRITE_OFF("st_s_w_o"),
    ADVERTISING_DISABLE("a_d"),
    ADVERTISING_ENABLED("a_e"),
}
