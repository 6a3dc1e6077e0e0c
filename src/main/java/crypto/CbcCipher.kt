/*
 * Encrypts with AES in CBC mode: the input is copied and padded, then each 16-byte block is XORed
 * with the previous ciphertext block (the IV for the first) and encrypted in place with the round
 * keys and tables from KeySchedule. Neither the input nor the IV array is modified.
 */
package crypto

import app.utils.readIntBigEndian
import app.utils.writeIntBigEndian
import kotlin.experimental.xor
import padding.Padding

object CbcCipher {
    override fun toString(): String = "CBC"

    fun encrypt(
        input: ByteArray,
        key: KeySchedule,
        padding: Padding,
        iv: ByteArray
    ): ByteArray {
        // Only the first 16 IV bytes are used; copyOf below drops any extra bytes.
        require(iv.size >= 16) {
            "Wrong IV length: must be 16 bytes long"
        }
        var prev = iv.copyOf(16)
        // paddingLength must bring the total to a multiple of 16, since the loop reads whole
        // blocks; e.g. 20 input bytes with 12 padding bytes give 32 bytes, two blocks.
        val paddingLength = padding.paddingLength(input.size)
        val output = ByteArray(input.size + paddingLength)
        input.copyInto(output)

        padding.pad(output, input.size, paddingLength)

        for (off in 0..output.lastIndex step 16) {
            for (i in prev.indices) {
                output[off + i] = output[off + i] xor prev[i]
            }

            // AES encryption of the 16-byte block at off, in place
            val roundKeys = key.roundKeys
            val te0 = KeySchedule.te0
            val te1 = KeySchedule.te1
            val te2 = KeySchedule.te2
            val te3 = KeySchedule.te3
            val sbox = KeySchedule.sbox
            // Initial key addition with round key words 0 to 3, the block read as four big-endian
            // words.
            var s0 = readIntBigEndian(off, output) xor roundKeys[0]
            var s1 = readIntBigEndian(off + 4, output) xor roundKeys[1]
            var s2 = readIntBigEndian(off + 8, output) xor roundKeys[2]
            var s3 = readIntBigEndian(off + 12, output) xor roundKeys[3]
            var k = 4
            // Runs rounds-1 full rounds, each using four key words; for 10 rounds that is 9
            // rounds, leaving k at 40.
            for (round in 1 until key.rounds) {
                val t0 = te0[s0 ushr 24 and 0xff] xor te1[s1 ushr 16 and 0xff] xor
                    te2[s2 ushr 8 and 0xff] xor te3[s3 and 0xff] xor roundKeys[k]
                val t1 = te0[s1 ushr 24 and 0xff] xor te1[s2 ushr 16 and 0xff] xor
                    te2[s3 ushr 8 and 0xff] xor te3[s0 and 0xff] xor roundKeys[k + 1]
                val t2 = te0[s2 ushr 24 and 0xff] xor te1[s3 ushr 16 and 0xff] xor
                    te2[s0 ushr 8 and 0xff] xor te3[s1 and 0xff] xor roundKeys[k + 2]
                val t3 = te0[s3 ushr 24 and 0xff] xor te1[s0 ushr 16 and 0xff] xor
                    te2[s1 ushr 8 and 0xff] xor te3[s2 and 0xff] xor roundKeys[k + 3]
                k += 4
                s0 = t0
                s1 = t1
                s2 = t2
                s3 = t3
            }
            // The final round skips MixColumns, so it uses the plain S-box with key words k to
            // k+3.
            val out0 = ((sbox[s0 ushr 24 and 0xff] shl 24) or (sbox[s1 ushr 16 and 0xff] shl 16) or
                (sbox[s2 ushr 8 and 0xff] shl 8) or sbox[s3 and 0xff]) xor roundKeys[k]
            val out1 = ((sbox[s1 ushr 24 and 0xff] shl 24) or (sbox[s2 ushr 16 and 0xff] shl 16) or
                (sbox[s3 ushr 8 and 0xff] shl 8) or sbox[s0 and 0xff]) xor roundKeys[k + 1]
            val out2 = ((sbox[s2 ushr 24 and 0xff] shl 24) or (sbox[s3 ushr 16 and 0xff] shl 16) or
                (sbox[s0 ushr 8 and 0xff] shl 8) or sbox[s1 and 0xff]) xor roundKeys[k + 2]
            val out3 = ((sbox[s3 ushr 24 and 0xff] shl 24) or (sbox[s0 ushr 16 and 0xff] shl 16) or
                (sbox[s1 ushr 8 and 0xff] shl 8) or sbox[s2 and 0xff]) xor roundKeys[k + 3]
            writeIntBigEndian(off, out0, output)
            writeIntBigEndian(off + 4, out1, output)
            writeIntBigEndian(off + 8, out2, output)
            writeIntBigEndian(off + 12, out3, output)

            // This ciphertext block chains into the next block's XOR.
            prev = output.copyOfRange(off, off + 16)
        }

        // Returns only ciphertext, input.size + paddingLength bytes, with no IV prepended.
        return output
    }

}
