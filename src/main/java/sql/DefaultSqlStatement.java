/*
 * Adapts a CompiledStatement to SqlStatement for statements that return no rows. Null values bind
 * as SQL NULL, execute runs the statement, and query always throws UnsupportedOperationException.
 */
package sql;

import sqlite.CompiledStatement;

public final class DefaultSqlStatement implements SqlStatement {
   public final CompiledStatement statement;

   public DefaultSqlStatement(CompiledStatement statement) {
      this.statement = statement;
   }

   @Override
   public final void bindString(int index, String value) {
      if (value == null) {
         this.statement.bindNull(index);
      } else {
         this.statement.bindString(index, value);
      }
   }

   @Override
   public final void bindLong(int index, Long value) {
      if (value == null) {
         this.statement.bindNull(index);
      } else {
         this.statement.bindLong(index, value);
      }
   }

   @Override
   public final void execute() {
      this.statement.execute();
   }

   @Override
   public final CursorReader query() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void close() {
      try {
         this.statement.close();
      } catch (Throwable thrown) {
         // Any Throwable from close, checked or not, propagates as is rather than wrapped.
         // sneakyThrow never returns; the throw keyword here only satisfies the compiler.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
