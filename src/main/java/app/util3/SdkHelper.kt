/*
 * Gathers many unrelated callback and factory interfaces into one open class whose instance
 * methods mostly give fixed answers or do nothing: an empty chunk iterator, a subtitle factory
 * that supports no format, a reader that is always ready, and factories that pass their arguments
 * on to Glide, Firebase and the framework SQLite helper. The companion object holds static helpers
 * that need no instance: parsing a one-dt JSON payload, decoding base64 and hex into okio
 * ByteStrings, choosing fallbacks and retry delays for media load errors, HTTP header and body
 * helpers, and showing a login dialog. Instances hold no state; the only shared state is the
 * nullable static instance field.
 */
package app.util3

import actions.ActionHandler
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.media3.common.C
import androidx.media3.common.Format
import app.dispatch.ActionHistorySyncCoroutine
import auth.UserAuthorizationSource
import bitmap.BitmapCallback
import okio.ByteString
import okio.ByteString.Companion.toByteString
import bytes.ByteUtils
import chunk.ChunkIterator
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentFactory
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as OpenHelperConfiguration
import core.FormatHolder
import datasource.CleartextNotPermittedException
import datasource.DataSourceException
import datasource.InvalidResponseCodeException
import decoder.DecoderInputBuffer
import errors.ErrorReporter
import errors.ErrorType
import events.EventCallback
import fallback.FallbackOptions
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import hex.HexCodec
import okhttp3.Response
import com.bumptech.glide.RequestManager as AppRequestManager
import com.google.firebase.components.ComponentContainer
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.min
import loading.FallbackSelection
import loading.UnexpectedLoaderException
import logging.SdkLog
import login.LoginDialogFragment
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory as ErrorCollector
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerTreeNode
import onedt.OneDtInfo
import org.json.JSONObject
import parsing.ParserException
import settings.SdkConfig
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as OpenHelperFactory
import stream.UserDetailsFetchContinuation
import subtitles.SubtitleParser
import subtitles.TimeSource
import text.FormattedText
import tracking.TrackingContext
import com.bumptech.glide.request.transition.Transition

