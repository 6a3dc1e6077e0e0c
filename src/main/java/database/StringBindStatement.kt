/*
 * Serves as a binder for statements keyed by one string. Kinds 0, 1, 2, 4 and 6 bind the value as
 * parameter 1. Kinds 3 and 5 bind a fixed row key first and the value second. Any other kind binds
 * nothing and returns the value instead of Unit.
 */
package database

import com.squareup.sqldelight.db.SqlPreparedStatement

// Binds a single string value; kind selects the statement it is used for.
class StringBindStatement(
    val value: String?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when(kind) {
// p1 is cast to SqlPreparedStatement, so a call with any other argument throws ClassCastException.
4, 6, 2, 1, 0 -> {
                
                (p1 as SqlPreparedStatement).apply {
                    bindString(0x1, value)
                }
            }
3 -> {
                
                (p1 as SqlPreparedStatement).apply {
                    // Kind 3 with value "x" binds ("user_authorization_code_data", "x"). Kind 5
                    // does the same with "user_authorization_data".
                    bindString(0x1, "user_authorization_code_data")
                    bindString(0x2, value)
                }
            }
5 -> {
                
                (p1 as SqlPreparedStatement).apply {
                    bindString(0x1, "user_authorization_data")
                    bindString(0x2, value)
                }
            }
else -> {
                return value
            }
        }
        
        return Unit
    }
}
