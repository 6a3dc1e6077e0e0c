/*
 * Unrelated top-level helpers: a dialog callback base, radix validation, Content-Type header
 * accessors, annotation instances built as dynamic proxies, property signature lookup from
 * protobuf metadata, a built-in override check, one-time proxy notification setup, char comparison
 * and classification, small string mappings, a dialog button visibility check and a class lookup
 * that returns null on failure. None of them share state. Each works only on its arguments, on the
 * preferences and package data it reads, or on the platform calls it makes.
 */
package app.util5

import android.content.Context
import android.content.pm.PackageManager
import app.actionhistory3.TypeUtils
import app.adapter2.TypedAdapter
import app.binding3.RenderContext
import app.dialog.ConfirmDialog
import builtins.MapLambda
import builtins.SpecialPropertyNames
import calls.AnnotationInvocationHandler
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import com.applovin.impl.k9_2
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel
import containers.Container
import containers.ContainerContext
import descriptors.CallableMemberDescriptor
import descriptorutil.DescriptorUtils
import deserialization.NameResolver
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import jvmproto.JvmProtoBuf
import jvmsignature.JvmProtoBufUtil
import kotlinbuiltins.BuiltIns
import lambdas.ClassMapLambda
import metadata.PropertyProto
import net.norvilor.ContentType
import net.norvilor.HttpMessage
import protoutil.DetailedItemDiffer
import signatures.MemberSignature
import signatureutil.SignatureUtils
import viewutils.ViewUtils

/**
 * Only onPositive must be implemented. The negative and neutral callbacks do nothing unless
 * overridden.
 */
abstract class ConfirmDialogCallback {
    abstract fun onPositive(dialog: ConfirmDialog)
    open fun onNegative(dialog: ConfirmDialog) {}
    open fun onNeutral(dialog: ConfirmDialog) {}
}

/**
 * Throws IllegalArgumentException when radix is outside Character.MIN_RADIX..Character.MAX_RADIX,
 * which is 2..36. For example, 16 passes and 37 fails.
 */
fun checkRadix(radix: Int) {
    require(radix in Character.MIN_RADIX..Character.MAX_RADIX) {
        "radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}"
    }
}

/**
 * Parses the Content-Type header. The result is null when the header is absent.
 */
internal val RequestBuilder.requestContentType: ContentType?
    get() = headers["Content-Type"]?.let { ContentType.parse(it) }

internal val HttpMessage.requestContentType: ContentType?
    get() = headers["Content-Type"]?.let { ContentType.parse(it) }

/**
 * Stores the type's string form under the Content-Type header.
 */
internal fun RequestBuilder.setRequestContentType(type: ContentType) {
    headers["Content-Type"] = type.toString()
}

/**
 * Builds a dynamic proxy that implements the annotation interface. The toString and hashCode
 * values are wrapped in lazy, so each is worked out once, on first use, and the invocation handler
 * receives them along with the value map and methods. The unchecked cast holds because the proxy
 * implements annotationClass.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Annotation> createAnnotationInstance(
    annotationClass: Class<T>,
    map: Map<String, Any?>,
    methods: List<Method>,
): T = lazy(MapLambda(map, 28)).let { toString ->
    lazy(ClassMapLambda(11, annotationClass, map)).let { hashCode ->
        Proxy.newProxyInstance(
            annotationClass.classLoader,
            arrayOf<Class<*>>(annotationClass),
            AnnotationInvocationHandler(annotationClass, map, hashCode, toString, methods)
        )
    } as T
}

/**
 * The method list comes from the map's keys, so every key must name a declared member of the
 * annotation, or getDeclaredMethod throws NoSuchMethodException. Members that are absent from the
 * map are left out of the list.
 */
internal fun <T : Annotation> createAnnotationFromValues(
    annotationClass: Class<T>,
    map: Map<String, Any?>,
): T = createAnnotationInstance(
    annotationClass = annotationClass,
    map = map,
    methods = map.keys.map { annotationClass.getDeclaredMethod(it) }
)

internal fun createContainerContext(
    container: Container,
    context: RenderContext,
): ContainerContext = ContainerContext(container, context)

/**
 * Ignoring case, both the upper and lower forms are compared, because some characters match only
 * after one of the two mappings. For example, 'a' and 'A' both uppercase to 'A'.
 */
fun Char.equals(
    other: Char,
    ignoreCase: Boolean
): Boolean {
    if (this == other) return true
    if (!ignoreCase) return false
    val thisUpper = this.uppercaseChar()
    val otherUpper = other.uppercaseChar()
    return thisUpper == otherUpper || thisUpper.lowercaseChar() == otherUpper.lowercaseChar()
}

/**
 * Returns null when the proto has no property signature extension. With field set, only the JVM
 * field signature is tried, and null comes back if it is missing. Otherwise, with synthetic set,
 * the synthetic method's resolved name and descriptor form the signature. Every other case yields
 * null.
 */