open class SdkHelper() : TrackingContext, ErrorCollector, UserDetailsFetchContinuation, ChunkIterator,
    ComponentFactory<Any?>, TimeSource, OpenHelperFactory, BitmapCallback, UserAuthorizationSource,
    EventCallback, ActionHandler {

    constructor(config: SdkConfig) : this() {
        val name = SdkConfig.name
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    /**
     * Ignores the bundle and only writes a debug line, and only when the Crashlytics tag is
     * loggable at level 3.
     */
    override fun logEvent(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    /**
     * Builds a new Glide RequestManager from the four arguments exactly as given.
     */
    override fun build(glide: Glide, lifecycle: Lifecycle, treeNode: RequestManagerTreeNode, context: Context): RequestManager =
        AppRequestManager(glide, lifecycle, treeNode, context)

    /**
     * Identity conversion: any input, for example 1500, comes back unchanged.
     */
    override fun convert(value: Long): Long = value

    /**
     * Returns 1 whatever the format is.
     */
    override fun getCueReplacementBehavior(format: Format): Int = 1

    /**
     * next() always returns false, so the iterator has no current chunk and both time getters
     * throw.
     */
    override fun getChunkStartTimeUs(): Long = throw NoSuchElementException()

    override fun create(container: ComponentContainer): Any? =
        AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    override fun getChunkEndTimeUs(): Long = throw NoSuchElementException()

    /**
     * Marks the buffer with flag 4 and returns -4 without reading from formatHolder.
     */
    override fun readData(formatHolder: FormatHolder, buffer: DecoderInputBuffer, readFlags: Int): Int {
        buffer.flags = 4
        return -4
    }

    override fun accept(value: Any?) {
    }

    /**
     * Always ready, and maybeThrowError never throws, so callers never wait on this reader.
     */
    override fun isReady(): Boolean = true

    /**
     * Agrees with supportsFormat returning false: any format that gets this far is rejected.
     */
    override fun createParser(format: Format): SubtitleParser =
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")

    override fun onBitmapReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
    }

    override fun supportsFormat(format: Format): Boolean = false

    override fun maybeThrowError() {
    }

    override fun next(): Boolean = false

    // The framework helper itself is internal to androidx.sqlite; its public factory makes it from the
    // same configuration (context, name, callback, useNoBackupDirectory).
    override fun create(configuration: OpenHelperConfiguration): OpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)

    /**
     * Maps 7 to 6 and every other code to 3, so 0 and 8 both give 3.
     */
    fun mapStatusCode(code: Int): Int =
        if (code == 7) 6 else {3}

    /**
     * Skips nothing and reports 0 whatever count is asked for.
     */
    override fun skipData(count: Long): Int = 0

    /**
     * Throws NameNotFoundException for a package that is not installed; the returned array may be
     * null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? =
        manager.getPackageInfo(packageName, 64).signatures

    override fun clear() {
    }

    /**
     * Plain type test, so null gives false.
     */
    fun isFormattedText(sequence: CharSequence?): Boolean = sequence is FormattedText

    companion object {
        /**
         * Shared static slot exposed to Java as a field; it starts null.
         */
        @JvmField
        var instance: SdkHelper? = null

        /**
         * Returns OneDtInfo("", -1) on every failure path, so callers always get a value and never
         * a null.
         */
        @JvmStatic
        fun parseOneDt(cashbackResponseJson: String?): OneDtInfo {

            val defaultOneDt = OneDtInfo("", -1L)

            // Null and "" both take this early return.
            if (TextUtils.isEmpty(cashbackResponseJson)) {
                SdkLog.log("%s : empty one dt", "OneDTParser")

                return defaultOneDt
            }

            try {
                val jsonObject = JSONObject(cashbackResponseJson)

                val data = jsonObject.optJSONObject("data")

                // Example: {"data":{"propertyName":"OneDtId","propertyValue":"x","refreshTime":5}}
                // matches regardless of case and gives OneDtInfo("x", 5). A missing data object or
                // another property name falls through to the default without being reported.
                if (data != null && "onedtid".equals(data.optString("propertyName", ""), ignoreCase = true)) {

                    val propertyValue = data.optString("propertyValue", "")
                    val refreshTime = data.optLong("refreshTime", -1L)

                    return OneDtInfo(propertyValue, refreshTime)
                }
            } catch (e: Exception) {
                // Only a JSON parsing exception reaches this point; it is reported and logged
                // before the default is returned.
                ErrorReporter.report(ErrorType.ONE_DT_PARSE_ERROR, e)

                SdkLog.log("%s : failed parse one dt", "OneDTParser")

            }

            return defaultOneDt
        }

        /**
         * Null stays null and a response without a body is returned as it is; otherwise a copy is
         * rebuilt with the body cleared.
         */
        @JvmStatic
        fun withoutBody(response: Response?): Response? {
            var result = response
            if (result?.body != null) {
                val builder = result.newBuilder()
                builder.body(null)
                result = builder.build()
            }
            return result
        }

        /**
         * Accepts both the standard and the URL-safe alphabet and skips whitespace, but returns
         * null for any other character or an impossible length.
         */
        @JvmStatic
        fun decodeBase64(base64String: String): ByteString? {
            var limit = base64String.length
            // Trims trailing padding and whitespace so that the loop below only sees data
            // characters.
            while (limit > 0) {
                val c = base64String[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }

            // The capacity is worked out in Long so that limit * 6 cannot overflow; it can be too
            // large when the input contains whitespace, which the copy at the end trims.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0
            var buffer = 0

            for (i in 0 until limit) {
                val c = base64String[i]

                // Each character yields a 6-bit value: 'A' gives 0, 'a' gives 26, '0' gives 52.
                val bits = when (c) {
                    in 'A'..'Z' -> c.code - 'A'.code

                    in 'a'..'z' -> c.code - 'a'.code + 26

                    in '0'..'9' -> c.code - '0'.code + 52

                    '+', '-' -> 0x3e

                    '/', '_' -> 0x3f

                    '\n', '\r', ' ', '\t' -> continue

                    else -> return null
                }

                // Every fourth character completes 24 bits in the low part of buffer, which become
                // three bytes.
                buffer = (buffer shl 6) or bits
                if (++inCount % 4 == 0) {
                    out[outCount++] = (buffer shr 16).toByte()
                    out[outCount++] = (buffer shr 8).toByte()
                    out[outCount++] = buffer.toByte()
                }
            }

            // The leftover characters decide the tail: 1 char (6 bits) cannot form a byte, 2 chars
            // (12 bits) give one byte, 3 chars (18 bits) give two.
            when (inCount % 4) {
                1 -> return null
                2 -> {
                    // Example: "TQ==" trims to "TQ", so buffer = 19*64+16 = 1232; shifting left 12
                    // and then right 16 gives 77, a single byte 'M'.
                    out[outCount++] = (buffer shl 12 shr 16).toByte()
                }
                3 -> {
                    // Example: "TWE=" gives buffer 79236; shifted left 6 it is 5071104, and the
                    // next two bytes come out as 77 and 97, "Ma".
                    buffer = buffer shl 6
                    out[outCount++] = (buffer shr 16).toByte()
                    out[outCount++] = (buffer shr 8).toByte()
                }
            }

            // Copies only when fewer bytes were written than allocated.
            return if (outCount == out.size) out.toByteString() else out.copyOf(outCount).toByteString()
        }

        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            // An odd length throws IllegalArgumentException; an empty string gives an empty
            // ByteString.
            require(hex.length % 2 == 0) { "Unexpected hex string: " + hex }

            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                val d1 = HexCodec.decode(hex[i * 2])
                val d2 = HexCodec.decode(hex[i * 2 + 1])
                // The first character of each pair is the high nibble, so output byte i comes from
                // characters 2i and 2i+1.
                result[i] = ((d1 shl 4) + d2).toByte()
            }
            return result.toByteString()
        }

        /** Returns a byte string equal to the UTF-8 bytes of `this`. */
        @JvmStatic
        fun String.encodeUtf8(): ByteString {
            // okio keeps the source string in an internal cache field; here utf8() decodes it again
            // when asked.
            val byteString = toByteArray(Charsets.UTF_8).toByteString()
            return byteString
        }

        /**
         * Acts only on InvalidResponseCodeException with one of the listed codes; every other case
         * returns null.
         */
        @JvmStatic
        fun getRetryPolicy(p: FallbackOptions, f: ActionHistorySyncCoroutine): FallbackSelection? {

            if (f.exception is InvalidResponseCodeException) {
                val e = f.exception as InvalidResponseCodeException

                when (e.responseCode) {
                    403,
                    404,
                    410,
                    416,
                    500,
                    503 -> {
                        // Prefers excluding a location (type 1 for 5 minutes, 300000 ms) while
                        // more than one location remains, and only otherwise a track (type 2 for
                        // 60000 ms). Example: 3 locations with 2 excluded leaves 1, so with 4
                        // tracks and 1 excluded the result is (2, 60000).
                        if (p.locationCount - p.excludedLocationCount > 1) {
                            return FallbackSelection(1, 5 * 60 * 1000L)
                        } else if (p.trackCount - p.excludedTrackCount > 1) {
                            return FallbackSelection(2, 60 * 1000L)
                        }
                    }
                }
            }

            return null
        }

        @JvmStatic
        fun getRetryDelayMs(f: ActionHistorySyncCoroutine): Long {
            // The exception must be an IOException or null, otherwise the cast throws.
            val e = f.exception as IOException?

            var cause: Throwable? = e

            // Walks the whole cause chain, so an error of a listed kind wrapped inside another
            // exception still returns C.TIME_UNSET.
            while (cause != null) {
                if (cause is ParserException || cause is FileNotFoundException || cause is CleartextNotPermittedException || cause is UnexpectedLoaderException || (cause is DataSourceException && cause.reason == 2008)) {
                    return C.TIME_UNSET
                }
                cause = cause.cause
            }

            // Linear backoff capped at five seconds: errorCount 1 gives 0, 3 gives 2000, and 10
            // gives 5000.
            return min((f.errorCount - 1) * 1000, 5000).toLong()
        }

        /** Returns false for hop-by-hop headers. */
        @JvmStatic
        fun isEndToEnd(header: String?): Boolean {
            // The comparison ignores case, and null is not equal to any of the names, so null
            // counts as end-to-end and gives true.
            return !"Connection".equals(header, ignoreCase = true) && !"Keep-Alive".equals(header, ignoreCase = true)
                    && !"Proxy-Authenticate".equals(header, ignoreCase = true) && !"Proxy-Authorization".equals(header, ignoreCase = true)
                    && !"TE".equals(header, ignoreCase = true) && !"Trailers".equals(header, ignoreCase = true)
                    && !"Transfer-Encoding".equals(header, ignoreCase = true) && !"Upgrade".equals(header, ignoreCase = true)
        }

        @JvmStatic
        fun toByteString(byteCount: Int, bytes: ByteArray): ByteString {
            var count = byteCount
            // -1234567890 stands for the whole array
            if (count == -1234567890) {
                count = bytes.size
            }
            // Checks that 0..count fits inside the array before copying.
            ByteUtils.checkOffsetAndCount(bytes.size.toLong(), 0, count.toLong())
            // Copies the first count bytes into a new array, so later writes to bytes do not
            // change the result. Example: 5 bytes with count 3 give the first three.
            return bytes.copyOfRange(0, count).toByteString()
        }

        @JvmStatic
        fun showLoginDialog(fragmentManager: FragmentManager, clientId: String, scopes: Set<String>) {
            // The tag "b" guard keeps a second login dialog from opening while one is already
            // attached.
            if (fragmentManager.findFragmentByTag("b") != null) return
            val dialog = LoginDialogFragment()
            // Scopes go in as an array because a Bundle stores a String array, not a Set; the
            // arguments are set before show so the fragment has them when it is created.
            val arguments =
                bundleOf("arg_client_id" to clientId, "arg_scopes" to scopes.toTypedArray(), "arg_clear_cookies" to false)
            dialog.arguments = arguments
            dialog.show(fragmentManager, "b")
        }
    }
}
