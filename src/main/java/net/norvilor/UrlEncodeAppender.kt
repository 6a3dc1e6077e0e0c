/*
 * Appends one byte to builder: members of HeaderEncoder.unreserved or safe are copied as
 * characters, a space becomes '+' only when plusForSpace is set, and any other byte is appended as
 * HeaderEncoder.encode returns it.
 */
package net.norvilor

private class UrlEncodeAppender(
    private val builder: StringBuilder,
    private val plusForSpace: Boolean
) : (Number) -> Unit {

    override fun invoke(b: Number) {
        val byte = b.toByte()

        if (byte in HeaderEncoder.unreserved || byte in HeaderEncoder.safe) {
            builder.append(byte.toInt().toChar())
            return
        }

        if (plusForSpace && byte == ' '.code.toByte()) {
            builder.append('+')
            return
        }

        builder.append(HeaderEncoder.encode(byte))
    }
}
