/*
 * Puts many media, cache and text-editing callbacks into one class whose only state is `kind`,
 * which picks the branch in setDataSource and createBuffer. The two paths with real work are
 * transcode, which draws a parsed SvgDocument into an ARGB_8888 bitmap wrapped as a
 * BitmapResource, and writeData, which writes the document's string form to a file and returns
 * false on any failure. Most other overrides return constants, pass straight through to
 * MediaCodecList or SystemClock, do nothing, or throw UnsupportedOperationException. The companion
 * holds two standalone helpers: one rebuilds a list by reusing old cache items that match new
 * models, and one deletes the SpanMarker spans around a collapsed cursor.
 */
package svg

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import android.util.Log
import app.ads3.AdResult
import app.dispatch.Dispatcher
import com.bumptech.glide.load.Key as CacheKey
import app.fileio.DataFetcher
import com.bumptech.glide.load.Options as ErrorCollector
import app.fileio.ExtractorOutput
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import cache.CacheItem
import codec.CodecListener
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import decode.Decoder
import android.view.inputmethod.InputConnection as BatchEditor
import extract.Extractor
import handler.Handler
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.security.MessageDigest
import java.util.ArrayList
import listeners.SessionListener
import media.ConstantSeekMap
import media.DeviceMapper
import media.Sample
import media.SeekMap
import media.TrackOutput
import menu.Session
import menu.Subscriber
import models.ClassRef
import models.DetailedItemDiffer
import mux.Muxer
import output.Output
import render.Renderer
import seek.Seeker
import androidx.emoji2.text.EmojiSpan as SpanMarker
import tracking.Tracker
import types.Variance
import ui.binding.BaseViewBindingItem
import util.ObjectPool
import com.bumptech.glide.load.engine.Resource
import vector.RenderMode
import vector.SvgDocument
import vector.SvgRoot
import video.SessionProvider

/**
 * Only setDataSource and createBuffer read kind; every other member behaves the same for any
 * value.
 */
class SvgTranscoder(val kind: Int) : Dispatcher, SessionListener, ResourceTranscoder<Any, Any>, ExtractorOutput, DataFetcher, Tracker, Renderer, CodecListener, Seeker, Decoder, Extractor, DeviceMapper, Continuation<Any, Any?>, Muxer, Subscriber, Handler {

    override fun onSessionClosed(session: Session, allSessionsClosed: Boolean) {}

    override fun release() {}

    override fun build(): Output {
        return Output()
    }

    /**
     * Throws IllegalArgumentException when the document has no root, and ClassCastException if the
     * resource does not hold an SvgDocument.
     */
    override fun transcode(toTranscode: Resource<Any>, options: ErrorCollector): Resource<Any> {
        // Cast the wrapped SvgDocument from the Resource
        val svgDocument = toTranscode.get() as SvgDocument

        val svgRoot: SvgRoot = svgDocument.root
            ?: throw IllegalArgumentException("SVG document is empty")

        // The render mode is set on the root before toPicture, so the recorded picture uses it.
        svgRoot.renderMode = RenderMode.DEFAULT

        // Use the document size, or the view box size where the document size is not positive.
        val width: Int = svgDocument.width()?.toInt()?.takeIf { it > 0 }
            ?: (svgDocument.viewBox().right - svgDocument.viewBox().left).toInt()
        // The size is truncated by toInt before the positive check, so a height of 0.5 falls back
        // too. Example: height null, viewBox top 10 and bottom 110.6 gives 100.
        val height: Int = svgDocument.height()?.toInt()?.takeIf { it > 0 }
            ?: (svgDocument.viewBox().bottom - svgDocument.viewBox().top).toInt()

        // Picture and bitmap share one width and height, so the drawing fills the bitmap exactly;
        // Bitmap.createBitmap throws IllegalArgumentException if either is not positive, which
        // happens when the view box has no positive extent either.
        val picture: Picture = svgDocument.toPicture(width, height)

        val svgDrawable = PictureDrawable(picture)

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // drawPicture replays the recorded commands into the bitmap; the PictureDrawable only
        // wraps that same picture.
        Canvas(bitmap).drawPicture(svgDrawable.picture);

        // A pool that keeps nothing: the bitmap is simply dropped when the resource is recycled.
        return BitmapResource(bitmap, BitmapPoolAdapter()) as Resource<Any>
    }

    override fun createSeekMap(): SeekMap {
        return ConstantSeekMap(-9223372036854775807L)
    }

    override fun getElapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * endTracks, track and setSeekMap all throw UnsupportedOperationException, so any caller that
     * reaches them fails at once.
     */
    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun flush() {}

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    override fun startSeek(position: Long) {}

