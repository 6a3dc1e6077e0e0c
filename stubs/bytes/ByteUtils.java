// Stand-in for okio's internal range check (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package bytes;

public class ByteUtils {
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
