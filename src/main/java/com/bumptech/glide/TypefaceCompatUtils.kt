/*
 * Holds abstract hooks for node linking, key and listener merging, and font requests that
 * subclasses implement, together with concrete helpers. The instance helpers work on date formats:
 * they abbreviate the month list from getClassIdList, build ordinal day strings, and turn a format
 * string into tokens plus an anchored regex with one capture group per token. The companion
 * helpers copy font data into uniquely named cache files, memory-map a content URI, test the theme
 * text colour's luminance, render JVM signatures from descriptors, parse and name classes, and
 * wrap flows, headers and enums. The companion keeps no fields; copyResourceToFile builds on
 * copyStreamToFile and closeQuietly, and getJvmOwnerName builds on renderSignature.
 */
package com.bumptech.glide

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import androidx.datastore.preferences.protobuf.j1_2
import androidx.recyclerview.widget.RecyclerView
import builders.ValuesBuilder
import builtins.BuiltInNames
import builtins.BuiltIns
import calendar.Day
import com.ru.notifications.vk.core.model.targetsetting.FriendTargetSettingIdModel
import concurrent.Listener
import concurrent.Node
import concurrent.NodeHolder
import app.time.LocaleContext
import declarations.NamedDeclaration
import declarations.PropertyGetter
import declarations.SimpleFunction
import declarations.TypedDeclaration
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.ConstructorDescriptor
import descriptors.FallbackMapper
import descriptors.FunctionDescriptor
import flows.CollectAction
import flows.EachAction
import app.flow2.Flow
import app.flow2.Flow2
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.regex.Pattern
import jvmtypes.MappingMode
import lookup.LookupKey
import mapping.MappedType
import mapping.MappingTable
import names.ClassId
import names.FqName
import net.norvilor.HeaderEncoder
import net.norvilor.HeaderStore
import params.HeaderValues
import params.HeaderValuesImpl
import parsing.PatternCursor
import installations.Provider
import requests.Conversion
import resolve.DescriptorChecks
import app.flow2.FlowStateMachine
import shared.RequestHandler
import state.SavedStateOwner
import streams.Stream
import themes.ContextCompatColor
import tracking.TrackingContext
import transforms.TransformAction
import typefactory.JvmTypeFactory
import typemap.TypeMapper
import app.actionhistory3.TypeUtils

/**
 * Of the abstract members, only getClassIdList is used by the concrete code here, through
 * getMonthNames.
 */
abstract class TypefaceCompatUtils {
    abstract fun canLink(nodeHolder: NodeHolder, node: Node, replacement: Node): Boolean
    abstract fun getClassIdList(): List<*>
    abstract fun getUnitList(): List<*>
    abstract fun isEqualKey(nodeHolder: NodeHolder, expected: Any?, update: Any?): Boolean
    abstract fun isMergeable(nodeHolder: NodeHolder, defaultValue: Listener, update: Listener): Boolean
    abstract fun onNodeTransfer(node: Node, target: Node)
    abstract fun onThreadAssigned(code: Node, thread: Thread)
    fun getAmPmMarkers(): List<String> {
        return listOf(
            "am",
            "pm",
        )
    }

    fun getMonthNames(): List<String> {
        // Each element must be a String of at least three characters: "January" gives "Jan", a
        // non-String throws ClassCastException, and "Ma" throws StringIndexOutOfBoundsException.
        return getClassIdList().map { (it as String).substring(0, 3) }
    }

    // Returns the day number with its English suffix ("1st", "2nd", ...) for days 0..31.
    fun getOrdinalSuffix(i: Int, context: LocaleContext): String {
        // The whole table is rebuilt on every call. The 11..13 test comes before the last-digit
        // test, so 12 gives "12th" rather than "12nd", while 22 gives 22 % 10 = 2 and so "22nd".
        val ordinals = Array(32) { day ->
            if (day in 11..13) {
                "${day}th"
            } else {
                when (day % 10) {
                    1 -> "${day}st"
                    2 -> "${day}nd"
                    3 -> "${day}rd"
                    else -> "${day}th"
                }
            }
        }
        // Any i outside 0..31 throws ArrayIndexOutOfBoundsException.
        return ordinals[i]
    }

