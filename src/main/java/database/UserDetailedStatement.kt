package database

import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * Binds one UserDetailed row in the column order of its INSERT, indices 1..11.
 */
class UserDetailedStatement(
    val id: String,
    val vkId: String?,
    val screenName: String?,
    val firstName: String,
    val lastName: String,
    val sex: String,
    val photo: String?,
    val authorized: Boolean,
    val balance: Long,
    val advertisingHideExpire: Long?,
    val balanceHistoryLastId: String?
) : Function1<SqlPreparedStatement, Unit> {

    override fun invoke(p1: SqlPreparedStatement) {
        p1.apply {
            bindString(0x1, id)
            bindString(0x2, vkId)
            bindString(0x3, screenName)
            bindString(0x4, firstName)
            bindString(0x5, lastName)
            bindString(0x6, sex)
            bindString(0x7, photo)
            // The Boolean is stored as an integer: true is 1, false is 0.
            bindLong(0x8, if (authorized) 1L else 0L)
            bindLong(0x9, balance)
            bindLong(0xA, advertisingHideExpire)
            bindString(0xB, balanceHistoryLastId)
        }
    }
}
