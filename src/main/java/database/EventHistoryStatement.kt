/*
 * Binds a target id, a name and a time to a prepared statement, with kind choosing the parameter
 * order. Kind 0 binds id, time, name; any other kind binds id, name, time. The three-argument
 * constructor always sets kind 0.
 */
package database

import com.squareup.sqldelight.db.SqlPreparedStatement

class EventHistoryStatement : Function1<SqlPreparedStatement, Unit> {
        val kind: Int
        val targetId: String
        val name: String
        val time: Long

        constructor(kind: Int, targetId: String, name: String, time: Long) {
            this.kind = kind
            this.targetId = targetId
            this.name = name
            this.time = time
        }

        constructor(targetId: String, time: Long, name: String) {
            kind = 0
            this.targetId = targetId
            this.name = name
            this.time = time
        }

    override fun invoke(p1: SqlPreparedStatement) {
        // With targetId "t", time 5 and name "n", kind 0 binds ("t", 5, "n") and kind 1 binds
        // ("t", "n", 5). The statement's ? order must match the chosen kind.
        when(kind) {
0 -> {
                
                p1.apply {
                    bindString(0x1, targetId)
                    bindLong(0x2, time)
                    bindString(0x3, name)
                }
            }
1 -> {
                
                p1.apply {
                    bindString(0x1, targetId)
                    bindString(0x2, name)
                    bindLong(0x3, time)
                }
            }
else -> p1.apply {
                bindString(0x1, targetId)
                bindString(0x2, name)
                bindLong(0x3, time)
            }
        }
        
        // Returns Unit, so the object fits as a driver binder of type
        // Function1<SqlPreparedStatement, Unit>.
        return Unit
    }
}
