/*
 * Top-level helpers shared by the app's friend feature: a one-time start-up routine that wires
 * volume, lifecycle, HDMI and screen state into process-wide singletons, guarded by initGuard,
 * plus small stand-alone utilities. The group-history extensions only accept a
 * BaseGroupHistoryRepository and hand their work to it. Other helpers fold ASCII case without
 * locale rules, rebuild type mappings so that each argument respects its parameter's variance,
 * read property delegates and the WebView provider factory through reflection, subtract timestamps
 * with saturation on overflow, and start coroutines that feed a byte channel.
 */
package app.friend

import accessibility.AccessChecks
import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.view.WindowManager
import android.webkit.WebView
import app.http.ApiRequestBody
import appcontext.ContextHolder
import builders.BuildableSet
import callbacks.VolumeCallback
import captured.CapturedConstructor
import captured.CapturedTypeRef
import com.ru.notifications.vk.core.model.grouphistory.GroupIsClosedModel
import app.util5.CommonHelpers
import coroutines.CoroutineBase
import coroutines.DispatchFailure
import descriptors.TypeParam
import app.serializers.extra.DiRegistry
import dispatch.DispatchSupport
import fv.g_2
import history.BaseGroupHistoryRepository
import history.GroupHistoryRepository
import io.ktor.utils.io.l_2
import io.ktor.utils.io.m_2
import io.ktor.utils.io.t_2
import io.ktor.utils.io.w_2
import io.ktor.utils.io.internal.f_2
import java.io.IOException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lists.CompactList
import measurement.ActivityTracker
import measurement.AppStateMonitor
import measurement.HdmiPlugReceiver
import measurement.ScreenMetrics
import measurement.VolumeMonitor
import measurement.VolumeObserver
import reflectapi.ParameterKind
import reflection.ApiUtils
import reflection.PropertyBase
import reflection.ReflectedParameter
import reflection.ReflectedProperty
import reflection.ReflectionDefaults
import reflection.SignatureRules
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import scopes.ChainedScope
import scopes.Scope
import scopes.Scopes
import state.ActivationState
import storage.StorageManagers
import streams.CloseableSource
import timing.Durations
import timing.TimeScale
import typing.IndexedTypeMapping
import typing.LazyType
import typing.ProjectionKind
import typing.TokenMapper
import typing.TokenMapperImpl
import typing.TypeAttrs
import typing.TypeMapping
import typing.WrappedTypeMapping
import util.DisplayUtil

/**
 * Process-wide guard: initialize sets active to true on its first run, so every later call does
 * nothing.
 */
@JvmField
val initGuard = ActivationState()

/**
 * The argument is replaced by its application context before any use, so every registration below
 * is tied to the application, not to the caller's component.
 */
fun initialize(context: Context) {
    @Suppress("NAME_SHADOWING") val context = context.applicationContext
    DisplayUtil.checkNotNullArgument(context, "Application Context cannot be null")
    val state = initGuard
    // Only a call that finds active false performs the setup, and it sets the flag before doing
    // any work.
    if (!state.active) {
        state.active = true
        val volumeMonitor = VolumeMonitor.getInstance()
        val volumeCallback = VolumeCallback(11)
        val handler = Handler()
        volumeMonitor.volumeObserver = VolumeObserver(handler, context, volumeCallback, volumeMonitor)
        // Activity lifecycle callbacks can only be registered on an Application, so both lifecycle
        // registrations below are skipped for any other context.
        val isApplication = context is Application
        if (isApplication) {
            (context as Application).registerActivityLifecycleCallbacks(ActivityTracker.callbacks)
        }
        com.bumptech.glide.f_2.i = context.getSystemService("uimode") as UiModeManager?
        ScreenMetrics.density = context.resources.displayMetrics.density
        ScreenMetrics.windowManager = context.getSystemService("window") as WindowManager?
        val filter = IntentFilter("android.media.action.HDMI_AUDIO_PLUG")
        // Because of the guard above, only one HdmiPlugReceiver is registered for HDMI audio plug
        // broadcasts.
        context.registerReceiver(HdmiPlugReceiver(), filter)
        ContextHolder.instance.context = context.applicationContext
        val monitor = AppStateMonitor.instance
        val observer = monitor.observer
        // The app-state monitor has its own started flag, so this block runs once even if the
        // monitor was started elsewhere.
        if (!monitor.started) {
            if (isApplication) {
                (context as Application).registerActivityLifecycleCallbacks(observer)
            }
            observer.listener = monitor
            observer.registered = true
            // 100 is the importance of a foreground process.
            observer.foreground = DiRegistry.processInfo().importance == 100
            // The monitor keeps its own copy of the foreground state, seeded from the observer's
            // first reading.
            monitor.foreground = observer.foreground
            monitor.started = true
        }
    }
}

