/*
 * Reads typed values by column name from the row a Cursor is currently positioned on, either
 * through static methods taking the cursor or through an instance made by create that wraps one.
 */
package by.soldeto.lib.helper.cursor;

import android.database.Cursor;

public class CursorHelper {

    Cursor cursor = null;

    private CursorHelper(Cursor c) {
        cursor = c;
    }

    /**
     * The cursor is not moved here; callers position it, for example with moveToNext, before
     * reading.
     */
    public static CursorHelper create(Cursor c) {
        return new CursorHelper(c);
    }

    public static String getString(Cursor cur, String name) {
        return cur.getString(cur.getColumnIndex(name));
    }

    public static Integer getInt(Cursor cur, String name) {
        // The primitive int is boxed into the Integer result.
        return cur.getInt(cur.getColumnIndex(name));
    }

    public static long getLong(Cursor cur, String name) {
        return cur.getLong(cur.getColumnIndex(name));
    }

    public static Double getDouble(Cursor cur, String name) {
        return cur.getDouble(
                cur.getColumnIndex(name)
        );
    }

    public static Boolean getBoolean(Cursor cur, String name) {
        // Any nonzero stored integer reads as true, so 2 gives true and 0 gives false.
        return cur.getInt(
                cur.getColumnIndex(name)
        ) != 0;
    }

    public String getString(String name) {
        return getString(cursor, name);
    }

    public Integer getInt(String name) {
        return getInt(cursor, name);
    }

    public Double getDouble(String name) {
        int ci = cursor.getColumnIndex(name);
        return cursor.getDouble(ci);
    }

    public Boolean getBoolean(String name) {
        return getBoolean(cursor, name);
    }

    public long getLong(String name) {
        int ci = cursor.getColumnIndex(name);
        return cursor.getLong(ci);
    }
}