    /**
     * A failed task is only logged with its exception; null is returned whether or not the task
     * succeeded, so the result does not tell the outcomes apart.
     */
    override fun then(task: Task<Any>): Any? {
        if (!task.isSuccessful) {
            Log.e(
                "FirebaseCrashlytics",
                "Error fetching settings.",
                task.getException()
            )
        }
        return null
    }

    override fun track(trackType: Int, trackId: Int): TrackOutput {
        throw UnsupportedOperationException()
    }

    override fun onVideoSizeChanged(size: SessionProvider) {}

    /**
     * No cached file is offered for any key.
     */
    override fun getCacheFile(key: CacheKey): File? {
        return null
    }

    /**
     * kind 26 expects an AssetFileDescriptor and passes its start offset and length, so only that
     * slice of the file is read; every other kind expects a ParcelFileDescriptor read whole. A
     * source of the other type throws ClassCastException.
     */
    override fun setDataSource(retriever: MediaMetadataRetriever, source: Any?) {
        when (kind) {
            26 -> {
                val afd = source as AssetFileDescriptor
                retriever.setDataSource(
                    afd.fileDescriptor,
                    afd.startOffset,
                    afd.length
                )
            }

            else -> {
                val pfd = source as ParcelFileDescriptor
                retriever.setDataSource(pfd.fileDescriptor)
            }
        }
    }

    override fun setSeekMap(seekMap: SeekMap) {
        throw UnsupportedOperationException()
    }

    override fun onStreamEnd() {}

    override fun reset() {}

    override fun onLoadCompleted(key: CacheKey, result: AdResult) {}

    /**
     * Each call returns a new object, an ArrayList for kind 2 and an ObjectPool for any other
     * kind, so nothing is shared between callers.
     */
    override fun createBuffer(): Any {
        return when (kind) {
            2 -> ArrayList<Any>()
            else -> ObjectPool()
        }
    }

    override fun onMetadata(index: Int, data: Any?) {}

    /**
     * True only for a codec named exactly secure-playback with MIME type video/avc; the
     * capabilities are not consulted.
     */
    override fun supportsSecurePlayback(codecName: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return "secure-playback" == codecName && "video/avc" == mimeType
    }

    /**
     * The index is expected to lie in 0 until getCodecCount(); MediaCodecList throws for any
     * other.
     */
    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    /**
     * The digest is left untouched, so the bytes and value add nothing to it.
     */
    override fun updateDigest(bytes: ByteArray, value: Any?, digest: MessageDigest) {}