    // Splits a date format into tokens and builds the matching regular expression; returns both.
    fun compilePattern(format: String): Pair<List<String>, Pattern> {
        LinkedHashMap<Any?, Any?>()
        LinkedHashMap<Any?, Any?>()
        val tokens = ArrayList<String>()
        val cursor = PatternCursor(format)
        while (cursor.hasNext()) {
            // A quote starts a literal that runs to the next quote. The token keeps its
            // surrounding quotes, which the regex step below strips again.
            if (cursor.text[cursor.position] == '\'') {
                val start = cursor.position
                cursor.consume('\'')
                while (cursor.hasNext() && cursor.next() != '\'') {
                }
                tokens.add(format.substring(start, cursor.position))
                continue
            }
            var token: String? = null
            // "do" is matched before the run-of-equal-characters rule, so it becomes one token
            // instead of "d" followed by "o".
            if (2 <= format.length - cursor.position && format.startsWith("do", cursor.position)) {
                cursor.position = 2 + cursor.position
                token = "do"
            }
            if (token == null) {
                val start = cursor.position
                // Takes one character and then swallows its repeats, so "yyyy-MM" tokenizes to
                // "yyyy", "-", "MM".
                val ch = cursor.next()
                while (cursor.hasNext() && cursor.consume(ch)) {
                }
                token = format.substring(start, cursor.position)
            }
            tokens.add(token)
        }
        // Each token yields exactly one capture group, so group n of a match belongs to tokens[n -
        // 1]. Unknown tokens are matched literally through Pattern.quote, and quoted literals lose
        // their first and last character. For example, "dd.MM.yyyy" becomes (\d{2}), a quoted ".",
        // (\d{2}), a quoted "." and (\d{4}).
        val regexParts = tokens.toList().map { token ->
            when (token) {
                "M", "y" -> "(\\d{1,5})"
                "SSSSSS" -> "(\\d{6})"
                "SSSSSSS" -> "(\\d{7})"
                " " -> "(\\s+)"
                "H", "K", "d", "h", "k", "m", "s" -> "(\\d{1,2})"
                "S" -> "(\\d{1,9})"
                "X", "Z", "x", "XX", "xx", "XXX", "xxx" -> "([\\w:\\+\\-]+)"
                "z", "zzz" -> "([\\w\\s\\-\\+:]+)"
                "HH", "KK", "MM", "SS", "dd", "hh", "kk", "mm", "ss", "yy" -> "(\\d{2})"
                "do" -> "(\\d{1,2}\\w+)"
                "SSS", "yyy" -> "(\\d{3})"
                "SSSS", "YYYY", "yyyy" -> "(\\d{4})"
                "SSSSS" -> "(\\d{5})"
                "SSSSSSSS" -> "(\\d{8})"
                "SSSSSSSSS" -> "(\\d{9})"
                "E", "a", "EE", "EEE", "MMM", "EEEE", "MMMM", "EEEEE", "MMMMM", "EEEEEE" -> "(\\w+)"
                else -> if (token.startsWith('\'')) {
                    "(" + Pattern.quote(token.substring(1, token.length - 1)) + ")"
                } else {
                    "(" + Pattern.quote(token) + ")"
                }
            }
        }
        val groups = regexParts.mapIndexed { _, part -> part }
        // The ^ and $ anchors force the whole input to match, not just a substring.
        val regex = "^" + groups.joinToString("") + "$"
        return tokens to Pattern.compile(regex)
    }

    abstract fun requestFont(context: Context, code: String, conversion: Conversion, handler: RequestHandler, callback: Provider)
    abstract fun requestFontMetadata(context: Context, conversion: Conversion, handler: RequestHandler, callback: Provider)

