// Stand-in for androidx.media3's ParsableBitArray (media3 is not served), under the obfuscated name the copied
// media parser in app.common.view.AppUtils (readSpatialSet) uses: a bit position in a byte array and big-endian
// bit fields read from there; written from that caller.
package j3

@Suppress("UNUSED_PARAMETER")
class BitReader(private val data: ByteArray, byteLimit: Int) {
    private var bitPosition = 0

    fun getPosition(): Int = bitPosition

    fun setPosition(position: Int) {
        bitPosition = position
    }

    fun readBits(numBits: Int): Int {
        var value = 0
        for (i in 0 until numBits) {
            value = (value shl 1) or ((data[bitPosition shr 3].toInt() shr (7 - (bitPosition and 7))) and 1)
            bitPosition++
        }
        return value
    }
}
