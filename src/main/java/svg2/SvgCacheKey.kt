/*
 * Cache key that digests the SVG markup string behind a fixed prefix, encoded as UTF-8.
 */
package svg2

import app.fileio.CacheKey
import java.security.MessageDigest

class SvgCacheKey(val model: String) : CacheKey {

    override fun updateDigest(messageDigest: MessageDigest) = messageDigest.update(
        ("svg_string_$model").toByteArray(Charsets.UTF_8)
    )
}
