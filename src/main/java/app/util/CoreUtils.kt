/*
 * Groups unrelated static helpers in the companion of an abstract class. They cover view
 * visibility and child lookup, dynamic proxies, null-safe comparison and equality, kotlin-reflect
 * descriptor building, system-property and Vary-header parsing, strict int reading from an okio
 * source, dialog color lookup, main-thread posting and an undispatched coroutine start. The
 * helpers keep no shared state between calls. An instance holds only kind, and its toString uses
 * describe() when kind is 11.
 */
package app.util

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as AnnotationSets
import okio.BufferedSource as BufferedByteSource
import com.ru.notifications.vk.core.model.grouphistory.GroupIsClosedModel
import kotlin.coroutines.jvm.internal.BaseContinuationImpl as ContinuationBase
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl as ValueParameter
import kotlin.reflect.jvm.internal.impl.storage.StorageManager as DeclarationStorage
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality as ModalityKind
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as SourceElements
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities as Visibilities
import com.afollestad.materialdialogs.MaterialDialog as AppDialog
import okio.ByteString.Companion.encodeUtf8
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor as FunctionClass
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor as InvokeFunction
import okhttp3.Headers as HeaderList
import okhttp3.HttpUrl as WebAddress
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.TreeSet
import kotlinx.coroutines.CompletedExceptionally as CompletedWithFailure
import kotlinx.coroutines.DispatchException as DispatchFailure
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.TimeoutCancellationException as ScopeTimeoutException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.jvm.internal.impl.name.Name as SimpleName
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue as SoftLazyValue
import kotlinx.coroutines.internal.ScopeCoroutine as ScopedCoroutine
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as DeclarationScope
import kotlin.coroutines.intrinsics.wrapWithContinuationImpl
import kotlin.reflect.jvm.internal.impl.types.Variance as VarianceKind

abstract class CoreUtils(@JvmField val kind: Int) {


companion object {

    @JvmStatic
    fun describeVisibility(view: View): String? {
        // Detachment is checked before visibility, so a detached view reports notAttached whatever
        // its visibility. Null means attached, VISIBLE and with nonzero alpha.
        if (!view.isAttachedToWindow) {
            return "notAttached"
        } else {
            return when (view.visibility) {
                View.GONE -> return "viewGone"
                View.INVISIBLE -> "viewInvisible"
                View.VISIBLE -> {
                    if (view.alpha == 0f) {
                        "viewAlphaZero"
                    } else {
                        null
                    }
                }
                else -> "viewNotVisible"
            }
        }
    }
    /**
     * Returns null without a handler. Otherwise it builds a proxy that implements only type and is
     * defined in CoreUtils' class loader, so type must be an interface visible to that loader.
     */
    @JvmStatic
    fun <T : Any?> createProxy(type: Class<T>, handler: InvocationHandler?): T? {
        if (handler == null) {
            return null
        } else {
            return type.cast(
                Proxy.newProxyInstance(
                    CoreUtils::class.java.classLoader,
                    arrayOf<Class<*>>(
                        type
                    ),
                    handler
                )
            )
        }

    }
    /**
     * Null sorts before any non-null value. Identical references, two nulls included, give 0
     * before compareTo runs. Example: (null, x) gives -1 and (x, null) gives 1.
     */
    @JvmStatic
    fun compareNullable(comparable: Comparable<Any?>?, comparable1: Comparable<Any?>?): Int {
        if (comparable === comparable1) {
            return 0
        } else if (comparable == null) {
            return -1
        } else if (comparable1 == null) {
            return 1
        } else {
            return comparable.compareTo(comparable1)
        }
    }

    /**
     * Creates the abstract invoke function of [functionClass]: one value parameter per leading
     * in-variant type parameter, returning the type of the last type parameter.
     */

    @JvmStatic
    fun buildFunctionClassDescriptor(functionClass: FunctionClass, isSuspend: Boolean): InvokeFunction {
        // The descriptor's constructor is private to kotlin-reflect: it is made by the library's own
        // factory, and initialized below once more with the same values.
        val factory: InvokeFunction.Factory = InvokeFunction.Factory
        val classDescriptor = factory.create(functionClass, isSuspend)

        val anyType = functionClass.thisAsReceiverParameter

        // stopIndex ends up as the count of leading IN_VARIANCE type parameters. Example: in P1,
        // in P2, out R gives 2. If every parameter is in-variant it stays at size.
        val typeParameters = functionClass.declaredTypeParameters
        var index = 0
        var stopIndex = typeParameters.size
        for (parameter in typeParameters) {
            if (parameter.variance != VarianceKind.IN_VARIANCE) {
                stopIndex = index
                break
            }
            index++
        }

        val annotationSets: AnnotationSets.Companion = AnnotationSets.Companion
        val relevant = typeParameters.take(stopIndex)
        // Each value parameter takes its type parameter's position as its index and its type as
        // its type. T is renamed instance, E is renamed receiver, and any other name is
        // lowercased.
        val newParameters = relevant.mapIndexed { index, oldParameter ->
            val name = oldParameter.name.asString()
            val newName = when (name) {
                "T" -> "instance"
                "E" -> "receiver"
                else -> name.lowercase()
            }
            ValueParameter(classDescriptor, null, index, annotationSets.getEMPTY(), SimpleName.identifier(newName), oldParameter.defaultType, false, false, false, null, SourceElements.NO_SOURCE)
        }

        // The return type comes from the last type parameter; last() throws NoSuchElementException
        // when there are none.
        val lastParameter = typeParameters.last()

        // The class's own receiver is the dispatch receiver. There is no extension receiver and no
        // type parameters, and the function is abstract and public.
        classDescriptor.initialize(
            null, anyType, emptyList<ReceiverParameterDescriptor>(), emptyList<TypeParameterDescriptor>(), newParameters,
            lastParameter.defaultType, ModalityKind.ABSTRACT, Visibilities.PUBLIC
        )
        classDescriptor.isOperator = true

        return classDescriptor
    }

    @JvmStatic
    fun nullSafeEquals(o1: Any?, o2: Any?): Boolean {
        // The same reference, two nulls included, gives true. A null o1 against a non-null o2
        // gives false. Otherwise the result is o1.equals(o2).
        return if (o1 === o2) true else if (o1 == null) false else o1 == o2
    }


    /** The same lookup under the name the binding inflaters call. */
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, view: View?): T? = findViewByIdRecursive(id, view)

