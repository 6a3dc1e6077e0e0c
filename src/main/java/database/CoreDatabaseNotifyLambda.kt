package database

import com.squareup.sqldelight.Query

/**
 * The queries to notify after a write to core.db. Every kind hands back all registered queries,
 * so no reader of a changed table is missed.
 */
class CoreDatabaseNotifyLambda(
    private val queries: CoreDatabaseQueries,
    val kind: Int
) : () -> List<Query<*>> {
    override fun invoke(): List<Query<*>> = with(queries) {
        targetSettingListeners + groupHistoryListeners + solroToListeners + actionHistoryListeners +
            serverListeners + tokenListeners + authorizationListeners + userAuthorizationListeners +
            settingListeners + historyListeners + notificationListeners + parameterListeners +
            extraListeners + selectTargetIdListQueries + targetListeners + vkUserListeners
    }
}

typealias AffectedQueryList = CoreDatabaseNotifyLambda
