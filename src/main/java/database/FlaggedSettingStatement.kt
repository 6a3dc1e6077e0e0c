/*
 * Binds four strings and a Boolean flag to parameters 1 to 5 of a prepared statement, in
 * constructor order.
 */
package database

import com.squareup.sqldelight.db.SqlPreparedStatement

class FlaggedSettingStatement(
    val targetId: String,
    val databaseType: String,
    val settingKey: String,
    val settingValue: String,
    val enabled: Boolean
) : Function1<SqlPreparedStatement, Unit> {

    override fun invoke(p1: SqlPreparedStatement) {
        
        p1.apply {
            bindString(0x1, targetId)
            bindString(0x2, databaseType)
            bindString(0x3, settingKey)
            bindString(0x4, settingValue)
            // SQLite has no Boolean type, so the flag is stored as 1 for true and 0 for false.
            bindLong(0x5, if (enabled) 1L else 0L)
        }
        
        return Unit
    }
}