    override fun isFormatSupported(name: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    override fun getSampleTimestampUs(input: Sample): Long {
        return -1L
    }

    override fun canUseFormat(session: Session): Boolean {
        return false
    }

    override fun toIterable(value: Any?): Iterable<*> {
        // The value must be a ClassRef and the invoke result an Iterable; if either cast fails,
        // ClassCastException is thrown.
        return Variance.INSTANCE.invoke(value as ClassRef) as Iterable<*>
    }

    /**
     * Any Throwable, including a failed cast or a file that cannot be opened, ends in false
     * instead of propagating.
     */
    override fun writeData(data: Any?, file: File, options: ErrorCollector): Boolean {
        // The data is the Resource that wraps the SvgDocument
        val resource = data as Resource<*>

        try {
            val svgDoc = resource.get() as SvgDocument

            val fos = PrintWriter(FileOutputStream(file))
            // PrintWriter swallows IOExceptions, so checkError flushes and reports whether any
            // write failed; returning from inside use still closes the writer.
            fos.use { it.print(svgDoc.toString()); if (it.checkError()) return false }
            return true
        } catch (e: Throwable) {
            return false
        }
    }

    override fun getEncodeStrategy(options: ErrorCollector): Int {
        return 1;
    }

    companion object {
        @JvmStatic
        fun <A1> matchCacheItems(modelsComparator: DetailedItemDiffer, oldItemList: List<CacheItem>, newModelList: List<A1>, createItem: (A1) -> CacheItem?): ArrayList<Any> {
            val result = ArrayList<Any>()
            val newItemsToAdd = newModelList.map { model ->
                oldItemList.firstOrNull { cacheItem -> modelsComparator.isSameModel((cacheItem as BaseViewBindingItem).payload, model) }
                    ?: createItem.invoke(model)
            }
            result.addAll(newItemsToAdd as Collection<Any>)
            return result
        }

        @JvmStatic
        fun deleteSpanAroundSelection(editor: BatchEditor, editable: Editable?, numLeadingCharactersToDelete: Int, numTrailingCharactersToDelete: Int, deleteByCodePoint: Boolean): Boolean {
            if (editable == null || numLeadingCharactersToDelete < 0 || numTrailingCharactersToDelete < 0) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            var start: Int
            var end: Int
            if (deleteByCodePoint) {
                // Walk back over whole code points; -1 marks an invalid range or a broken surrogate pair
                var numCodePointsToDeleteBeforeCursor = Math.max(numLeadingCharactersToDelete, 0)
                start = -1
                if (selectionStart >= 0 && editable.length >= selectionStart && numCodePointsToDeleteBeforeCursor >= 0) {
                    var index = selectionStart
                    var waitingForHighSurrogate = false
                    // A low surrogate is counted only when its high surrogate comes right before
                    // it; a lone high surrogate or an unpaired low one ends the walk with start
                    // still -1. Example: text a, high, low with cursor 3 and count 1: index 2 sets
                    // waiting, index 1 completes the pair, start becomes 1.
                    while (true) {
                        if (numCodePointsToDeleteBeforeCursor == 0) {
                            start = index
                            break
                        }
                        index--
                        if (index < 0) {
                            // Reaching the text start ends the walk early with start 0, unless a
                            // low surrogate is still waiting for its pair.
                            if (!waitingForHighSurrogate) {
                                start = 0
                            }
                            break
                        }
                        val cAt = editable[index]
                        if (waitingForHighSurrogate) {
                            if (!Character.isHighSurrogate(cAt)) {
                                break
                            }
                            numCodePointsToDeleteBeforeCursor--
                            waitingForHighSurrogate = false
                        } else if (!Character.isSurrogate(cAt)) {
                            numCodePointsToDeleteBeforeCursor--
                        } else if (Character.isHighSurrogate(cAt)) {
                            break
                        } else {
                            waitingForHighSurrogate = true
                        }
                    }
                }
                // Walk forward over whole code points in the same way
                var numCodePointsToDeleteAfterCursor = Math.max(numTrailingCharactersToDelete, 0)
                val length = editable.length
                end = -1
                if (selectionEnd >= 0 && length >= selectionEnd && numCodePointsToDeleteAfterCursor >= 0) {
                    var index = selectionEnd
                    var waitingForLowSurrogate = false
                    // The forward walk mirrors the backward one: a high surrogate advances and
                    // waits for its low surrogate, and a stray low surrogate or an unfinished pair
                    // leaves end at -1.
                    while (true) {
                        if (numCodePointsToDeleteAfterCursor == 0) {
                            end = index
                            break
                        }
                        if (index >= length) {
                            // Running out of text gives end = length, unless the last character
                            // was a high surrogate still waiting.
                            if (!waitingForLowSurrogate) {
                                end = length
                            }
                            break
                        }
                        val cCharAt: Char = editable[index]
                        if (waitingForLowSurrogate) {
                            if (!Character.isLowSurrogate(cCharAt)) {
                                break
                            }
                            numCodePointsToDeleteAfterCursor--
                            index++
                            waitingForLowSurrogate = false
                        } else if (!Character.isSurrogate(cCharAt)) {
                            numCodePointsToDeleteAfterCursor--
                            index++
                        } else if (Character.isLowSurrogate(cCharAt)) {
                            break
                        } else {
                            index++
                            waitingForLowSurrogate = true
                        }
                    }
                }
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // Here the counts are chars, clamped to the text bounds: cursor 5 with 10 leading
                // chars gives start 0.
                start = Math.max(selectionStart - numLeadingCharactersToDelete, 0)
                end = Math.min(selectionEnd + numTrailingCharactersToDelete, editable.length)
            }
            val spans = editable.getSpans(start, end, SpanMarker::class.java)
            // With no SpanMarker span in the range, nothing is deleted and false is returned.
            if (spans == null || spans.isEmpty()) {
                return false
            }
            for (value in spans) {
                val spanStart = editable.getSpanStart(value)
                val spanEnd = editable.getSpanEnd(value)
                // The range only grows, so a span that is only partly inside it is deleted whole.
                // Example: range 4..6 with spans 2..5 and 5..9 widens to 2..9.
                start = Math.min(spanStart, start)
                end = Math.max(spanEnd, end)
            }
            // The merged bounds are clamped to the text again before deleting.
            val max = Math.max(start, 0)
            val min = Math.min(end, editable.length)
            // Between beginBatchEdit and endBatchEdit the editor holds back its state updates, so
            // the deletion is reported as one change.
            editor.beginBatchEdit()
            editable.delete(max, min)
            editor.endBatchEdit()
            return true
        }
    }
}
