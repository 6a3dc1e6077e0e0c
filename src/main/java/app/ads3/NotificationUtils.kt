/*
 * Gathers standalone helpers: exact-range span replacement on styled text, a dependency-injection
 * lookup that resolves one binding for a key, time-of-day formatting, lazy-value construction by
 * thread-safety mode, map-key filtering, bounded buffer reads and directory preparation for files.
 * The binding lookup is the only part with shared state: it reads and fills a concurrent cache
 * held on the container tree, and createProviderWrapper calls it eagerly and wraps the factory it
 * returns. The two file helpers delete a plain file sitting at the directory path and create
 * missing directories before returning a File inside it, without creating that file.
 */
package app.ads3

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.appcompat.app.AppCompatActivity
import app.apimapping.ApiMappers
import app.common.view.AppUtils
import app.lanneria.AccountAccessLostSolroTo
import app.lanneria.AccountAccessRestoredSolroTo
import app.lanneria.AddSolroToApiModel
import app.lanneria.AddHiddenSolroToApiModel
import app.lanneria.BaseEvent
import app.lanneria.DisableSubscriptionSolroToApiModel
import app.lanneria.EnableSubscriptionSolroToApiModel
import app.lanneria.ExpireSubscriptionSolroToApiModel
import app.lanneria.HideSolroToApiModel
import app.lanneria.RemoveSolroToApiModel
import app.lanneria.ShowSolroToApiModel
import app.lanneria.TargetAccessLostSolroToApiModel
import app.lanneria.TargetAccessRestoredHistory
import app.modelmapping.ModelMappers
import app.serializers.StatusAudioDatabaseModel
import app.serializers.TargetDatabaseModel
import app.serializers.TargetSubscriptionStateDatabaseModel
import app.valuemapping.ValueMappers
import com.ru.notifications.vk.core.model.solroto.AccountAccessLostSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AccountAccessRestoredSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AddEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AddHiddenEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.DisableSubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.EnableSubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.ExpireSubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.SolroToItemModel
import com.ru.notifications.vk.core.model.solroto.HideEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.RemoveEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.ShowEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.TargetAccessLostSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.TargetAccessRestoredSolroToItemModel
import com.ru.notifications.vk.core.model.target.TargetDeactivatedModel
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.core.model.target.TargetOnlineModel
import com.ru.notifications.vk.core.model.targetsetting.ActionTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.HeaderTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.SettingTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingModel
import java.io.EOFException
import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.reflect.KCallable
import kotlin.reflect.KParameter
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun SpannableStringBuilder.replaceSpan(span: Any, start:Int, end:Int) {
    // getSpans returns every span of that class overlapping the range, so the start, end and flag
    // checks narrow removal to exact duplicates; a span on 2..5 survives a call for 2..6, and
    // repeated calls on one range do not stack copies.
    getSpans(start, end, span::class.java).forEach { existingSpan ->
        if (getSpanStart(existingSpan) == start &&
            getSpanEnd(existingSpan) == end &&
            getSpanFlags(existingSpan) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) {
            removeSpan(existingSpan)
        }
    }
    // Exclusive-exclusive flags keep text typed at either edge out of the span, and using the same
    // flags here is what lets a later call find and remove this span.
    setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Passes each entry of builder.e() to e0 on the receiver with the value first and the key second,
 * the reverse of the entry's own order.
 */
internal fun yu.l_2.mergeInto(builder: yu.l_2) {
    builder.e().forEach { entry -> e0(entry.value, entry.key) }
}

// Resolves the single factory bound to the key; throws on recursion, on no match or on several matches.
fun s00.g_2.findBindings(key: q00.y4_2, context: Any): (Any?) -> Any? {
    // The casts expect the tree's fields to hold exactly these collection types; any other runtime
    // type throws ClassCastException before any lookup happens.
    val node = b
    val tree = a
    val translators = tree.g as ArrayList<r00.a_2>
    val bindings = tree.f as HashMap<q00.y4_2, Any?>
    // The cache maps a key to a triple of the key it resolved to, its list of definitions and an
    // optional translator; a match always takes only the first definition.
    val cache = tree.d as ConcurrentHashMap<q00.y4_2, Triple<q00.y4_2, List<q00.t5_2>, r00.a_2?>>
    val tag = key.d
    val type = key.c
    val argType = key.b
    val contextType = key.a
    val cached = cache[key]

    // Four sources are tried in order, stopping at the first that answers: the exact cache entry,
    // an entry cached under the any-context, an entry reached through a context translator, and a
    // full scan of the tree filtered by context, argument type, type and tag.
    val found: List<Triple<q00.y4_2, q00.t5_2, r00.a_2?>> = run find@{
        // A cached entry with an empty definition list gives an empty result, which leads to the
        // no-binding error instead of a new scan.
        if (cached != null) {
            val definition = cached.second.getOrNull(0)
            return@find if (definition != null) {
                listOf(Triple(cached.first, definition, cached.third))
            } else {
                emptyList()
            }
        }

        // An entry cached for the "any" context may serve this context too
        val anyType = org.kodein.type.s_2.c
        if (contextType != anyType) {
            val anyContextEntry = cache[q00.y4_2(anyType, argType, type, tag)]
            if (anyContextEntry != null) {
                val translator = anyContextEntry.third
                // The any-context entry is reused only when it has no translator or the context
                // its translator reports via a.a.a() equals this one; it is then stored under the
                // exact key so the next call hits the first branch.
                if (translator == null || translator.a.a.a() == contextType) {
                    cache[key] = anyContextEntry
                    val definition = anyContextEntry.second.getOrNull(0) ?: return@find emptyList()
                    return@find listOf(Triple(anyContextEntry.first, definition, translator))
                }
            }
        }

        // Translators for the any-context come first in the loop because their list is
        // concatenated before the context-specific one.
        val contextTranslators = translators.filter { it.a.a.a() == contextType }
        val anyContextTranslators = translators.filter { it.a.a.a() == org.kodein.type.s_2.c }
        for (translator in anyContextTranslators + contextTranslators) {
            // Only an untranslated entry under the context read via b.b.b() counts, so at most one
            // translation step is applied; a hit is cached under the original key with this
            // translator attached.
            val translated = cache[q00.y4_2(translator.b.b.b(), argType, type, tag)]?.takeIf { it.third == null }
            if (translated != null) {
                cache[key] = translated.copy(third = translator)
                val definition = translated.second.getOrNull(0) ?: return@find emptyList()
                return@find listOf(Triple(translated.first, definition, translator))
            }
        }

        // Each scan level below is filtered only when its spec field is set (for the type, also
        // not the any-type, and for the tag, not q00.tc_2.a); an unset field lets every entry
        // through.
        val specs = c5.i_2(contextType, argType, type, tag, 11)
        var typeEntries: Sequence<Any?> = (tree.e as HashMap<Any?, Any?>).asSequence()
        val specsType = specs.e as org.kodein.type.t_2?
        if (specsType != null && specsType != org.kodein.type.s_2.c) {
            typeEntries = typeEntries.filter(s00.i_2(specsType, 0))
        }
        val contextEntries = typeEntries.flatMap(ri.a_2(14))
        val specsContextType = specs.c as org.kodein.type.t_2?
        val translatedEntries = if (specsContextType != null) {
            xy.l_2.H(contextEntries, ai.c_2(5, specsContextType, tree))
        } else {
            contextEntries
        }
        val argEntries = translatedEntries.flatMap(ri.a_2(15))
        val specsArgType = specs.d as org.kodein.type.t_2?
        val filteredArgEntries = if (specsArgType != null) argEntries.filter(s00.i_2(specsArgType, 1)) else argEntries
        val tagEntries = filteredArgEntries.flatMap(ri.a_2(16))
        val specsTag = specs.f
        val matches = (if (specsTag != q00.tc_2.a) tagEntries.filter(bg.c_2(specsTag, 21)) else tagEntries)
            .map(ri.a_2(17))
            .toList() as List<Pair<q00.y4_2, r00.a_2?>>

        // Only a single match is cached under the requested key together with its translator;
        // several matches are left uncached and end in the ambiguity error.
        if (matches.size == 1) {
            val (matchKey, matchTranslator) = matches.first()
            // A match whose key has no cache entry throws the error built by tree.v.
            val entry = cache[matchKey] ?: throw tree.v(matchKey, key)
            cache[key] = entry.copy(third = matchTranslator)
        }
        // Matches whose cached definition list is empty are dropped, so found can be shorter than
        // matches.
        matches.mapNotNull { (matchKey, matchTranslator) ->
            val entry = cache[matchKey] ?: throw tree.v(matchKey, key)
            val definition = entry.second.getOrNull(0)
            if (definition == null) null else Triple(matchKey, definition, matchTranslator)
        }
    }

    // Only one found definition is instantiated; zero or several fall through to the error paths
    // below.
    if (found.size == 1) {
        val (_, definition, translator) = found[0]
        // Walks the node chain by following d and throws if the requested key already sits on it,
        // so a binding that needs itself fails with a readable cycle instead of endless recursion.
        if (node != null) {
            var current: pb.o_2 = node
            while (true) {
                if ((current.c as q00.y4_2) == key) {
                    // Builds the chain of keys that leads back to this key
                    var chain: List<String> = emptyList()
                    var chainNode: pb.o_2 = node
                    var chainKey: q00.y4_2
                    while (true) {
                        chainKey = chainNode.c as q00.y4_2
                        if (chainNode.d == null || key == chainKey) {
                            break
                        }
                        chainNode = chainNode.d as pb.o_2
                        chain = chain + listOf(node.l(chainKey))
                    }
                    // The labels run from the current node back toward the repeated key, then that
                    // key and the requested key again, so the printed path closes the cycle.
                    val labels = chain + listOf(node.l(chainKey)) + node.l(key)
                    val builder = StringBuilder()
                    // Each label is indented one step deeper: index 0 gets plain padding, index 1
                    // a corner arrow, and later ones a vertical bar plus two spaces per extra
                    // level; the closing line draws two horizontal bars per label after the first,
                    // four for three labels.
                    labels.forEachIndexed { index, label ->
                        builder.append("  ")
                        when (index) {
                            0 -> builder.append("   ")
                            1 -> builder.append("  \u2554\u2569>")
                            else -> {
                                builder.append("  \u2551")
                                builder.append("  ".repeat(index - 1))
                                builder.append("\u255a>")
                            }
                        }
                        builder.append(label)
                        builder.append("\n")
                    }
                    val message = "Dependency recursion:\n" + builder.append("    \u255a")
                        .append("\u2550\u2550".repeat(labels.size - 1)).append("\u255d")
                    throw androidx.datastore.preferences.protobuf.j1_2(message)
                }
                current = (current.d as pb.o_2?) ?: break
            }
        }
        // The caller's value starts out under the key's context type; a translator that returns
        // non-null replaces it with the translated value under the type read via b.b.b().
        var diContext = q00.q5_2(contextType, context)
        if (translator != null) {
            val translated = translator.c(yi.a_2.g(this, diContext), context)
            val translatedContext = if (translated != null) q00.q5_2(translator.b.b.b(), translated) else null
            if (translatedContext != null) {
                diContext = translatedContext
            }
        }
        // A new node holding this key and the current node goes to the definition, so lookups made
        // while it builds see this key in the recursion check above.
        val bindingDi = yi.a_2.g(s00.g_2(definition.c, pb.o_2(14, key, node)), diContext)
        return definition.a.a(key, s00.a_2(bindingDi, key))
    }

    val diContext = q00.q5_2(contextType, context)
    yi.a_2.g(s00.g_2(tree, pb.o_2(14, key, node)), diContext)
    // When the tree lists any external sources, the error from v1.u_2.g is thrown ahead of the
    // no-binding and ambiguity messages.
    val externalSources = (tree.c_4 as List<*>).iterator()
    if (externalSources.hasNext()) {
        throw v1.u_2.g(externalSources)
    }
    val description = key::description
    if (found.isEmpty()) {
        throw androidx.datastore.preferences.protobuf.j1_2("No binding found for " + description.get())
    }
    // For the ambiguity message each found key is paired with its full cached definition list, and
    // every other registered binding is listed separately.
    val foundDefinitions = found.associateBy({ it.first }, { cache[it.first]!!.second })
    val otherBindings = bindings.filterKeys { !foundDefinitions.keys.contains(it) }
    val foundDescription = ti.b_2.g(foundDefinitions, false, q00.t4_2.b, q00.u4_2.b)
    val otherDescription = ti.b_2.g(otherBindings, false, q00.t4_2.b, q00.u4_2.b)
    throw androidx.datastore.preferences.protobuf.j1_2(
        "${foundDefinitions.size} bindings found that match $key:\n" + foundDescription +
            "Other bindings registered in DI:\n" + otherDescription
    )
}

// Formats the time of day with the "HH:mm" pattern.
fun unitFor(time: kz.l_2): String {
    val dateTime = time.b
    val hour = dateTime.hour
    val minute = dateTime.minute
    val second = dateTime.second
    val millisecond = dateTime.nano / 1000000
    // The time of day becomes a duration from midnight; 14:05:09.250 gives 50709250 ms, which fits
    // in an Int for any time within a day, so the toInt calls below keep every value.
    val duration = hour.toDuration(DurationUnit.HOURS) + minute.toDuration(DurationUnit.MINUTES) +
        second.toDuration(DurationUnit.SECONDS) + millisecond.toDuration(DurationUnit.MILLISECONDS)
    LinkedHashMap<String, Any>()
    LinkedHashMap<String, Any>()

    // Splits the pattern into chunks of equal letters and quoted literals
    val parsed = ArrayList<String>()
    // With the fixed pattern HH:mm the reader yields the chunks HH, colon and mm, so only those
    // branches of the switches below run.
    val reader = kv.a_2("HH:mm")
    while (reader.a()) {
        // A quote opens a literal chunk that runs up to and including the closing quote.
        if (reader.b[reader.a] == '\'') {
            val start = reader.a
            reader.c('\'')
            while (reader.a() && reader.b() != '\'') {}
            parsed.add("HH:mm".substring(start, reader.a))
            continue
        }
        val start = reader.a
        val first = reader.b()
        // Consumes the whole run of the first letter, so HH becomes one chunk rather than two.
        while (reader.a() && reader.c(first)) {}
        parsed.add("HH:mm".substring(start, reader.a))
    }
    val chunks = parsed.toList()

    // Each chunk maps to one capture group; for HH:mm the compiled pattern is
    // ^(\d{2,})(:)(\d{2})$.
    val regexChunks = chunks.map { chunk ->
        when (chunk) {
            "SSSSSS" -> "(\\d{6})"
            "SSSSSSS" -> "(\\d{7})"
            " " -> "(\\s+)"
            "H", "k" -> "(\\d{1,})"
            "K", "h", "m", "s" -> "(\\d{1,2})"
            "S" -> "(\\d{1,6})"
            "a" -> "(\\w+)"
            "HH", "kk" -> "(\\d{2,})"
            "KK", "SS", "hh", "mm", "ss" -> "(\\d{2})"
            "SSS" -> "(\\d{3})"
            "SSSS" -> "(\\d{4})"
            "SSSSS" -> "(\\d{5})"
            "SSSSSSSS" -> "(\\d{8})"
            else -> if (chunk.startsWith('\'')) {
                "(" + Matcher.quoteReplacement(xi.a_2.R(1, chunk.length - 2, chunk)) + ")"
            } else {
                "(" + Matcher.quoteReplacement(chunk) + ")"
            }
        }
    }
    val regexParts = regexChunks.mapIndexed { _, chunk -> chunk }
    Pattern.compile("^" + regexParts.joinToString("") + "\$")

    var result = ""
    for (chunk in chunks) {
        val length = chunk.length
        // Each chunk is turned into a value from the duration and passed with its length to
        // xi.a_2.J; minutes are total milliseconds / 60000 % 60, so 50709250 ms gives 845 % 60 =
        // 5.
        val value: Any = when (chunk) {
            "H", "HH", "k", "kk" -> xi.a_2.J(jv.a_2.c(duration), length)
            "K", "KK" -> xi.a_2.J(wy.f_2.L(jv.a_2.c(duration), 12), length)
            "h", "hh" -> {
                val hour12 = wy.f_2.L(jv.a_2.c(duration), 12)
                // A zero from the modulo-12 step is shown as 12.
                xi.a_2.J(if (hour12 != 0) hour12 else 12, length)
            }
            "m", "mm" -> xi.a_2.J(Math.abs(jv.p_2.a(duration).toInt() / 60000 % 60), length)
            "s", "ss" -> xi.a_2.J(Math.abs(jv.p_2.a(duration).toInt() / 1000 % 60), length)
            "a" -> if (jv.a_2.c(duration) < 12) {
                "am"
            } else if (jv.a_2.c(duration) < 24) {
                "pm"
            } else {
                ""
            }
            "S", "SS", "SSS", "SSSS", "SSSSS", "SSSSSS", "SSSSSSS", "SSSSSSSS" -> {
                val fraction = Math.abs(jv.p_2.a(duration).toInt() % 1000)
                // digits counts the decimal digits of the milliseconds: 250 has 3, so a two-letter
                // chunk keeps 250 / 10 = 25; for 0 the logarithm is negative infinity, so the else
                // branch runs.
                val digits = Math.log10(Math.abs(jv.p_2.a(duration).toInt() % 1000).toDouble()).toInt() + 1
                if (digits > chunk.length) {
                    (fraction / Math.pow(10.0, (digits - chunk.length).toDouble())).toInt()
                } else {
                    xi.a_2.R(0, chunk.length, xi.a_2.J(fraction, 3) + "00000")
                }
            }
            else -> if (chunk.startsWith('\'')) chunk.substring(1, chunk.length - 1) else chunk
        }
        // Values join in chunk order through string conversion, so numbers and literal text mix
        // directly.
        result += value
    }
    return result
}

fun convertDateToEta(date: kz.l_2): String {
    // Puts the formatted time before the date text from AppUtils.formatDate, separated by one
    // space.
    return unitFor(date) + " " + AppUtils.formatDate(date.a())
}

/**
 * Builds a label from the class name as given by o10.a_2.a, an @ and hashCode().
 */
fun AppCompatActivity.describeActivity(): String =
    o10.a_2.a(
        this
            .javaClass
            .kotlin
    ) + "@" + hashCode()

/**
 * The parameters of kind [KParameter.Kind.VALUE].
 */
val KCallable<*>.property: List<KParameter>
    get() = parameters.filter { it.kind == KParameter.Kind.VALUE }

fun getDescriptionIfMissing(check: ry.e_2, function: fx.f_2): String? {
    // A true result from check.b yields null; false yields the check's description.
    return when (check.b(function)) {
        true -> null
        else -> check.description
    }
}

/**
 * Chooses a Lazy implementation by mode; for PUBLICATION and NONE the initializer and the start
 * value mv.x_2.a are assigned after construction.
 */
internal fun <T> createProvider(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
    return when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED ->
            mv.o_2(initializer)

        LazyThreadSafetyMode.PUBLICATION ->
            mv.n_2().apply {
                b = initializer
                c = mv.x_2.a
            }

        LazyThreadSafetyMode.NONE ->
            mv.b0_2().apply {
                b = initializer
                c = mv.x_2.a
            }
    }
}