internal fun deserializePropertySignature(
    proto: PropertyProto,
    nameResolver: NameResolver,
    typedAdapter: TypedAdapter,
    field: Boolean = false,
    synthetic: Boolean = false,
    requireHasFieldFlag: Boolean = true,
): MemberSignature? {
    val extension =
        DetailedItemDiffer.getExtensionOrNull(proto, JvmProtoBuf.propertySignature)
            ?: return null

    if (field) {
        val fieldSignature =
            JvmProtoBufUtil.getJvmFieldSignature(proto, nameResolver, typedAdapter, requireHasFieldFlag)
                ?: return null
        return SignatureUtils.fromJvmMemberSignature(fieldSignature)
    }

    if (synthetic && extension.hasSyntheticMethod()) {
        val syntheticMethod = extension.syntheticMethod
        val name = nameResolver.getString(syntheticMethod.name)
        val desc = nameResolver.getString(syntheticMethod.desc)
        // The name and descriptor are joined with no separator. For example, name foo and desc ()V
        // give foo()V.
        return MemberSignature(name + desc)
    }
    return null
}

/**
 * Checks in stages: a short name outside the special set rules the member out at once. A known
 * fully qualified name with no value parameters counts. A member that is not a built-in never
 * counts.
 */
fun isBuiltinOverride(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
    if (callableMemberDescriptor.name !in SpecialPropertyNames.shortNames) return false
    if (DescriptorUtils.fqNameOrNull(callableMemberDescriptor) in SpecialPropertyNames.fqNames &&
        callableMemberDescriptor.valueParameters.isEmpty()
    ) return true
    if (!BuiltIns.isBuiltIn(callableMemberDescriptor)) return false
    // Otherwise it counts only through an overridden descriptor that qualifies
    return callableMemberDescriptor.overriddenDescriptors.any { isBuiltinOverride(it) }
}

/**
 * Does its work only while the proxy_notification_initialized preference is false or missing. It
 * reads the delegation flag from the app's manifest meta-data and, on Android Q and newer, passes
 * that flag and a task completion source to k9_2.
 */
internal fun initProxyNotifications(context: Context) {
    val sharedPreferences = TypeUtils.getMessagingPrefs(context)
    if (!sharedPreferences.getBoolean(
            "proxy_notification_initialized", false
        )
    ) {
        // Delegation is enabled unless the manifest meta-data turns it off
        val shouldReportAnalytics = try {
            val applicationContext = context.applicationContext
            val packageManager = applicationContext.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(
                    applicationContext.packageName,
                    PackageManager.GET_META_DATA
                )
                if (applicationInfo != null) {
                    val metaData = applicationInfo.metaData
                    if (metaData != null &&
                        metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                    ) {
                        applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                    } else {
                        true
                    }
                } else {
                    true
                }
            } else {
                true
            }
        } catch (unused: PackageManager.NameNotFoundException) {
            true
        }

        // Below Android Q no work starts, and only an already completed task is made.
        if (!PlatformVersion.isAtLeastQ()) {
            Tasks.forResult(null)
        } else {
            val source = TaskCompletionSource<Any>()
            k9_2(
                context,
                shouldReportAnalytics,
                source,
                7
            ).run()
            source.task
        }
    }
}

/**
 * True for Java whitespace and for Unicode space characters. For example, the no-break space
 * U+00A0 is rejected by isWhitespace but accepted by isSpaceChar.
 */
val Char.isWhitespaceOrSpace: Boolean
    get() = Character.isWhitespace(this) || Character.isSpaceChar(this)

/**
 * Only the lowercase codes u, m and f are accepted. Any other value, uppercase letters included,
 * throws a plain Throwable.
 */
internal fun parseSexModel(sex: String): SexModel = when (sex) {
    "u" -> SexModel.UNDEFINED
    "m" -> SexModel.MALE
    "f" -> SexModel.FEMALE
    else -> throw Throwable("Unexpected SexDatabaseModel.value = $sex")
}

/**
 * The artist comes first. For example, title "Song" and artist "Band" give "Band - Song".
 */
internal fun formatTrackTitle(title: String, artist: String): String {
    return buildString {
        append(artist)
        append(" - ")
        append(title)
    }
}

internal val TargetSettingTypeModel.settingKey: String
    get() = when (this) {
        TargetSettingTypeModel.NEWSFEED -> "n"
        TargetSettingTypeModel.HISTORY -> "h"
    }

/**
 * Returns `true` if [this] has visible buttons or a visible checkbox prompt.
 */
internal fun DialogActionButtonLayout?.hasVisibleButtons(): Boolean {
    // A null layout counts as having no buttons, and the checkbox prompt is checked only when no
    // button is visible.
    if (this == null) return false
    if (visibleButtons.isNotEmpty()) return true
    if (ViewUtils.isVisible(checkBoxPrompt)) return true
    return false
}

fun ClassLoader?.tryLoadClass(fqName: String): Class<*>? {
    return try {
        // Passing false loads the class without initializing it, and a null receiver means the
        // bootstrap loader. Only ClassNotFoundException becomes null; other errors, such as
        // LinkageError, still propagate.
        Class.forName(fqName, false, this)
    } catch (t: ClassNotFoundException) {
        null
    }
}
