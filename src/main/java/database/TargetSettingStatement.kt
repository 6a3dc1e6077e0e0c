/*
 * Binds eleven values, in constructor order, to parameters 1 to 11 of a prepared statement.
 */
package database

import com.squareup.sqldelight.db.SqlPreparedStatement

class TargetSettingStatement(
    val targetId: String,
    val databaseType: String,
    val settingKey: String,
    val settingValue: String?,
    val targetName: String,
    val extra: String,
    val extraTwo: String,
    val enabled: Boolean,
    val timestamp: Long,
    val optionalId: Long?,
    val note: String
) : Function1<SqlPreparedStatement, Unit> {

    override fun invoke(p1: SqlPreparedStatement) {
        
        p1.apply {
            bindString(0x1, targetId)
            bindString(0x2, databaseType)
            bindString(0x3, settingKey)
            // settingValue may be null and then binds as SQL NULL.
            bindString(0x4, settingValue)
            bindString(0x5, targetName)
            bindString(0x6, extra)
            bindString(0x7, extraTwo)
            // enabled binds as 1 or 0, and timestamp follows it as parameter 9.
            bindLong(0x8, if (enabled) 1L else 0L)
            bindLong(0x9, timestamp)
            // optionalId may be null and then binds as SQL NULL.
            bindLong(0xA, optionalId)
            bindString(0xB, note)
        }
        
        return Unit
    }
}
