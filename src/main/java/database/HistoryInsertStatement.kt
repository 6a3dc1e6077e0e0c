/*
 * Binds a target id, a name, a value and a time to parameters 1 to 4 of a prepared statement.
 * Kinds 0, 1 and every other kind bind the same order, so kind never changes what is bound.
 */
package database

import com.squareup.sqldelight.db.SqlPreparedStatement

class HistoryInsertStatement : Function1<SqlPreparedStatement, Unit> {
        val kind: Int
        val time: Long
        val targetId: String
        val name: String
        val value: String

        constructor(kind: Int, time: Long, targetId: String, name: String, value: String) {
            this.kind = kind
            this.targetId = targetId
            this.name = name
            this.value = value
            this.time = time
        }

    override fun invoke(p1: SqlPreparedStatement) {
        // The order is id, name, value, time. Time is the second constructor argument but always
        // binds last, so the statement's placeholders must end with the time column.
        when(kind) {
0 -> {
                
                p1.apply {
                    bindString(0x1, targetId)
                    bindString(0x2, name)
                    bindString(0x3, value)
                    bindLong(0x4, time)
                }
            }
1 -> {
                
                p1.apply {
                    bindString(0x1, targetId)
                    bindString(0x2, name)
                    bindString(0x3, value)
                    bindLong(0x4, time)
                }
            }
else -> p1.apply {
                bindString(0x1, targetId)
                bindString(0x2, name)
                bindString(0x3, value)
                bindLong(0x4, time)
            }
        }
        
        return Unit
    }
}
