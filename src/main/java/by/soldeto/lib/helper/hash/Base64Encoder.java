/*
 * Encodes bytes as base64 with the standard alphabet, packing each three input bytes into a 24-bit
 * value and emitting four 6-bit indexes into charTab. A one- or two-byte tail gets '=' padding,
 * and a CRLF follows every 15 groups. Decoding reverses this four characters at a time, skipping
 * whitespace between groups and stopping at the first padded group.
 */
package by.soldeto.lib.helper.hash;

import java.io.ByteArrayOutputStream;

/**
 * A class that provides encoding/decoding of byte arrays using the base64
 * algorithm (rfc 1521).
 * Класс для кодирования/декодирования. Byte arrays using base64 algorithm (rfc 1521).
 */
public final class Base64Encoder
{
    static final char[]	charTab = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public Base64Encoder()
    {			
    }


    public static String encode(String address)
    {
        // getBytes uses the platform default charset.
        return encode(address.getBytes()).toString();
    }

    public static String encode(byte[] data)
    {
        return encode(data, 0, data.length, null).toString();
    }
    /**
     * encode the input data producing base64 encoded text.
     * кодировка input data.
     *
     * @return a StringBuffer containing the base64 encoded data.
     */
    public static StringBuffer encode(
            byte[] data,
            int    off,
            int    length,
            StringBuffer  buf)
    {
        if (buf == null)
            buf = new StringBuffer(data.length * 3 / 2);

        // end is the last index at which a full three-byte group can start; for off 0 and length 5
        // it is 2, so one group is encoded and two bytes remain.
        int     end = off + length - 3;
        int     i = off;
        int     n = 0;

        while (i <= end)
        {
            // For "Man" (77, 97, 110) d is 0x4D616E, whose sextets 19, 22, 5, 46 give "TWFu".
            int d = ((((int)data[i]) & 0xff) << 16)
                    | ((((int)data[i + 1]) & 0xff) << 8)
                    | ((int)data[i + 2] & 0xff);

            buf.append(charTab[(d >> 18) & 0x3f]);
            buf.append(charTab[(d >> 12) & 0x3f]);
            buf.append(charTab[(d >> 6) & 0x3f]);
            buf.append(charTab[d & 0x3f]);

            i += 3;

            // n counts the groups on the current line; the test sees 14 on the 15th group, so a
            // break follows every 60 characters.
            if (n++ >= 14)
            {
                n = 0;
                buf.append("\r\n");
            }
        }

        // Zero, one or two bytes remain after the loop: "Ma" becomes "TWE=", "M" becomes "TQ==",
        // and no leftover adds nothing.
        if (i == (off + length - 2))
        {
            int d = ((((int)data[i]) & 0xff) << 16)
                    | ((((int)data[i + 1]) & 0xff) << 8);

            buf.append(charTab[(d >> 18) & 0x3f]);
            buf.append(charTab[(d >> 12) & 0x3f]);
            buf.append(charTab[(d >> 6) & 0x3f]);
            buf.append("=");
        }
        else if (i == (off + length - 1))
        {
            int d = (((int)data[i]) & 0xff) << 16;

            buf.append(charTab[(d >> 18) & 0x3f]);
            buf.append(charTab[(d >> 12) & 0x3f]);
            buf.append("==");
        }

        return buf;
    }

    static int decode(
            char    c)
    {
        if (c >= 'A' && c <= 'Z')
        {
            return c - 'A';
        }
        else if (c >= 'a' && c <= 'z')
        {
            return c - 'a' + 26;
        }
        else if (c >= '0' && c <= '9')
        {
            return c - '0' + 26 + 26;
        }
        else
        {
            switch (c)
            {
                case '+':
                    return 62;
                case '/':
                    return 63;
                // '=' maps to 0 so that a padded group still decodes arithmetically; the caller
                // then drops the bytes it stands for.
                case '=':
                    return 0;
                default:
                    throw new RuntimeException("unexpected code: " + c);
            }
        }
    }

    /**
     * decode the base 64 encoded String data - whitespace will be ignored.
     * декодировка base 64 encoded String data
     *
     * @return a byte array representing the decoded data.
     */
    public static byte[] decode(
            String    data)
    {
        ByteArrayOutputStream   bOut = new ByteArrayOutputStream();

        for (int i = 0, finish = data.length(); i < finish; i += 4)
        {
            // Whitespace (any char up to ' ') is skipped only before a group, so it must not split
            // one, and the non-whitespace length must be a multiple of four for charAt to stay in
            // range.
            while (i < finish && data.charAt(i) <= ' ')
            {
                i++;
            }

            if (i == finish)
            {
                break;
            }

            int    d = (decode(data.charAt(i)) << 18)
                    + (decode(data.charAt(i + 1)) << 12)
                    + (decode(data.charAt(i + 2)) << 6)
                    + (decode(data.charAt(i + 3)));

            bOut.write((d >> 16) & 0xff);

            // One, two or three bytes are written depending on the padding; "TWE=" yields 0x4D and
            // 0x61 and then ends decoding.
            if (data.charAt(i + 2) != '=')
            {
                bOut.write((d >> 8) & 0xff);

                if (data.charAt(i + 3) != '=')
                {
                    bOut.write(d & 0xff);
                    continue;
                }
            }

            // padding ends the data
            break;
        }

        return bOut.toByteArray();
    }
}
