/*
 * Groups stateless helpers in a companion object: Russian plural wording for watcher counts,
 * localised date labels, launchers for store and settings screens, view visibility, dialog text
 * filling, dependency-provider builders, API-to-model mapping and a binary mesh-box parser. Dates
 * flow from formatRelativeDate to formatFullDate to formatWithPattern, which tokenizes the
 * pattern, maps each token to a regex fragment, then formats with DateTimeFormatter and
 * capitalises the first letter. Mesh data flows from parseBoxes20, which checks the header,
 * optionally inflates the payload and walks the inner boxes, into readSpatialSet for each "mesh"
 * box, which decodes zigzag delta indices through a bit reader. The helpers keep no shared state;
 * the outer class leaves its abstract members to subclasses.
 */
package app.common.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.view.Display
import android.view.View
import android.widget.TextView
import com.ru.notifications.vk.core.model.grouphistory.GroupIsClosedModel
import com.ru.notifications.vk.core.model.target.TargetLastSeenModel
import org.koin.core.context.GlobalContext as KoinHolder
import f3.SpatialPoint
import io.ktor.utils.io.core.Buffer as BufferReader
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toLocalDateTime
import j3.BitReader
import app.serializers.TargetLastSeenDatabaseModel
import app.time.OptionsFirst
import k2.SpatialSet
import kotlinx.datetime.LocalDate as HistoryDate
import kotlinx.datetime.Instant as Moment
import kotlinx.datetime.TimeZone as ZoneHolder
import com.afollestad.materialdialogs.MaterialDialog as TextSource
import com.afollestad.materialdialogs.utils.MDUtil as DialogUtils
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.kodein.type.TypeToken
import p1.ChannelMapper
import p1.ParsableBytes
import installations.Provider
import app.binding3.ArgumentInstanceFactory
import app.binding3.ContextualInstanceFactory
import app.binding3.ScopeHolder
import org.koin.core.Koin as KoinApp
import io.ktor.util.StringValues as GarvaToContinuation
import app.common.callback.a_2
import java.io.EOFException
import java.io.PrintWriter
import java.io.StringWriter
import java.time.Clock
import java.util.regex.Pattern
import java.util.zip.Inflater
import kotlin.math.ceil
import kotlin.math.ln

/**
 * Abstract base whose companion holds the helpers, so they are called through the class name;
 * instances only carry the abstract members declared at the end.
 */
public abstract class AppUtils {

