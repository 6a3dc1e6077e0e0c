/*
 * Wraps a Cursor to read columns as nullable Java values. Each read checks isNull first, so a SQL
 * NULL becomes null instead of a cursor default such as 0; close releases the cursor.
 */
package sql;

import android.database.Cursor;

import java.io.Closeable;

public final class CursorReader implements Closeable {
   public final Cursor cursor;

   public CursorReader(Cursor cursor) {
      this.cursor = cursor;
   }

   @Override
   public final void close() {
      this.cursor.close();
   }

   public final String getString(int index) {
      Cursor cursor = this.cursor;
      String value;
      if (cursor.isNull(index)) {
         value = null;
      } else {
         value = cursor.getString(index);
      }

      return value;
   }

   /**
    * Returns a boxed Long so that null can stand for a NULL column.
    */
   public final Long getLongOrNull(int index) {
      Cursor cursor = this.cursor;
      Long value;
      if (cursor.isNull(index)) {
         value = null;
      } else {
         value = cursor.getLong(index);
      }

      return value;
   }
}