fun GroupHistoryRepository.launchWithStack(
    stack: Array<Function<*>>,
    c: Function<*>
) {
    // Only BaseGroupHistoryRepository carries the work out; any other implementation throws
    // IllegalStateException.
    val b = this as? BaseGroupHistoryRepository ?: throw IllegalStateException("impossible")
    // The callee gets a shallow copy, so changes to the array on either side after the call do not
    // reach the other.
    val stackCopy = stack.copyOf()
    @Suppress("UNCHECKED_CAST")
    b.runWithStack(stackCopy, c as (Any?) -> Unit)
}

val BuildableSet.nonEmpty: BuildableSet
    get() {
        val backing = this.backing
        // The backing store is frozen on every read of this property, even when the set itself is
        // returned.
        backing.freeze()
        // An empty set is swapped for the shared BuildableSet.EMPTY, so callers can compare
        // empties by identity.
        return if (backing.count > 0) {
            this
        } else {
            BuildableSet.EMPTY
        }
    }

fun GroupHistoryRepository.appendChar(c: Char) {
    append(c.toString())
}

/**
 * Reading this property closes the source as a side effect; null is ignored and only IOException
 * is swallowed, any other exception propagates.
 */
val CloseableSource?.closeQuietly: Unit
    get() {
        if (this != null) {
            try {
                close()
            } catch (ignored: IOException) {
            }
        }
    }

/**
 * Flattens one level of ChainedScope and drops Scopes.EMPTY by identity; for example [EMPTY, A,
 * Chained(B, C)] gives ChainedScope(debugName, [A, B, C]), [EMPTY, A] gives A, and an empty input
 * gives Scopes.EMPTY.
 */
fun mergeScopes(scopes: Iterable<Scope>, debugName: String): Scope {
    val members = CompactList<Scope>()
    val result: Scope = Scopes.EMPTY

    val iter = scopes.iterator()
    while (iter.hasNext()) {
        val scope = iter.next()
        if (scope === Scopes.EMPTY) continue
        if (scope is ChainedScope) {
            members.addAll(scope.scopes)
        } else {
            members.add(scope)
        }
    }
    return when (members.size) {
        0 -> result
        1 -> members[0]
        else -> ChainedScope(debugName, members.toTypedArray())
    }
}

/**
 * Returns the projection unchanged when there is no parameter or it is invariant; a matching
 * variance yields a plain wrapper of its type, and a mismatch yields a captured type built from
 * the projection.
 */
fun makeProjectedType(projection: TokenMapper, parameter: TypeParam?): TokenMapper {
    if (parameter != null && projection.kind() != ProjectionKind.INVARIANT) {
        if (parameter.variance() == projection.kind()) {
            if (projection.isStar()) {
                val storageManager = StorageManagers.NO_LOCKS
                // The type of a star projection is only computed when it is first needed.
                return TokenMapperImpl(LazyType(storageManager) { projection.type() })
            }
            return TokenMapperImpl(projection.type())
        }
        val constructor = CapturedConstructor(projection)
        return TokenMapperImpl(CapturedTypeRef(projection, constructor, false, TypeAttrs.EMPTY))
    }
    return projection
}

/**
 * Compares only ASCII letters case-insensitively; every other character, including non-ASCII
 * letters, must match exactly.
 */
fun equalsIgnoreCaseAscii(s: String, t: String): Boolean {
    val length = s.length
    // Identical instances match immediately, and strings of different lengths never match.
    if (s === t) return true
    if (length != t.length) return false

    for (i in 0 until length) {
        val c1 = s[i]
        val c2 = t[i]
        if (c1 != c2) {
            // Map ASCII letters of either case to their alphabet index; other characters fall outside 0..25.
            val lowerCaseC1 = ((c1.code or 0x20) - 'a'.code).toChar()
            // For example 'Q' and 'q' both fold to 16 and match, while '@' and '`' differ only by
            // the case bit but both fold to -1, which as a char is 0xFFFF, beyond 25, so the
            // strings are reported unequal.
            if (lowerCaseC1 >= '\u001a' || lowerCaseC1 != ((c2.code or 0x20) - 'a'.code).toChar()) {
                return false
            }
        }
    }
    return true
}

@Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
/**
 * From API 28 the WebView class loader is public; below that it is taken from the object returned
 * by WebView's hidden static getFactory, called through reflection.
 */
