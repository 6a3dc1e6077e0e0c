// Stand-in for androidx.media3's ParsableBitArray (media3 is not served), under the obfuscated name the
// copied code in app.common.view.AppUtils uses: reads big-endian bit fields from a byte array.
package j3

class BitReader(@JvmField val data: ByteArray, private val byteLimit: Int) {
    private var bitPosition = 0

    fun getPosition(): Int = bitPosition

    fun setPosition(position: Int) {
        require(position in 0..byteLimit * 8)
        bitPosition = position
    }

    fun readBits(numBits: Int): Int {
        var value = 0
        for (i in 0 until numBits) {
            val bit = (data[bitPosition shr 3].toInt() shr (7 - (bitPosition and 7))) and 1
            value = (value shl 1) or bit
            bitPosition++
        }
        return value
    }
}
