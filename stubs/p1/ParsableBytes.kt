// Stand-in for androidx.media3's ParsableByteArray (media3 is not served), under the obfuscated name the
// copied code in app.common.view.AppUtils uses: a byte array read big-endian from a position.
package p1

class ParsableBytes(@JvmField var data: ByteArray = ByteArray(0), @JvmField var limit: Int = data.size) {
    @JvmField var position: Int = 0

    fun reset(newData: ByteArray, newLimit: Int) {
        data = newData
        limit = newLimit
        position = 0
    }

    fun setPosition(newPosition: Int) {
        require(newPosition in 0..limit)
        position = newPosition
    }

    fun skipBytes(count: Int) = setPosition(position + count)

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF

    fun readInt(): Int =
        (readUnsignedByte() shl 24) or (readUnsignedByte() shl 16) or (readUnsignedByte() shl 8) or readUnsignedByte()
}