fun loadWebViewProviderFactory(): InvocationHandler? {
    val webViewProviderFactoryClassLoader: ClassLoader? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.getWebViewClassLoader()
        } else {
            val webViewProvider: Any? = try {
                val webViewProviderGetter = WebView::class.java.getDeclaredMethod("getFactory")
                webViewProviderGetter.isAccessible = true
                webViewProviderGetter.invoke(null)
            } catch (reflectionException: NoSuchMethodException) {
                // Reflection failures in this branch are rethrown as RuntimeException, while those
                // from the lookup below reach the caller as the declared checked exceptions.
                throw RuntimeException(reflectionException)
            } catch (reflectionException: InvocationTargetException) {
                throw RuntimeException(reflectionException)
            } catch (reflectionException: IllegalAccessException) {
                throw RuntimeException(reflectionException)
            }
            webViewProvider!!.javaClass.classLoader
        }
    // The class is loaded without running its static initializer, then its static factory method
    // is called with no arguments.
    return Class.forName(
        "org.chromium.support_lib_glue.SupportLibReflectionUtil", false,
        webViewProviderFactoryClassLoader
    ).getDeclaredMethod("createWebViewProviderFactory")
        .invoke(null) as InvocationHandler?
}

/**
 * Returns the value of a delegate field/method of [p].
 */
internal fun getDelegateValue(p: ReflectedProperty, getter: Member?, instance: Any?): Any? {
    return try {
        val noReceiver = PropertyBase.EXTENSION_DELEGATE
        // A call with the no-receiver sentinel is only allowed for a property that declares an
        // extension receiver parameter.
        if (instance === noReceiver || noReceiver == null) {
            if (p.parameters.none { (it as ReflectedParameter).kind() == ParameterKind.EXTENSION_RECEIVER }) {
                throw RuntimeException("'$p' is not an extension property and thus getExtensionDelegate() is " +
                    "not going to work, use getDelegate() instead")
            }
        }
        // For a bound property the first argument is its bound receiver and instance becomes the
        // second; otherwise instance is the first argument and there is no second one.
        var receiver1 = if (ApiUtils.isBound(p)) {
            ApiUtils.boundReceiver(p)
        } else {
            instance
        }
        // The sentinel is turned into null so it is never passed to the reflected field or method.
        if (receiver1 === noReceiver) {
            receiver1 = null
        }
        var receiver2 = if (ApiUtils.isBound(p)) {
            instance
        } else {
            null
        }
        if (receiver2 === noReceiver) {
            receiver2 = null
        }
        val getterOrField = getter as? AccessibleObject
        // Accessibility follows the property's own flag, so a getter that is not accessible fails
        // with IllegalAccessException, handled below.
        getterOrField?.isAccessible = AccessChecks.isAccessible(p)
        when (getter) {
            null -> null
            is Field -> {
                val field: Field = getter
                field.get(receiver1)
            }
            is Method -> {
                val method: Method = getter
                // Static delegate accessors take no receiver, the first receiver, or both; a
                // missing receiver is replaced by ReflectionDefaults' default for that parameter
                // type.
                when (method.parameterTypes.size) {
                    0 -> method.invoke(null)
                    1 -> {
                        val recv = receiver1 ?: ReflectionDefaults.defaultValue(method.parameterTypes[0])
                        method.invoke(null, recv)
                    }
                    2 -> {
                        val recv2 = receiver2 ?: ReflectionDefaults.defaultValue(method.parameterTypes[1])
                        method.invoke(null, receiver1, recv2)
                    }
                    else ->
                        throw AssertionError("delegate method $method should take 0, 1, or 2 parameters")
                }
            }
            else ->
                throw AssertionError(
                    "delegate field/method $getter neither field nor method"
                )
        }
    } catch (e: IllegalAccessException) {
        throw g_2(
            "Cannot obtain the delegate of a non-accessible property. " +
                "Use \"isAccessible = true\" to make the property accessible",
            e
        )
    }
}

fun RequestBuilder.addHeaderIfPresent(key: String, value: Any?) {
    // A null value adds nothing; otherwise its toString is appended, adding to any values already
    // stored under the key.
    value?.let { headers.append(key, value.toString()) }
}

/**
 * Zero and positive values map to Durations.INFINITE and negative values to
 * Durations.NEG_INFINITE.
 */
fun getInfiniteDuration(value: Long): Long =
    if (value < 0) Durations.NEG_INFINITE else Durations.INFINITE

fun ReflectedProperty.isValidSignature(): Boolean {
    return SignatureRules.pattern.matches(signature)
}

fun isUpperAsciiLetter(c: Char): Boolean {
    return c in 'A'..'Z'
}

/**
 * Any string other than "o", "c" or "p", including the empty string, throws a Throwable, which a
 * catch of Exception does not intercept.
 */
fun String.toGroupIsClosedModel(): GroupIsClosedModel {
    return when (this) {
        "o" -> GroupIsClosedModel.OPENED
        "c" -> GroupIsClosedModel.CLOSED
        "p" -> GroupIsClosedModel.PRIVATE
        else -> throw Throwable("Unexpected GroupIsClosedDatabaseModel.value = $this")
    }
}

