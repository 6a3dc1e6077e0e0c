/*
 * Closeable contract for writing and reading untyped single values.
 */
package buffer;

import java.io.Closeable;

public interface BufferedStream extends Closeable {
   void write(Object value);

   Object read();
}
