/*
 * Reads a raw Android resource as UTF-8 text, logging any exception and returning null instead.
 */
package app.ads3

import android.content.res.Resources
import installations.Helpers

class RawResourceReader(val resources: Resources) {

    fun readRawResource(rawResId: Int): String? =
        try {
            // The nested use calls close the stream and the reader, even when reading throws.
            resources.openRawResource(rawResId).use { inputStream ->
                inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            }
        } catch (e: Exception) {
            Helpers.logError(
                message = "Raw resource file exception: ",
                tag = LogTags.rawResource,
                throwable = e,
            )
            null
        }
}