    companion object {
        // Null is ignored and an IOException from close is swallowed; any other exception still
        // propagates.
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (unused: IOException) {
                }
            }
        }

        fun copyStreamToFile(inputStream: InputStream, file: File): Boolean {
            // Disk writes are permitted on this thread only for the copy. The finally block
            // restores the previous policy on every exit path, including the returns inside the
            // try.
            val oldPolicy = StrictMode.allowThreadDiskWrites()
            var fileOutputStream: FileOutputStream? = null
            return try {
                // Passing false truncates any existing content instead of appending to it.
                fileOutputStream = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                while (true) {
                    val readLen = inputStream.read(buffer)
                    // A read result of -1 means end of stream. The copy moves at most 1024 bytes
                    // per iteration.
                    if (readLen == -1) {
                        return true
                    }
                    fileOutputStream.write(buffer, 0, readLen)
                }
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                return false
            } finally {
                closeQuietly(fileOutputStream)
                StrictMode.setThreadPolicy(oldPolicy)
            }
        }

        fun createTempFontFile(context: Context): File? {
            val cacheDir = context.cacheDir ?: return null
            // The process and thread ids in the prefix keep concurrent callers apart. Suffixes 0
            // to 99 are tried in turn: createNewFile returns false for an existing name and an
            // IOException skips to the next index. After 100 failures, or with no cache dir, the
            // result is null.
            val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
            for (i in 0..99) {
                val file = File(cacheDir, prefix + i)
                try {
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                }
            }
            return null
        }

        fun copyResourceToFile(file: File, resources: Resources, id: Int): Boolean {
            var inputStream: InputStream? = null
            return try {
                // An unknown id makes openRawResource throw Resources.NotFoundException, which is
                // not caught here.
                inputStream = resources.openRawResource(id)
                copyStreamToFile(inputStream!!, file)
            } finally {
                closeQuietly(inputStream)
            }
        }

        fun isTextColorDark(context: Context): Boolean {
            // A resolved value equal to Color.TRANSPARENT (0) is treated as unknown and gives
            // false.
            val textColor = ContextCompatColor.resolve(context, attr = android.R.attr.textColorPrimary)
            if (textColor != Color.TRANSPARENT) {
                // Weighted brightness uses 0.299/0.587/0.114, and lum is one minus it scaled to
                // 0..1. Black gives lum 1 and is dark, white gives 0, and grey 128 gives about
                // 0.498, so it is not dark. Alpha is ignored.
                val r = Color.red(textColor) * 0.299
                val g = Color.green(textColor) * 0.587
                val b = Color.blue(textColor) * 0.114
                val lum = 1 - (b + (g + r)) / 255
                return lum >= 0.5
            }
            return false
        }

        fun mapUriToByteBuffer(context: Context, uri: Uri): MappedByteBuffer? {
            val contentResolver = context.contentResolver
            return try {
                // The use blocks close the descriptor and the stream. A mapping made by
                // FileChannel.map stays valid after its channel closes. A null descriptor or an
                // IOException, including FileNotFoundException, yields null.
                contentResolver.openFileDescriptor(uri, "r", null).use { fd ->
                    if (fd == null) {
                        return null
                    }
                    FileInputStream(fd.fileDescriptor).use { inputStream ->
                        val channel = inputStream.channel
                        val size = channel.size()
                        channel.map(FileChannel.MapMode.READ_ONLY, 0, size)
                    }
                }
            } catch (e: IOException) {
                null
            }
        }

        fun getRecyclerAdapter(context: TrackingContext): RecyclerView.Adapter<*>? {
            val rv = context.container.contentLayout.recyclerView
            // Null when there is no recycler view or it has no adapter.
            return rv?.adapter
        }

        @Suppress("UNUSED_PARAMETER")
        fun logVerbose(tag: String, msg: String) {
        }

        @Suppress("UNUSED_PARAMETER")
        fun logDebug(tag: String, msg: String) {
        }

        fun toClassId(topLevelFqName: FqName): ClassId {
            // The parent of the name becomes the package and its last segment becomes the class
            // name.
            return ClassId(topLevelFqName.parent(), topLevelFqName.path.shortName())
        }

        fun isSameDay(firstDate: Day, date: Day): Boolean {
            return (firstDate.dayIndex() - date.dayIndex()) == 0
        }

        fun setViewTreeSavedStateOwner(view: View, owner: SavedStateOwner?) {
            // A null owner stores null under the tag, removing any previous owner from this view.
            view.setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, owner)
        }

        // Bit 1 of mask appends the return type, bit 2 prepends the function name.
        fun renderSignature(function: FunctionDescriptor, mask: Int): String {
            // getJvmOwnerName passes 3, which sets both flags and produces "name(params)return".
            val withReturnType = (mask and 1) != 0
            val withName = (mask and 2) != 0
            val sb = StringBuilder()
            if (withName) {
                // Constructors are always named "<init>" and, further down, always return "V".
                val name = if (function is ConstructorDescriptor) {
                    "<init>"
                } else {
                    (function as NamedDeclaration).getName().asString()
                }
                sb.append(name)
            }
            sb.append("(")
            // An extension receiver is emitted first, as if it were the leading value parameter.
            val receiver = function.getExtensionReceiverParameter()
            val factory = JvmTypeFactory.INSTANCE
            if (receiver != null) {
                sb.append(TypeMapper.mapType(receiver.getType(), MappingMode.DEFAULT, factory))
            }
            for (parameter in function.getValueParameters()) {
                sb.append(TypeMapper.mapType((parameter as TypedDeclaration).getType(), MappingMode.DEFAULT, factory))
            }
            sb.append(")")
            if (withReturnType) {
                if (function is ConstructorDescriptor) {
                    sb.append("V")
                } else {
                    // Throws NullPointerException when the descriptor has no return type.
                    val returnType = function.getReturnType()!!
                    // A Unit return is written as "V" only when it is non-nullable and the
                    // function is not a property getter; otherwise the mapped type is appended.
                    if (BuiltIns.isType(returnType, BuiltInNames.UNIT) &&
                        !TypeUtils.isNullable(function.getReturnType()!!) &&
                        function !is PropertyGetter
                    ) {
                        sb.append("V")
                    } else {
                        sb.append(TypeMapper.mapType(function.getReturnType()!!, MappingMode.DEFAULT, factory))
                    }
                }
            }
            return sb.toString()
        }

        fun parseClassId(string: String, isLocal: Boolean): ClassId {
            val i = string.indexOf('`')
            // The backtick limits the backward search for "/", so a slash after the first backtick
            // belongs to the class name. For example, "kotlin/collections/Map.Entry" gives package
            // kotlin.collections and class Map.Entry. Backticks are removed from the class name.
            val indexOf = string.lastIndexOf("/", if (i == -1) string.length else i)
            var packageName = FqName("")
            val className: String
            if (indexOf == -1) {
                className = string.replace("`", "")
            } else {
                packageName = FqName(string.substring(0, indexOf).replace('/', '.'))
                className = string.substring(indexOf + 1).replace("`", "")
            }
            return ClassId(packageName, FqName(className), isLocal)
        }
        fun getKotlinPrimitiveName(clazz: Class<*>): String? {
            // Primitive and boxed classes give the same name, so both int and Integer give "Int".
            // Object gives "Any", and every other class gives null.
            return when (clazz) {
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> "Boolean"
                Byte::class.javaPrimitiveType, Byte::class.javaObjectType -> "Byte"
                Char::class.javaPrimitiveType, Char::class.javaObjectType -> "Char"
                Short::class.javaPrimitiveType, Short::class.javaObjectType -> "Short"
                Int::class.javaPrimitiveType, Int::class.javaObjectType -> "Int"
                Long::class.javaPrimitiveType, Long::class.javaObjectType -> "Long"
                Float::class.javaPrimitiveType, Float::class.javaObjectType -> "Float"
                Double::class.javaPrimitiveType, Double::class.javaObjectType -> "Double"
                Any::class.java -> "Any"
                else -> null
            }
        }

        fun getStarTypeArguments(clazz: Class<*>): String {
            val typeParameters = clazz.typeParameters
            return when {
                !typeParameters.isEmpty() -> {
                    // Gives one "*" per type parameter: Map yields "<*, *>" and a non-generic
                    // class yields "".
                    typeParameters.joinToString(", ", "<", ">") { "*" }
                }
                else -> ""
            }
        }

        @Throws(IllegalArgumentException::class)
        fun getTypeName(type: Type): String = when (type) {
            is Class<*> -> (type.enclosingClass?.let { getTypeName(it) }?.plus(".") ?: "").plus(type.simpleName)
            is ParameterizedType -> {
                // Type arguments are dropped and only the raw type's name is returned.
                getTypeName(ReflectTypes.rawType(type))
            }
            is GenericArrayType -> {
                // Only the component's name is returned, with no array marker.
                getTypeName(type.genericComponentType)
            }
            is WildcardType -> "*"
            is TypeVariable<*> -> type.name
            else -> throw IllegalArgumentException("Unknown type ${type.javaClass} $type")
        }
        fun mapJavaClass(key: LookupKey): MappedType =
            (MappingTable.mappings[key] as MappedType?) ?: FallbackMapper.map(key)

        fun getJvmOwnerName(member: CallableMemberDescriptor): String? {
            // Null is returned for local members, for members whose container is not a
            // ClassDescriptor or has a special name, and for members whose original is not a
            // SimpleFunction.
            if (!DescriptorChecks.isLocal(member)) {
                val owner = member.getContainingDeclaration() as? ClassDescriptor
                if (owner != null && !owner.getName().special) {
                    val original = member.getOriginal() as? SimpleFunction
                    if (original != null) {
                        return SignatureBuilder.signature(owner, renderSignature(original, 3))
                    }
                }
            }
            return null
        }

        fun wrapFlow(stream: Stream, function: Function2<Any?, Any?, Any?>): FlowStateMachine {
            // The function is wrapped first in a TransformAction and then in a CollectAction, and
            // the state machine runs that action over the stream.
            val transform = TransformAction(function, null)
            val collect = CollectAction(transform, null)
            return FlowStateMachine(12, stream, collect)
        }

        fun transformFlow(flow: Flow, function: Function2<Any?, Any?, Any?>): Flow2 {
            // The function is wrapped in an EachAction and paired with the source flow; the source
            // itself is not changed.
            val action = EachAction(function, null)
            return Flow2(flow, action)
        }

        fun encodeParameters(source: HeaderStore): HeaderValues {
            val builder: ValuesBuilder = HeaderStore(8)
            // The store's values must be a Map with String keys, or the cast fails.
            val keys = (source.values as Map<String, *>).keys
            for (key in keys) {
                // A key with no values is still passed to appendAll, with an empty list.
                val values = source.getAll(key) ?: emptyList<String>()
                // Keys and values are encoded with different arguments to HeaderEncoder.encode.
                val s = HeaderEncoder.encode(0, 0, 15, key)
                val mapped = values.map { HeaderEncoder.encode(0, 0, 11, it) }
                builder.appendAll(mapped, s)
            }
            val result = builder.values as Map<*, *>
            return HeaderValuesImpl(result)
        }

        fun toFriendCode(model: FriendTargetSettingIdModel): String {
            // The mapping follows the declaration order of the enum constants, so reordering them
            // changes the codes. Ordinals above 4 throw.
            return when (model.ordinal) {
                0 -> "fr_a"
                1 -> "fr_r"
                2 -> "fr_a_h"
                3 -> "fr_h"
                4 -> "fr_s"
                else -> throw j1_2(0)
            }
        }

        fun toFriendCodes(list: List<FriendTargetSettingIdModel>): ArrayList<String> {
            // Order is preserved with one code per element, and the first unmapped element throws,
            // so no partial list is returned.
            return ArrayList(list.map { toFriendCode(it) })
        }
    }
}