    /**
     * Only the children of view are searched, never view itself. Null or a non-ViewGroup gives
     * null. Each child's findViewById, which also matches the child, runs in child order, and the
     * first hit wins.
     */
    @JvmStatic
    fun <T : View> findViewByIdRecursive(id: Int, view: View?): T? {
        if (view !is ViewGroup) return null
        val count = view.childCount

        for (i in 0 until count) {
            val childResult = view.getChildAt(i).findViewById<T>(id)
            if (childResult != null) return childResult
        }
        return null
    }

    /** Collects the names of every scope into one set; null as soon as one scope has none. */
    @JvmStatic
    fun flattenToSet(iterable: Iterable<DeclarationScope>): HashSet<Any?>? {
        // An empty iterable yields an empty set rather than null.
        val result = HashSet<Any?>()
        for (scope in iterable) {
            val list = scope.getClassifierNames() ?: return null
            result.addAll(list)
        }
        return result
    }

    @JvmStatic
    fun getIntProperty(i: Int, suffix: String): Int {
        val name = "io.ktor.utils.io.${suffix}"
        val value = try {
            System.getProperty(name)
        } catch (e: SecurityException) {
            null
        }
        return value?.toIntOrNull() ?: i
    }
    @JvmStatic

    fun hashUrl(url: WebAddress): String {
        // The result is the MD5 of the URL's UTF-8 string form, as 32 lowercase hex characters.
        val bytes = url.toString().encodeUtf8()
        return bytes.md5().hex()

    }
    @JvmStatic
    fun <T : Any> lazySoftValue(
        storageManager: DeclarationStorage,
        lazyComputation: () -> T
    ): SoftLazyValue<T> {
        // Caching and evaluation follow whichever storage manager is passed.
        return storageManager.createLazyValue(lazyComputation)
    }

    /**
     * Codes follow the enum ordinal, not the name: 0, 1 and 2 map to o, c and p, and any later
     * constant throws. Reordering the enum constants changes the codes.
     */
    @JvmStatic
    fun toShortCode(model: GroupIsClosedModel): String =
        when (model.ordinal) {
            0 -> "o"
            1 -> "c"
            2 -> "p"
            else -> throw Throwable("Unexpected GroupIsClosedDatabaseModel.value = $model")
        }
    @JvmStatic
    fun maxOf(i: Int, vararg values: Int): Int {
        // Starting from i gives a defined result with no extra values. Example: maxOf(3, 7, 5)
        // returns 7.
        var max = i
        for (integer in values) {
            max = Math.max(max, integer)
        }
        return max
    }

