/*
 * Turns a source object into a Resource, with the branch fixed by the kind passed at construction.
 * For SVG streams it parses the document, gives it a view box matching its own size when it has
 * none, and then sets the root to the requested width and height. The other kinds only cast the
 * source and wrap it. SVG parse failures reach callers as IOException.
 */
package svg2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.fileio.ErrorCollector
import app.fileio.ResourceDecoder
import drawable.DrawableResource
import file.FileResource
import java.io.File
import java.io.IOException
import java.io.InputStream
import resource.SimpleResource
import svgdom.SvgBox
import svgdom.SvgDocument
import svgdom.SvgLength
import svgdom.SvgParseException
import util.Resource

/**
 * Resource decoder whose [kind] selects the source: 0 parses an SVG stream, 1 wraps a bitmap,
 * 2 wraps a drawable and any other value wraps a file.
 */
class SourceDecoder(
    val kind: Int
) : ResourceDecoder<Any?, Any> {

    // Every source is accepted; parse errors surface when decoding.
    override fun handles(source: Any?, options: ErrorCollector): Boolean {
        return true
    }

    @Throws(IOException::class)
    override fun decode(
        source: Any?,
        width: Int,
        height: Int,
        options: ErrorCollector
    ): Resource<Any>? {
        when (kind) {
            0 -> {
                val stream = source as InputStream
                try {
                    val image = SvgDocument.fromStream(stream)
                    // Per SVG rules, a document sized 10 by 20 with no view box gets the box (0,
                    // 0, 10, 20), so the drawing scales to the size set below instead of being
                    // clipped.
                    if (image.documentViewBox() == null) {
                        // Without a view box, use the document's own size
                        val imageWidth = image.documentWidth()
                        val imageHeight = image.documentHeight()
                        val root = image.root ?: throw IllegalArgumentException("SVG document is empty")
                        root.viewBox = SvgBox(0f, 0f, imageWidth, imageHeight)
                    }

                    val root = image.root ?: throw IllegalArgumentException("SVG document is empty")
                    // The requested size replaces the document's own size; for example, decoding
                    // at 100 by 50 sets the root to 100 and 50 units.
                    root.width = SvgLength(width.toFloat())
                    root.height = SvgLength(height.toFloat())

                    return SimpleResource(image)
                } catch (e: SvgParseException) {
                    // Only SvgParseException is wrapped here; the IllegalArgumentException for an
                    // empty document propagates unchanged.
                    throw IOException("Cannot load SVG from stream", e)
                }
            }
            1 -> {
                // A source of another type fails here with ClassCastException; the same holds for
                // the stream and file casts.
                val bitmap = source as Bitmap
                return SimpleResource(bitmap, 1)
            }
            2 -> {
                // A null drawable yields a null resource rather than an error.
                val drawable = source as Drawable?
                return if (drawable != null) DrawableResource(drawable, 0) else null
            }
            else -> {
                // Every kind other than 0, 1 and 2 falls through to this file branch.
                val file = source as File
                return FileResource(file)
            }
        }
    }
}