/**
 * Only BaseGroupHistoryRepository can carry out the call; any other implementation throws
 * IllegalStateException.
 */
fun GroupHistoryRepository.sendTextBody(
    text: String,
    c: Function<*>
) {
    val b = this as? BaseGroupHistoryRepository ?: throw IllegalStateException("impossible")
    @Suppress("UNCHECKED_CAST")
    b.runWithText(text, c as (Any?) -> Unit)
}

fun Long.minusSaturated(origin: Long, unit: TimeScale): Long {
    val result = this - origin

    // The subtraction overflowed.
    if (((result xor this) and (result xor origin).inv()) < 0L) {
        val millis = TimeScale.MILLISECONDS
        // For units finer than a millisecond, whole milliseconds and the remainder are subtracted
        // separately, so each part stays within Long range and the parts are added as durations.
        if (unit < millis) {
            val unitsInMilli = DisplayUtil.convertDurationUnit(1L, millis, unit)
            val resultMillis = this / unitsInMilli - origin / unitsInMilli
            val resultUnits = this % unitsInMilli - origin % unitsInMilli
            return Durations.plus(
                ApiUtils.toDuration(resultMillis, millis),
                ApiUtils.toDuration(resultUnits, unit)
            )
        }
        // An overflowed difference has the opposite sign of the true one, so the infinity picked
        // from the wrapped result is negated.
        return Durations.negate(getInfiniteDuration(result))
    }
    return ApiUtils.toDuration(result, unit)
}

fun <T> singletonSet(item: T): Set<T> {
    return Collections.singleton(item)
}

/**
 * If dispatch fails, the cause (unwrapped from DispatchFailure) is reported to completion and then
 * rethrown to the caller.
 */
fun runAndResume(continuation: Continuation<Unit>, completion: CoroutineBase<*>) {
    try {
        val intercepted = continuation.intercepted()
        DispatchSupport.resumeCancellable(Unit, intercepted)
    } catch (e: Throwable) {
        val unwrapExceptionCause = if (e is DispatchFailure) e.failure else e
        completion.resumeWith(Result.failure(unwrapExceptionCause))
        throw unwrapExceptionCause
    }
}

/**
 * Returns the same instance when there is no upper-case ASCII letter; otherwise it copies once at
 * the first one, e.g. "abC" is copied at index 2 and becomes "abc".
 */
fun String.toLowerAscii(): String {
    val length = this.length
    var i = 0
    while (i < length) {
        if (isUpperAsciiLetter(this[i])) {
            val chars = toCharArray()
            while (i < length) {
                val c = chars[i]
                if (isUpperAsciiLetter(c)) {
                    // Flipping the case bit turns an ASCII upper-case letter into lower case.
                    chars[i] = (c.code xor 0x20).toChar()
                }
                i++
            }
            return String(chars)
        }
        i++
    }
    return this
}

/**
 * Same scan-then-copy scheme as toLowerAscii: a string with no ASCII lower-case letter is returned
 * as is.
 */
fun String.toUpperAscii(): String {
    val length = this.length
    var i = 0
    while (i < length) {
        val charAt = this[i]
        if (charAt in 'a'..'z') {
            val chars = toCharArray()
            while (i < length) {
                val c = chars[i]
                if (c in 'a'..'z') {
                    // Flipping the case bit turns an ASCII lower-case letter into upper case.
                    chars[i] = (c.code xor 0x20).toChar()
                }
                i++
            }
            return String(chars)
        }
        i++
    }
    return this
}

fun approximateProjections(v: TypeMapping): TypeMapping {
    return when (v) {
        is IndexedTypeMapping -> {
            val params = v.parameters
            // zip pairs each argument with its parameter and stops at the shorter list, so extra
            // arguments or parameters are dropped.
            IndexedTypeMapping(
                params,
                v.arguments.zip(params)
                    .map { (t, projection) -> makeProjectedType(t, projection) }
                    .toTypedArray(),
                true
            )
        }
        else -> WrappedTypeMapping(v, 1)
    }
}

fun CoroutineScope.produceByteChannel(
    coroutineContext: CoroutineContext,
    shouldClose: Boolean,
    content: Function2<*, *, *>
): t_2 {
    val channel = m_2(shouldClose, f_2.c, 8)
    // The dispatcher comes from the receiver scope, not from the coroutineContext passed in.
    val dispatcher = this.coroutineContext[CoroutineDispatcher]
    @Suppress("UNCHECKED_CAST")
    val job = launch(
        coroutineContext,
        block = w_2(channel, content, dispatcher, null) as suspend CoroutineScope.() -> Unit
    )
    // The completion handler is attached after launch and sees the job's final state.
    job.invokeOnCompletion(l_2(channel, 2))
    return t_2(job, channel)
}
