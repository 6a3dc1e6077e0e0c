package database

import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * Binds one TargetBrief row. created comes first here but binds last, at index 7, as the INSERT
 * lists it.
 */
class TargetBriefStatement(
    val created: Long,
    val id: String,
    val vkId: String,
    val screenName: String?,
    val firstName: String,
    val lastName: String,
    val photo: String?
) : Function1<SqlPreparedStatement, Unit> {

    override fun invoke(p1: SqlPreparedStatement) {
        p1.apply {
            bindString(0x1, id)
            bindString(0x2, vkId)
            bindString(0x3, screenName)
            bindString(0x4, firstName)
            bindString(0x5, lastName)
            bindString(0x6, photo)
            bindLong(0x7, created)
        }
    }
}
