/*
 * ObjectPool whose create returns a new 4096-byte array; capacity goes to ObjectPool.
 */
package buffer;

public final class ByteArrayPool extends ObjectPool {
   @Override
   public final Object create() {
      return new byte[4096];
   }

   public ByteArrayPool(int capacity) {
      super(capacity);
   }
}
