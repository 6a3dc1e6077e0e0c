/*
 * Holds one static ByteArrayPool, built with capacity 128, that all callers share.
 */
package buffer;

public abstract class BufferPools {
   public static final ByteArrayPool pool = new ByteArrayPool(128);
}
