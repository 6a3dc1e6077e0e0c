/*
 * Contract for binding nullable string and long parameters, then executing, querying and closing.
 */
package sql;

public interface SqlStatement {
   void bindString(int index, String value);

   void bindLong(int index, Long value);

   void execute();

   CursorReader query();

   void close();
}
