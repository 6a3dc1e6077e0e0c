// Stand-in for the one member of androidx.media3's Util (media3 is not served) that the copied media parser in
// app.common.view.AppUtils (parseBoxes20) calls, written from that caller: inflating the rest of one
// ParsableBytes into another.
package p1

import java.util.zip.DataFormatException
import java.util.zip.Inflater

object ChannelMapper {
    fun inflate(input: ParsableBytes, output: ParsableBytes, inflater: Inflater): Boolean {
        if (input.limit - input.position <= 0) return false
        var out = if (output.data.size < input.limit - input.position) ByteArray(2 * (input.limit - input.position)) else output.data
        inflater.setInput(input.data, input.position, input.limit - input.position)
        try {
            var size = 0
            while (true) {
                size += inflater.inflate(out, size, out.size - size)
                if (inflater.finished()) {
                    output.reset(out, size)
                    return true
                }
                if (inflater.needsDictionary() || inflater.needsInput()) return false
                if (size == out.size) out = out.copyOf(out.size * 2)
            }
        } catch (e: DataFormatException) {
            return false
        } finally {
            inflater.reset()
        }
    }
}
