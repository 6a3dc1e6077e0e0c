/*
 * Binds six strings and then a timestamp to parameters 1 to 7 of a prepared statement.
 */
package database

import com.squareup.sqldelight.db.SqlPreparedStatement

class ServerSettingsStatement(
    val timestamp: Long,
    val targetId: String,
    val databaseType: String,
    val settingKey: String,
    val settingValue: String,
    val targetName: String,
    val note: String
) : Function1<SqlPreparedStatement, Unit> {

    override fun invoke(p1: SqlPreparedStatement) {
        
        p1.apply {
            bindString(0x1, targetId)
            bindString(0x2, databaseType)
            bindString(0x3, settingKey)
            bindString(0x4, settingValue)
            bindString(0x5, targetName)
            bindString(0x6, note)
            // timestamp is the first constructor argument but binds last, as parameter 7. The
            // statement's placeholders must follow this order.
            bindLong(0x7, timestamp)
        }
        
        return Unit
    }
}
