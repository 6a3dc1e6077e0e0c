/*
 * Wires SVG handling into the image-loading registry at startup. It passes SvgDocument-to-Drawable
 * and SvgDocument-to-Bitmap transcoders, adds an SvgResourceDecoder to the loader registry's
 * factories, and passes a kind-0 SourceDecoder that maps InputStreams to SvgDocuments.
 */
package svg2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.history.platform.FragmentNavigator
import com.bumptech.glide.c_2
import com.bumptech.glide.l_2
import handlers.BitmapTranscoder
import java.io.InputStream
import loader.LoaderRegistry
import svgdom.SvgDocument
import transcode.SvgDrawableTranscoder

/**
 * Glide module that registers the SVG transcoders, the SVG loader entry and the stream decoder.
 */
class SvgGlideModule : FragmentNavigator() {

    override fun registerComponents(context: Context, glide: c_2, registry: l_2) {
        registry.m(
            SvgDocument::class.java, Drawable::class.java,
            SvgDrawableTranscoder(context)
        )
        registry.m(SvgDocument::class.java, Bitmap::class.java, BitmapTranscoder(23))

        val svgDecoder = SvgResourceDecoder(0)
        val loaderRegistry = registry.a as LoaderRegistry
        // The factory is added and the cache is cleared under one lock on the registry, so code
        // synchronized on it never sees only one of the two changes.
        synchronized (loaderRegistry) {
            loaderRegistry.factories.add(svgDecoder)
            loaderRegistry.cache.entries.clear()
        }
        // With kind 0, SourceDecoder parses each stream as SVG.
        registry.e("legacy_append", InputStream::class.java, SvgDocument::class.java, SourceDecoder(0))
    }
}