/**
 * Uses the same implementation as the SYNCHRONIZED branch above.
 */
internal fun <T> createSingletonProvider(initializer: () -> T): Lazy<T> {
    return mv.o_2(initializer)
}

fun LinkedHashMap<String, w3.g_2?>.filterEnabledKeys(predicate: (key: String) -> Boolean): ArrayList<String> {
    // Keeps keys whose value is non-null with b and c both false, since a null value makes the
    // safe calls yield null, which is not equal to false; the predicate then runs in insertion
    // order.
    return filter { it.value?.b == false && it.value?.c == false }
        .toList()
        .map { it.first }
        .filter(predicate)
        .toCollection(arrayListOf())
}

fun s00.g_2.createProviderWrapper(key: q00.y4_2, context: Any): ly.h0_2 {
    // The binding is resolved here, so recursion, missing or ambiguous binding errors surface when
    // the wrapper is created, not when it is used.
    val factory = findBindings(key, context)
    return ly.h0_2(factory, 5)
}

internal fun fv.a_2.readBufferContent(buffer: ByteBuffer, size:Int) {
    val memory = a
    val readPosition = b
    // Throws EOFException before touching the buffer when fewer than size bytes lie between b and
    // c.
    if (c - readPosition < size) {
        throw EOFException("Not enough bytes to read a buffer content of size $size.")
    }
    // The limit is narrowed to position + size so the copy writes at most size bytes, then
    // restored in finally even if the copy throws; for position 4 and size 10 it becomes 14.
    val limit = buffer.limit()
    try {
        (buffer as Buffer).limit(buffer.position() + size)
        wy.f_2.j(memory, buffer, readPosition)
    } finally {
        (buffer as Buffer).limit(limit)
    }
    // c is called with size only after the copy returns, so a throwing copy never reaches it.
    c(size)
}

fun tempFileIn(
    directoryPath: String,
    prefix: String
): File {

    // A regular file at the directory path is deleted so mkdirs can create the directory and any
    // missing parents; results of delete and mkdirs are ignored, and the returned prefix.temp file
    // is neither created nor checked.
    val imagesDir = File(directoryPath)
    when {
        imagesDir.isFile -> imagesDir.delete()
    }

    when {
        !imagesDir.exists() -> imagesDir.mkdirs()
    }

    return File(
        imagesDir,
        prefix + ".temp"
    )
}

fun fileIn(
    directoryPath: String,
    fileName: String
): File {

    // Prepares the directory the same way as tempFileIn and returns the given file name inside it,
    // without creating the file.
    val imagesDir = File(directoryPath)
    when {
        imagesDir.isFile -> imagesDir.delete()
    }

    when {
        !imagesDir.exists() -> imagesDir.mkdirs()
    }

    return File(imagesDir, fileName)
}