    /**
     * Accepts exactly one line holding a decimal int from 0 to Int.MAX_VALUE, ended by a newline.
     * Every parse failure is reported as IOException.
     */
    @JvmStatic
    fun readStrictInt(source: BufferedByteSource): Int {
        val buffer = source.buffer
        try {
            var value = 0L
            // An empty source throws EOFException here.
            source.require(1)

            var index = 0L
            // Peeks into the buffer without consuming anything. It checks that the first byte is a
            // digit or a leading '-', and stops at the first other byte or when the source runs
            // out.
            while (source.request(index + 1)) {
                val b = buffer[index]
                if ((b < '0'.code.toByte() || b > '9'.code.toByte()) &&
                    !(index == 0L && b == '-'.code.toByte())
                ) {
                    if (index == 0L) {
                        throw NumberFormatException("Expected a digit or '-' but was 0x${b.toString(16)}")
                    }
                    break
                }
                index++
            }

            // readDecimalLong consumes the number. The rest of the line, up to the newline, must
            // then be empty. Example: "42\n" returns 42, while "42x\n" leaves the trail "x" and
            // fails below.
            value = buffer.readDecimalLong()
            val trail = source.readUtf8LineStrict(Long.MAX_VALUE)

            // Negative and too-large values are rejected after parsing. Example: "-1\n" and
            // "2147483648\n" both throw.
            if (value < 0L || value > Int.MAX_VALUE.toLong() || trail.isNotEmpty()) {
                throw IOException("expected an int but was \"$value$trail\"")
            }
            return value.toInt()
        } catch (e: NumberFormatException) {
            throw IOException(e.message)
        }
    }
    /**
     * colorAttribute must not be null, because !! throws. A resolved color of 0, which includes a
     * missing attribute, counts as unset and is replaced by defaultColor's result, or by 0 when
     * there is none. The typed array is recycled even if the lookup throws.
     */
    @JvmStatic
     fun AppDialog.resolveColor(colorAttribute: Int?, defaultColor: (() -> Int)? = null): Int {
        return defaultColor.let { default ->
            val attr = windowContext.theme.obtainStyledAttributes(intArrayOf(colorAttribute!!))
            try {
                attr.getColor(0, 0).takeIf {
                    it != 0
                } ?: default?.let { (it.invoke() as Number).toInt() } ?: 0
            } finally {
                attr.recycle()
            }
        }
    }

    /**
     * A new main-looper Handler posts with zero delay. The runnable therefore runs in a later loop
     * pass on the main thread, even when called from that thread.
     */
    @JvmStatic
     fun postToMainThread(runnable: Runnable) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(runnable, 0)
    }

    /**
     * Runs [block] on [receiver] without dispatching and completes [coroutine] with its result;
     * returns [COROUTINE_SUSPENDED] while the coroutine has not finished.
     */
    @JvmStatic
   internal fun <T> startCoroutine(
        coroutine: ScopedCoroutine<T>,
        isStartedAsCancellable: Boolean,
        receiver: ScopedCoroutine<T>,
        block: Function2<ScopedCoroutine<T>, ScopedCoroutine<T>, Any?>
    ): Any? {
        var result: Any? = try {
            // A compiled suspend lambda is a BaseContinuationImpl and is invoked with the
            // coroutine as its continuation. Other function objects are wrapped first.
            if (block is ContinuationBase) {
                block.invoke(receiver, coroutine)
            } else {
                (block as suspend ScopedCoroutine<T>.() -> T).wrapWithContinuationImpl(receiver, coroutine)
            }
        } catch (e: DispatchFailure) {
            // A failing dispatcher completes the scope with the underlying cause, and that cause
            // is then rethrown.
            val failure = e.cause
            coroutine.makeCompletingOnce(CompletedWithFailure(failure, false))
            throw failure
        } catch (e: Throwable) {
            // Any other throwable becomes a failed result, so it passes through makeCompletingOnce
            // like a value.
            CompletedWithFailure(e, false)
        }

        if (result !== COROUTINE_SUSPENDED) {
            val state = coroutine.makeCompletingOnce(result)
            // COMPLETING_WAITING_CHILDREN means children are still running. The scope finishes
            // later, and the caller gets COROUTINE_SUSPENDED.
            if (state !== COMPLETING_WAITING_CHILDREN) {
                coroutine.afterCompletionUndispatched()
                if (state is CompletedWithFailure) {
                    if (!isStartedAsCancellable) {
                        val cause = state.cause
                        // When the start was not cancellable, a timeout raised by this same
                        // coroutine does not rethrow the timeout. The block's own result is
                        // returned instead, or its own failure is thrown.
                        if (cause is ScopeTimeoutException && cause.coroutine === coroutine) {
                            if (result is CompletedWithFailure) {
                                throw result.cause
                            }
                            return result
                        }
                    }
                    throw state.cause
                }
                result = state.unboxState()
                return result
            }
        }
        return COROUTINE_SUSPENDED
    }

    /**
     * Every Vary header is split on commas and its fields are trimmed. The fields go into a
     * case-insensitive TreeSet, so Accept and accept count once. With no Vary header an empty set
     * is returned. Example: "Vary: Accept, Cookie" gives {Accept, Cookie}.
     */
    @JvmStatic
     fun parseVaryHeaders(varyHeaders: HeaderList): Set<String> {
        var result: TreeSet<String>? = null

        for (i in 0 until varyHeaders.size) {
            if (!"Vary".equals(varyHeaders.name(i), ignoreCase = true)) {
                continue
            }
            val value = varyHeaders.value(i)
            if (result == null) {
                result = TreeSet(String.CASE_INSENSITIVE_ORDER)
            }
            for (varyField in value.split(',')) {
                val trimmedField = varyField.trim()
                result.add(trimmedField)
            }
        }

        return result ?: emptySet()
    }

}
    abstract fun select(variants: List<*>, string: String): List<*>


    /**
     * Kind 11 uses describe(); every other kind uses the default Object string.
     */
    override fun toString(): String {
        return when(kind){
            11 -> describe()
            else -> super.toString()
        }
    }

    abstract fun describe() : String

}
