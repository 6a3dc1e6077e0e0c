package app.database

import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * Binds an (id, json_string, created) row. The INSERT form takes the table kind first and binds
 * id, json_string, created; the UPDATE form binds json_string, created, then id for the WHERE.
 */
class RowBinder private constructor(
    val kind: Int,
    val first: String,
    val second: String,
    val created: Long,
    val update: Boolean
) : Function1<SqlPreparedStatement, Unit> {

    constructor(kind: Int, id: String, jsonString: String, created: Long) : this(kind, id, jsonString, created, false)

    constructor(jsonString: String, created: Long, id: String) : this(0, id, jsonString, created, true)

    override fun invoke(p1: SqlPreparedStatement) {
        if (update) {
            p1.bindString(1, second)
            p1.bindLong(2, created)
            p1.bindString(3, first)
        } else {
            p1.bindString(1, first)
            p1.bindString(2, second)
            p1.bindLong(3, created)
        }
    }
}