    public companion object {

        /** Строит таблицу «символ -> последний индекс» (результат не используется). */
        public fun buildCharIndexTable(s: String) {
            // Entries start at -1 so characters that never occur are distinguishable from index 0.
            val table = IntArray(256)
            for (i in 0 until 256) {
                table[i] = -1
            }
            val len = s.length
            for (i in 0 until len) {
                // Characters with codes of 256 or more are skipped, and later occurrences
                // overwrite earlier ones, so for "abca" the entry for 'a' ends as 3.
                if (s[i].code < 256) table[s[i].code] = i
            }
        }

        /**
         * Добавляет [exception] к подавленным исключениям этого исключения;
         * на старых версиях API — через рефлексию.
         */
        public fun Throwable.addSuppressedException(exception: Throwable) {
            // Throwable.addSuppressed throws IllegalArgumentException when given the receiver
            // itself, so self-suppression is skipped here.
            if (this !== exception) {
                val sdk: Int? = Build.VERSION.SDK_INT
                if (sdk != null && sdk < 19) {
                    Throwable::class.java.getMethod("addSuppressed", Throwable::class.java).invoke(this, exception)
                    // else, ignore.
                } else {
                    // On API level >= 19, exceptions were updated to support suppressed
                    // exceptions.
                    addSuppressed(exception)
                }
            }
        }

        /**
         * The branch order encodes Russian plural rules: the 5..20 test on the last two digits
         * runs first so 11..14 take the genitive plural, e.g. 12 -> "12 наблюдателей", 21 -> "21
         * наблюдатель", 23 -> "23 наблюдателя", 100 -> "100 наблюдателей". Negative counts give
         * negative remainders and fall through to the else branch.
         */
        public fun formatWatcherCount(count: Int): String {
            return when {
                count % 100 in 5..20 -> "${count} наблюдателей"
                count % 10 == 0 -> "${count} наблюдателей"
                count % 10 == 1 -> "${count} наблюдатель"
                count % 10 in 2..4 -> "${count} наблюдателя"
                else -> "${count} наблюдателей"
            }
        }

        /**
         * Same rules as the Int overload; remainders are compared with Long literals for the
         * equality checks, while the range checks accept the Long remainder directly.
         */
        public fun formatWatcherCount(count: Long): String {
            return when {
                count % 100 in 5..20 -> "$count наблюдателей"
                count % 10 == 0L -> "$count наблюдателей"
                count % 10 == 1L -> "$count наблюдатель"
                count % 10 in 2..4 -> "$count наблюдателя"
                else -> "$count наблюдателей"
            }
        }

        /**
         * Проверяет, поддерживает ли основной дисплей HDR типа Dolby Vision.
         */
        public fun supportsHdr(context: Context): Boolean {
            // A missing display service or default display yields false instead of an exception.
            val display = ((context.getSystemService(Context.DISPLAY_SERVICE)
                    as DisplayManager?))?.getDisplay(Display.DEFAULT_DISPLAY) ?: return false
            // isHdr is checked first; only when it is true are the capabilities inspected for the
            // Dolby Vision type specifically, so a display with only other HDR types returns
            // false.
            if (!display.isHdr) {
                return false
            }
            val hdrCapabilities = display.hdrCapabilities ?: return false
            val supportedTypes = hdrCapabilities.supportedHdrTypes
            for (type in supportedTypes) {
                if (type == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                    return true
                }
            }
            return false
        }

        public fun forEachEntry(
            map: GarvaToContinuation,
            function: (key: String, values: List<String>) -> Unit,
        ) {
            // Each key is passed once together with its complete list of values, not once per
            // value.
            for (entry in map.entries()) {
                function(entry.key, entry.value)
            }
        }

        public fun getKoinApp(): KoinApp {
            // Fails fast with IllegalStateException when Koin has not been started, instead of
            // returning null to callers.
            return KoinHolder.getOrNull() ?: throw IllegalStateException(
                "KoinApplication has not been started"
            )
        }

        public fun createKodeinProvider(
            provider: Provider,
            type: TypeToken<*>,
        ): Provider {
            // Uses ScopeHolder as the scope for the new provider, unlike the overload below, which
            // keeps the scope of the provider it wraps.
            return Provider(ScopeHolder, ContextualInstanceFactory(provider, type))
        }

        public fun createKodeinProvider(
            provider: Provider,
            type: TypeToken<*>,
            argType: TypeToken<*>,
            creator: a_2,
        ): Provider {
            // Keeps provider.scope and wraps the provider with the argument type and creator in an
            // ArgumentInstanceFactory.
            return Provider(provider.scope, ArgumentInstanceFactory(provider, type, argType, creator))
        }

        public inline fun showView(view: View) {
            view.visibility = View.VISIBLE
        }

        public fun hideView(view: View) {
            // GONE also removes the view from layout, so neighbouring views reclaim its space; the
            // counterpart above restores it with VISIBLE.
            view.visibility = View.GONE
        }

        public fun formatFullDate(date: HistoryDate): String = formatWithPattern(date, "EEEE, d MMMM")

        public fun formatRelativeDate(date: HistoryDate): String {
            // The current instant is taken in UTC and converted to the system default zone, so
            // "today" is the local calendar date.
            val now: Moment = Clock.systemUTC().instant().toKotlinInstant()
            val todayHs = now.toLocalDateTime(ZoneHolder.currentSystemDefault()).date

            // Positive means the date lies in the future, e.g. one day after today gives 1 and the
            // "(Завтра)" suffix.
            val diffDays = date.toEpochDays() - todayHs.toEpochDays()

            return when {
                diffDays == -1 -> formatFullDate(date) + " (Вчера)"
                diffDays == 0  -> formatFullDate(date) + " (Сегодня)"
                diffDays == 1  -> formatFullDate(date) + " (Завтра)"
                // Dates more than a day away within the current year omit the year; any other year
                // gets the "yyyy" pattern.
                date.year == todayHs.year -> {
                    formatFullDate(date)
                }
                else      -> formatWithPattern(date, "EEEE, d MMMM yyyy")
            }
        }

        private fun formatWithPattern(date: HistoryDate, pattern: String): String {
            val day = date.toJavaLocalDate()

            // The default locale decides the language of weekday and month names.
            val locale = Locale.getDefault()

            val result = tokenize(pattern).map { token -> patternPart(token) }.joinToString("")

            // Регулярное выражение для разбора строится, но не используется
            Pattern.compile("^$result$")

            val formatted = DateTimeFormatter.ofPattern(pattern, locale).format(day)

            // The first character is upper-cased so a lower-case weekday name from the locale,
            // such as "понедельник", starts with a capital; an empty result is returned unchanged.
            val formattedLuc =
                if (formatted.isNotEmpty()) formatted.substring(0,
                    1).uppercase() + formatted.substring(1) else formatted
            return formattedLuc
        }

        /**
         * Splits a date pattern into runs of one repeated character, quoted literals and the
         * special "do" token, e.g. "EEEE, d MMMM" -> ["EEEE", ",", " ", "d", " ", "MMMM"].
         */
        private fun tokenize(pattern: String): List<String> {
            val tokens = ArrayList<String>()
            var pos = 0

            while (pos < pattern.length) {
                val startPos = pos

                // A quoted literal runs to the closing quote, or to the end of the pattern if none
                // follows, and keeps its quotes in the token.
                if (pattern[pos] == '\'') {
                    pos++
                    while (pos < pattern.length && pattern[pos] != '\'') {
                        pos++
                    }
                    pos = minOf(pos + 1, pattern.length)
                    tokens.add(pattern.substring(startPos, pos))
                } else {
                    // "do" is tested before run grouping, so it becomes one token even though 'd'
                    // and 'o' differ; "dd" does not start with "do" and stays a normal run.
                    if (pattern.startsWith("do", pos)) {
                        pos += 2
                        tokens.add("do")
                        continue
                    }

                    val char = pattern[pos]
                    // Consumes every following copy of the same character, so "MMMM" becomes a
                    // single token.
                    while (pos < pattern.length && pattern[pos] == char) {
                        pos++
                    }

                    tokens.add(pattern.substring(startPos, pos))
                }
            }

            return tokens
        }

        /**
         * Maps each token to a capturing regex fragment; digit widths follow the token length,
         * e.g. "dd" -> two digits, "d" -> one or two, and any unknown token is matched literally
         * through Pattern.quote, e.g. "," -> "(\Q,\E)".
         */
        private fun patternPart(token: String): String = when (token) {
            "SSSS" -> "(\\d{4})"
            "SSSSS" -> "(\\d{5})"
            "SSSSSS" -> "(\\d{6})"
            "SSSSSSS" -> "(\\d{7})"
            "SSSSSSSS" -> "(\\d{8})"
            "SSSSSSSSS" -> "(\\d{9})"
            "S" -> "(\\d{1,9})"
            "SS" -> "(\\d{2})"
            "SSS" -> "(\\d{3})"
            "ss" -> "(\\d{2})"
            "s" -> "(\\d{1,2})"
            "m" -> "(\\d{1,2})"
            "mm" -> "(\\d{2})"
            "MM" -> "(\\d{2})"
            "M" -> "(\\d{1,5})"
            "kk" -> "(\\d{2})"
            "k" -> "(\\d{1,2})"
            "KK" -> "(\\d{2})"
            "K" -> "(\\d{1,2})"
            "hh" -> "(\\d{2})"
            "h" -> "(\\d{1,2})"
            "HH" -> "(\\d{2})"
            "H" -> "(\\d{1,2})"
            "dd" -> "(\\d{2})"
            "d" -> "(\\d{1,2})"
            "do" -> "(\\d{1,2}\\w+)"
            "yyyy" -> "(\\d{4})"
            "YYYY" -> "(\\d{4})"
            "yyy" -> "(\\d{3})"
            "yy" -> "(\\d{2})"
            "y" -> "(\\d{1,5})"
            "E" -> "(\\w+)"
            "EE" -> "(\\w+)"
            "EEE" -> "(\\w+)"
            "EEEE" -> "(\\w+)"
            "EEEEE" -> "(\\w+)"
            "EEEEEE" -> "(\\w+)"
            "MMM" -> "(\\w+)"
            "MMMM" -> "(\\w+)"
            "MMMMM" -> "(\\w+)"
            "a" -> "(\\w+)"
            "z" -> "([\\w\\s\\-\\+:]+)"
            "zzz" -> "([\\w\\s\\-\\+:]+)"
            " " -> "(\\s+)"
            "X" -> "([\\w:\\+\\-]+)"
            "XX" -> "([\\w:\\+\\-]+)"
            "XXX" -> "([\\w:\\+\\-]+)"
            "x" -> "([\\w:\\+\\-]+)"
            "xx" -> "([\\w:\\+\\-]+)"
            "xxx" -> "([\\w:\\+\\-]+)"
            "Z" -> "([\\w:\\+\\-]+)"
            else -> if (token.startsWith("'"))
                "(" + Pattern.quote(token.substring(
                    1,
                    token.length - 1)) + ")"
            else
                "(" + Pattern.quote(token) + ")"
        }

        /**
         * Maps the one-letter API codes "o", "c" and "p" to OPENED, CLOSED and PRIVATE; any other
         * value, including an empty string, throws.
         */
        public fun toGroupIsClosedModel(value: String): GroupIsClosedModel {
            if (value == "o") {
                return GroupIsClosedModel.OPENED
            }
            if (value == "c") {
                return GroupIsClosedModel.CLOSED
            }
            if (value != "p") {
                throw Throwable("Unexpected GroupIsClosedApiModel.value = $value")
            }
            return GroupIsClosedModel.PRIVATE
        }

        public fun toDatabaseModel(model: TargetLastSeenModel): TargetLastSeenDatabaseModel {
            // The string chosen depends on the declaration order of the platform enum, so
            // reordering its constants changes the values written to the database.
            val platform = when (model.platform.ordinal) {
                0 -> "unknown"
                1 -> "web_mobile"
                2 -> "iphone"
                3 -> "ipad"
                4 -> "android"
                5 -> "windows_phone"
                6 -> "windows"
                7 -> "web"
                8 -> "invisible"
                else -> throw NoWhenBranchMatchedException()
            }
            return TargetLastSeenDatabaseModel(platform, model.time)
        }

        /**
         * Tries the store app through the market scheme first and falls back to the web page on
         * ActivityNotFoundException; a failure of the fallback is not caught and propagates to the
         * caller.
         */
        public fun openAppInMarket(context: Context) {
            try {
                context.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + context.packageName)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                    )
                )
            }
        }

        public fun openSystemSettings(context: Context) {
            try {
                val intent = Intent("android.settings.SETTINGS")
                // FLAG_ACTIVITY_NEW_TASK lets the call work from a non-Activity context; the other
                // two flags keep the settings screen out of the back stack and the recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // настройки недоступны
            }
        }

        /**
         * Returns true once a settings activity was started and false when
         * ActivityNotFoundException was swallowed.
         */
        public fun openNotificationSettings(context: Context): Boolean {
            var opened = false
            try {
                // From API 26 the per-app notification screen is opened with the package passed as
                // an extra; older versions open the app details screen through a "package:" URI
                // instead.
                if (Build.VERSION.SDK_INT >= 26) {
                    val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    context.startActivity(intent)
                    return true
                } else {
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.fromParts("package", context.packageName, null)
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    context.startActivity(intent)
                    opened = true
                }
            } catch (e: ActivityNotFoundException) {
                // экран настроек недоступен
            }
            return opened
        }

        public fun TextSource.populateText(
            textView: TextView,
            textRes: Int?,
            text: CharSequence?,
            fallback: Int = 0,
            typeface: Typeface?,
            textColor: Int? = null,
        ) {
            // Explicit text wins over the resource id; the resource is resolved against the
            // dialog's windowContext, with fallback used as the alternative resource.
            val value = text ?: DialogUtils.resolveString(windowContext, textRes, fallback)
            if (value != null) {
                (textView.parent as View).visibility = View.VISIBLE
                textView.visibility = View.VISIBLE
                textView.text = value
                if (typeface != null) {
                    textView.typeface = typeface
                }
                with(DialogUtils) { textView.maybeSetTextColor(windowContext, textColor) }
                return
            }
            // With no text from either source only the text view is hidden; its parent keeps its
            // current visibility.
            textView.visibility = View.GONE
        }

        public fun readFully(reader: BufferReader, destination: ByteArray, offset: Int, length: Int) {
            val buffer = reader.memory.buffer
            val readPosition = reader.readPosition
            // Available bytes are writePosition minus readPosition, e.g. readPosition 10,
            // writePosition 14 and length 5 leave 4 bytes and throw EOFException.
            if (reader.writePosition - readPosition < length) {
                throw EOFException("Not enough bytes to read a byte array of size $length.")
            }
            if (buffer.hasArray() && !buffer.isReadOnly) {
                // The array path adds arrayOffset because the backing array may start before the
                // buffer's first byte.
                System.arraycopy(buffer.array(), buffer.arrayOffset() + readPosition, destination, offset, length)
            } else {
                // A duplicate is read so the position of the shared buffer is left untouched.
                buffer.duplicate().apply { position(readPosition) }.get(destination, offset, length)
            }
            // Advances the reader only after the copy succeeded, so a failed copy leaves it
            // unchanged.
            reader.discardExact(length)
        }

        public fun Throwable.stackTraceToString(): String {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            printStackTrace(pw)
            // Flushing before toString ensures everything written by the PrintWriter reaches the
            // StringWriter.
            pw.flush()
            return sw.toString()
        }

        /**
         * Returns null for any unsupported header, type, inflate failure or malformed box, and an
         * empty list when the payload holds no "mesh" boxes.
         */
        fun parseBoxes20(p: ParsableBytes): ArrayList<SpatialSet>? {
            if (p.readUnsignedByte() != 0) return null
            p.skipBytes(7)

            val boxType = p.readInt()
            var payload: ParsableBytes = if (boxType == 0x64666c38) { // "dfl8": сжатые данные
                val decompressed = ParsableBytes()
                // The true argument selects raw deflate without a zlib header; end() in finally
                // releases the inflater's native memory even when inflating throws.
                val inflater = Inflater(true)
                val ok = try {
                    ChannelMapper.inflate(p, decompressed, inflater)
                } finally {
                    inflater.end()
                }
                if (!ok) return null
                decompressed
            } else if (boxType == 0x72617720) { // "raw "
                p
            } else {
                return null
            }

            val results = ArrayList<SpatialSet>()

            // Parse inner boxes
            var boxStart = payload.position
            val boxEnd = payload.limit

            while (boxStart < boxEnd) {
                val boxSize = payload.readInt()
                // The size counts from the start of the box, including its size and type fields,
                // e.g. boxStart 0 and size 40 give nextBoxStart 40, which fails if boxEnd is 32.
                val nextBoxStart = boxStart + boxSize

                // Validate box size (also catches overflow)
                if (nextBoxStart <= boxStart || nextBoxStart > boxEnd) return null

                // Any type other than "mesh" is read only to be skipped.
                val subType = payload.readInt()

                // "mesh": parse the rest of the box
                if (subType == 0x6d657368) {
                    val s = readSpatialSet(payload) ?: return null
                    results += s
                }

                // Skip to the end of this box
                payload.setPosition(nextBoxStart)
                boxStart = nextBoxStart
            }

            return results
        }

        private fun readSpatialSet(input: ParsableBytes): SpatialSet? {
            // Vertex floats are stored as raw IEEE bit patterns in 32-bit ints; counts above 10000
            // are rejected before allocating.
            val vertexCount = input.readInt()
            if (vertexCount < 0 || vertexCount > 10000) return null
            val vertices = FloatArray(vertexCount)
            for (i in 0 until vertexCount) {
                vertices[i] = java.lang.Float.intBitsToFloat(input.readInt())
            }
            val coordCount = input.readInt()
            if (coordCount < 0 || coordCount > 32000) return null

            val log2 = ln(2.0)
            // Bits per index are ceil(log2(vertexCount * 2)), leaving room for the zigzag sign
            // bit, e.g. 100 vertices give log2(200) ≈ 7.64 -> 8 bits.
            val vertexIndexBits = ceil(ln(vertexCount * 2.0) / log2).toInt()
            val data = input.data
            val reader = BitReader(data, data.size)
            // The bit reader starts at the byte where the plain integer reads stopped, converted
            // to a bit offset.
            reader.setPosition(input.position * 8)

            // Индексы закодированы zigzag-дельтами относительно предыдущего значения
            val coords = FloatArray(coordCount * 5)
            val lastIndices = IntArray(5)
            var coordIndex = 0
            for (i in 0 until coordCount) {
                for (j in 0 until 5) {
                    val encoded = reader.readBits(vertexIndexBits)
                    // Zigzag decoding maps 0, 1, 2, 3 to 0, -1, 1, -2, and each of the five
                    // columns keeps its own running index in lastIndices.
                    val index = ((encoded shr 1) xor -(encoded and 1)) + lastIndices[j]
                    if (index >= vertexCount || index < 0) return null
                    // Each coordinate row holds five floats, which the sub-mesh loop later splits
                    // into three position values and two texture values.
                    coords[coordIndex] = vertices[index]
                    lastIndices[j] = index
                    coordIndex++
                }
            }

            // Выравнивание по границе байта
            reader.setPosition((reader.getPosition() + 7) and 7.inv())
            val subMeshCount = reader.readBits(32)
            // Каждый подмеш занимает не меньше 48 бит заголовка
            val remainingBits = data.size.toLong() * 8 - reader.getPosition()
            // Each sub-mesh header needs at least 48 bits (8 + 8 + 32), so a count larger than the
            // remaining bits allow is rejected before the array is allocated.
            if (subMeshCount < 0 || subMeshCount.toLong() * 48 > remainingBits) return null
            val subMeshes = arrayOfNulls<SpatialPoint>(subMeshCount)
            for (i in 0 until subMeshCount) {
                val textureId = reader.readBits(8)
                val drawMode = reader.readBits(8)
                val count = reader.readBits(32)
                if (count < 0 || count > 128000) return null
                // Index width is derived from coordCount exactly as the vertex index width is from
                // vertexCount.
                val coordIndexBits = ceil(ln(coordCount * 2.0) / log2).toInt()
                val vertexData = FloatArray(count * 3)
                val uvData = FloatArray(count * 2)
                // The running index restarts at 0 for each sub-mesh, and deltas accumulate across
                // its k entries.
                var index = 0
                for (k in 0 until count) {
                    val encoded = reader.readBits(coordIndexBits)
                    index += (encoded shr 1) xor -(encoded and 1)
                    if (index < 0 || index >= coordCount) return null
                    val vertexOffset = k * 3
                    // Row k of the output copies coordinate row index: the first three floats go
                    // to vertexData and the last two to uvData.
                    val coordOffset = index * 5
                    vertexData[vertexOffset] = coords[coordOffset]
                    vertexData[vertexOffset + 1] = coords[coordOffset + 1]
                    vertexData[vertexOffset + 2] = coords[coordOffset + 2]
                    val uvOffset = k * 2
                    uvData[uvOffset] = coords[coordOffset + 3]
                    uvData[uvOffset + 1] = coords[coordOffset + 4]
                }
                // Argument order is textureId, positions, texture coordinates and then drawMode,
                // not the order in which they were read.
                subMeshes[i] = SpatialPoint(textureId, vertexData, uvData, drawMode)
            }
            return SpatialSet(subMeshes)
        }
    }

    public abstract fun isActive(): Boolean
    public abstract fun reset()
    public abstract fun setCount(count: Int)
    public abstract fun setFlag(flag: Boolean)
    /**
     * The default body does nothing, so subclasses override it only when they need to react to the
     * flag.
     */
    public open fun onChanged(flag: Boolean) {
    }
}
