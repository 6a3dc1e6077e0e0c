package database.grouphistory

/**
 * The kinds of a cached group history row; GroupHistoryItemsMapper reads them from the stored
 * short type key ("a_g", "a_p", ...).
 */
enum class GroupHistoryTypeDatabaseModel {
    ADD_GROUP,
    ADD_PAGE,
    ADD_EVENT,
    REMOVE_GROUP,
    REMOVE_PAGE,
    REMOVE_EVENT,
    DISABLE_SUBSCRIPTION,
    ENABLE_SUBSCRIPTION,
    EXPIRE_SUBSCRIPTION,
    ACCOUNT_ACCESS_LOST,
    ACCOUNT_ACCESS_RESTORED,
    TARGET_ACCESS_LOST,
    TARGET_ACCESS_RESTORED,
}
