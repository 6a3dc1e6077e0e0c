/*
 * Collects unrelated static helpers in one abstract class. The first group covers view alpha and
 * visibility: it calls a helper or reflects into View and falls back after the first failure,
 * using companion flags shared by every instance. The second group handles Firebase Messaging
 * receipt logging. logNotificationReceived first sends an analytics event through logToScion when
 * shouldUploadScionMetrics allows it. It then checks isDeliveryMetricsExportEnabled, builds a
 * delivery record from the intent extras and sends it on a transport. The third group holds Kotlin
 * metadata and reflection helpers: annotation visiting, class ids, serializer lookup and package
 * part sources. The rest build Russian user-facing messages keyed on enum ordinals.
 */
package app.messaging.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.datastore.preferences.protobuf.j1_2
import androidx.work.c0_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.target.TargetLastSeenPlatformModel
import com.ru.notifications.vk.core.model.targetsetting.StoryTargetSettingIdModel
import com.ru.notifications.vk.core.model.vkapplication.VkApplicationModel
import com.ru.notifications.vk.core.model.vkapplication.VkApplicationTypeModel
import org.xmlpull.v1.XmlPullParserException
import java.lang.reflect.Field
import java.util.concurrent.ExecutionException

abstract class MessagingUtils {

    /**
     * Delegates to o4.p0_2.a while alphaSupported is true; after the first NoSuchMethodError it
     * reads view.alpha directly for the rest of the process.
     */
    open fun getTransitionAlpha30(view: View): Float {
        if (alphaSupported) {
            try {
                return o4.p0_2.a(view)
            } catch (e: NoSuchMethodError) {
                // The flag is shared with setTransitionAlpha16, so a missing method seen by either
                // the getter or the setter switches both to plain View.alpha; nothing shown sets
                // it back to true.
                alphaSupported = false
            }
        }
        return view.alpha
    }

    /**
     * Mirrors getTransitionAlpha30. The early return after the delegate succeeds keeps view.alpha
     * from also being written.
     */
    open fun setTransitionAlpha16(view: View, alpha: Float) {
        if (alphaSupported) {
            try {
                o4.p0_2.b(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                alphaSupported = false
            }
        }
        view.alpha = alpha
    }

    /**
     * Rewrites only the bits under mask 0xC of View's private mViewFlags, leaving every other flag
     * bit as it was. The reflective field lookup runs at most once per process.
     */
    open fun setViewVisibilityFlag19(view: View, newVisibility: Int) {
        if (!viewFlagsFieldResolved) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
                // On failure only a log line is written; viewFlagsField stays null, so this and
                // every later call leave the view untouched.
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }

            // Set even when the lookup failed, so a missing field is never searched for again.
            viewFlagsFieldResolved = true
        }
        val visibilityField = viewFlagsField
        if (visibilityField != null) {
            // Read-modify-write, for example flags 0x4004 with newVisibility 8: 0x4004 and not 0xC
            // gives 0x4000, or 8 gives 0x4008. newVisibility is ORed in unmasked, so only values
            // inside 0xC stay within those bits. An IllegalAccessException is swallowed and the
            // view keeps its flags.
            try {
                val flags = visibilityField.getInt(view)
                // 0xC covers the visibility bits of mViewFlags
                viewFlagsField!!.setInt(view, newVisibility or (flags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }

        }
    }

    companion object {
        /**
         * True until an alpha call throws NoSuchMethodError.
         */
        @JvmField
        var alphaSupported: Boolean = true

        /**
         * Cached handle to View.mViewFlags; it stays null when the lookup failed.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Marks that the lookup has been attempted, so a null viewFlagsField after this is final.
         */
        @JvmField
        var viewFlagsFieldResolved: Boolean = false

        /**
         * Tries the cases in order and returns at the first match. A property in an interface uses
         * the "DefaultImpls" class id. A const property in hy.v_2 uses its facade class name. A
         * field in a companion object uses the outer class's source. Any other hy.v_2 with an mx.h
         * source uses that source or a lookup. Anything else yields null.
         */
        @JvmStatic
        fun getPackagePartSource(
            container: c0_2,
            isProperty: Boolean,
            isField: Boolean,
            isConst: Boolean?,
            includeInterfaceOuter: Boolean,
            classFinder: uw.c_2,
            metadataVersion: qx.f_2
        ): uw.b_2? {
            // Unchecked cast: a container whose d is not a pw.m0_2 throws ClassCastException
            // before any case is tried.
            val source = container.d as pw.m0_2
            if (isProperty) {
                // isConst is read only for properties, and there it must be non-null; callers
                // passing isProperty = true with null get IllegalStateException.
                if (isConst == null) {
                    throw IllegalStateException("isConst should not be null for property (container=$container)")
                }
                // The interface case wins over the const case, so a const property of an interface
                // resolves to the DefaultImpls class id built from container.g.
                if (container is hy.u_2 && container.h == ox.j_2.INTERFACE) {
                    return a.a_2.L(classFinder, container.g.d(tx.e_2.e("DefaultImpls")), metadataVersion)
                }
                // Needs both a true isConst and an mx.h source with a facade name; otherwise
                // control falls through to the field and fallback checks.
                if (isConst && container is hy.v_2) {
                    val facadeClassName = (source as? mx.h)?.c
                    if (facadeClassName != null) {
                        val internalName = facadeClassName.d()
                        // The internal name is passed through yy.p_2.E with '/' and '.' before
                        // becoming a tx.c_2; the class id for the lookup is built from its b() and
                        // a.g().
                        val fqName = tx.c_2(yy.p_2.E('/', internalName, '.'))
                        return a.a_2.L(classFinder, tx.b_2(fqName.b(), fqName.a.g()), metadataVersion)
                    }
                }
            }
            // Checked independently of isProperty, so a property that matched neither earlier case
            // can still end here when isField is set.
            if (isField && container is hy.u_2 && container.h == ox.j_2.COMPANION_OBJECT) {
                val outerClass = container.f
                if (outerClass != null) {
                    val classKind = outerClass.h
                    // && binds tighter than ||, so includeInterfaceOuter gates only the INTERFACE
                    // and ANNOTATION_CLASS kinds; CLASS and ENUM_CLASS outers always qualify.
                    if (classKind == ox.j_2.CLASS || classKind == ox.j_2.ENUM_CLASS || includeInterfaceOuter && (classKind == ox.j_2.INTERFACE || classKind == ox.j_2.ANNOTATION_CLASS)) {
                        val outerSource = outerClass.d as pw.m0_2
                        // Returns here even when the outer source is not mx.p_2, giving null
                        // without trying the final hy.v_2 case.
                        return (outerSource as? mx.p_2)?.b
                    }
                }
            }
            // Prefers the already known source.d and falls back to looking up source.b() through
            // classFinder.
            if (container is hy.v_2 && source is mx.h) {
                val knownJvmBinaryClass = source.d
                return knownJvmBinaryClass ?: a.a_2.L(classFinder, source.b(), metadataVersion)
            }
            return null
        }

        @JvmStatic
        fun hasNoGetter(property: pw.k0_2): Boolean {
            return property.getter == null
        }

        /**
         * Runs two independent reports in order: the analytics event "_nr", then the
         * delivery-metrics export. The export is skipped for the direct-boot action, when export
         * is disabled, or when no transport factory is available.
         */
        @JvmStatic
        fun logNotificationReceived(intent: Intent?) {
            if (shouldUploadScionMetrics(intent)) {
                // shouldUploadScionMetrics returns true only for a non-null intent, so intent!!
                // cannot throw here.
                logToScion(intent!!.extras, "_nr")
            }
            if (intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action && isDeliveryMetricsExportEnabled()) {
                // The value from FirebaseMessaging.m is cast to b9.g_2; when it is null, export
                // stops with an error log and no record is built.
                val transportFactory = FirebaseMessaging.m.get() as b9.g_2?
                if (transportFactory == null) {
                    Log.e("FirebaseMessaging", "TransportFactory is null. Skip exporting message delivery metrics to Big Query")
                    return
                }
                var metrics: rc.d_2? = null
                if (intent != null) {
                    // Missing extras are treated as an empty bundle, so each lookup below falls
                    // back to its default.
                    val extras = intent.extras ?: Bundle.EMPTY
                    // An Int is used as is and a String is parsed; for example "3600" becomes
                    // 3600, while "abc" or any other type leaves 0 (the String case also logs a
                    // warning).
                    var ttl = 0
                    val ttlValue = extras.get("google.ttl")
                    if (ttlValue is Int) {
                        ttl = ttlValue
                    } else if (ttlValue is String) {
                        try {
                            ttl = Integer.parseInt(ttlValue)
                        } catch (e: NumberFormatException) {
                            Log.w("FirebaseMessaging", "Invalid TTL: $ttlValue")
                        }
                    }
                    // With no "google.to", the id is fetched with Tasks.await, which blocks the
                    // calling thread; its ExecutionException or InterruptedException is rethrown
                    // as RuntimeException and leaves this method, because the later catch only
                    // covers sending.
                    var instanceId = extras.getString("google.to")
                    if (TextUtils.isEmpty(instanceId)) {
                        try {
                            val firebaseApp = eb.g_2.c()
                            Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.")
                            instanceId = Tasks.await((firebaseApp.b(kc.d_2::class.java) as kc.c_2).d()) as String?
                        } catch (e: ExecutionException) {
                            throw RuntimeException(e)
                        } catch (e: InterruptedException) {
                            throw RuntimeException(e)
                        }
                    }
                    val defaultApp = eb.g_2.c()
                    defaultApp.a()
                    val packageName = defaultApp.a.packageName
                    // The message type is picked by qc.n_2.g(extras), the same test logToScion
                    // uses for its "display"/"data" value.
                    val messageType = if (qc.n_2.g(extras)) rc.b_2.DISPLAY_NOTIFICATION else rc.b_2.DATA_MESSAGE
                    // "google.message_id" is preferred, then "message_id", else an empty string.
                    var messageId = extras.getString("google.message_id")
                    if (messageId == null) {
                        messageId = extras.getString("message_id")
                    }
                    val messageIdValue = messageId ?: ""
                    val from = extras.getString("from")
                    // The topic is kept only when "from" starts with "/topics/"; for example
                    // "/topics/news" is kept, while a plain sender value becomes "".
                    val topic = if (from != null && from.startsWith("/topics/")) from else null
                    val topicValue = topic ?: ""
                    val collapseKey = extras.getString("collapse_key") ?: ""
                    val messageLabel = extras.getString("google.c.a.m_l") ?: ""
                    val composerLabel = extras.getString("google.c.a.c_l") ?: ""
                    // sender id from the message, else from the app's options
                    val parsedNumber: Long = run parse@{
                        // Each source that fails to parse logs a warning and falls through to the
                        // next: the message's sender id, then options.e, then the application id.
                        if (extras.containsKey("google.c.sender.id")) {
                            try {
                                return@parse java.lang.Long.parseLong(extras.getString("google.c.sender.id"))
                            } catch (e: NumberFormatException) {
                                Log.w("FirebaseMessaging", "error parsing project number", e)
                            }
                        }
                        val optionsApp = eb.g_2.c()
                        val options = optionsApp.c
                        optionsApp.a()
                        val gcmSenderId = options.e
                        if (gcmSenderId != null) {
                            try {
                                return@parse java.lang.Long.parseLong(gcmSenderId)
                            } catch (e: NumberFormatException) {
                                Log.w("FirebaseMessaging", "error parsing sender ID", e)
                            }
                        }
                        // An application id not starting with "1:" is parsed whole. Otherwise the
                        // second colon field is used, so "1:123456:android:abc" gives 123456. An
                        // empty or non-numeric field gives 0.
                        optionsApp.a()
                        val applicationId = options.b
                        if (!applicationId.startsWith("1:")) {
                            try {
                                java.lang.Long.parseLong(applicationId)
                            } catch (e: NumberFormatException) {
                                Log.w("FirebaseMessaging", "error parsing app ID", e)
                                0L
                            }
                        } else {
                            val parts = applicationId.split(":")
                            if (parts.size >= 2) {
                                val projectPart = parts[1]
                                if (!projectPart.isEmpty()) {
                                    try {
                                        java.lang.Long.parseLong(projectPart)
                                    } catch (e: NumberFormatException) {
                                        Log.w("FirebaseMessaging", "error parsing app ID", e)
                                        0L
                                    }
                                } else {
                                    0L
                                }
                            } else {
                                0L
                            }
                        }
                    }
                    // Zero and negative results become 0, so for example a sender id "-5" is
                    // reported as project number 0.
                    val projectNumber = if (parsedNumber > 0L) parsedNumber else 0L
                    // The field order matches the rc.d_2 constructor; string fields are never null
                    // here except instanceId, which may still be null after the lookup.
                    metrics = rc.d_2(projectNumber, messageIdValue, instanceId, messageType, packageName, collapseKey, ttl, topicValue, messageLabel, composerLabel)
                }
                if (metrics != null) {
                    try {
                        // The literal is used only when the intent lacks "google.product_id".
                        val productId = intent.getIntExtra("google.product_id", 111881503)
                        val productData = b9.b_2(productId)
                        val encoding = b9.c_2("proto")
                        val transformer = mb.f_2(24)
                        // The transport is named "FCM_CLIENT_EVENT_LOGGING" and uses "proto"
                        // encoding with mb.f_2(24) as its transformer.
                        val transport = (transportFactory as e9.r_2).a("FCM_CLIENT_EVENT_LOGGING", encoding, transformer)
                        val payload = rc.e_2(metrics)
                        // A RuntimeException while building or sending is logged and dropped, so a
                        // failed export never reaches the caller.
                        transport.z(b9.a_2(payload, b9.d_2.DEFAULT, productData), de.l_2(2))
                    } catch (e: RuntimeException) {
                        Log.w("FirebaseMessaging", "Failed to send big query analytics payload.", e)
                    }
                }
            }
        }

        /**
         * Maps message extras onto short analytics parameter names and logs them under origin
         * "fcm". It returns early when eb.g_2.c() throws IllegalStateException, and a null bundle
         * is treated as empty.
         */
        @JvmStatic
        fun logToScion(bundle: Bundle?, event: String?) {
            try {
                eb.g_2.c()
            } catch (e: IllegalStateException) {
                Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
                return
            }
            val extras = bundle ?: Bundle()
            val scionPayload = Bundle()
            val composerId = extras.getString("google.c.a.c_id")
            // Composer id and label are copied whenever they are non-null, even when empty;
            // message label and channel are copied only when non-empty.
            if (composerId != null) {
                scionPayload.putString("_nmid", composerId)
            }
            val composerLabel = extras.getString("google.c.a.c_l")
            if (composerLabel != null) {
                scionPayload.putString("_nmn", composerLabel)
            }
            val messageLabel = extras.getString("google.c.a.m_l")
            if (!TextUtils.isEmpty(messageLabel)) {
                scionPayload.putString("label", messageLabel)
            }
            val messageChannel = extras.getString("google.c.a.m_c")
            if (!TextUtils.isEmpty(messageChannel)) {
                scionPayload.putString("message_channel", messageChannel)
            }
            var topic = extras.getString("from")
            // Same topic rule as the delivery record: only "from" values starting with "/topics/"
            // become "_nt".
            if (topic == null || !topic.startsWith("/topics/")) {
                topic = null
            }
            if (topic != null) {
                scionPayload.putString("_nt", topic)
            }
            val messageTime = extras.getString("google.c.a.ts")
            if (messageTime != null) {
                // Parsed as Int; non-numeric text, or a number beyond 2147483647, logs a warning
                // and leaves "_nmt" out.
                try {
                    scionPayload.putInt("_nmt", Integer.parseInt(messageTime))
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
                }
            }
            var deviceTime: String? = null
            // A key holding a non-String value yields null from getString and is skipped like a
            // missing key.
            if (extras.containsKey("google.c.a.udt")) {
                deviceTime = extras.getString("google.c.a.udt")
            }
            if (deviceTime != null) {
                try {
                    scionPayload.putInt("_ndt", Integer.parseInt(deviceTime))
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
                }
            }
            val messageType = if (qc.n_2.g(extras)) "display" else "data"
            // "_nmc" is added only for the "_nr" and "_nf" events.
            if ("_nr" == event || "_nf" == event) {
                scionPayload.putString("_nmc", messageType)
            }
            // The payload is dumped only when the tag is loggable at level 3, which is Log.DEBUG.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Logging to scion event=$event scionPayload=$scionPayload")
            }
            // When the analytics component is missing, the event is dropped with a warning.
            val analytics = eb.g_2.c().b(gb.a_2::class.java) as gb.a_2?
            if (analytics != null) {
                (analytics as gb.b_2).a("fcm", event, scionPayload)
            } else {
                Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
            }
        }

        /**
         * Accepts exactly "st_a", "st_r" and "st_e". Any other code throws a plain Throwable, so
         * callers must catch Throwable rather than Exception.
         */
        @JvmStatic
        @Throws(Throwable::class)
        fun toStoryTargetSettingId(value: String): StoryTargetSettingIdModel {
            return when (value) {
                "st_a" -> StoryTargetSettingIdModel.STORY_ADD
                "st_r" -> StoryTargetSettingIdModel.STORY_REMOVE
                "st_e" -> StoryTargetSettingIdModel.STORY_EXPIRED
                else -> throw Throwable("Unexpected TargetStorySettingIdApiModel.value = $value")
            }
        }

        /**
         * Converts items in order and stops at the first unknown code, so no partial list is
         * returned; an empty input gives an empty list.
         */
        @JvmStatic
        @Throws(Throwable::class)
        fun toStoryTargetSettingIds(value: List<String>): ArrayList<StoryTargetSettingIdModel> {
            val result = ArrayList<StoryTargetSettingIdModel>(value.size)
            for (item in value) {
                result.add(toStoryTargetSettingId(item))
            }
            return result
        }

        /**
         * Chooses by ordinal, so the labels depend on the declaration order of
         * TargetLastSeenPlatformModel; reordering its constants changes the text shown. An ordinal
         * above 8 throws j1_2(0).
         */
        @JvmStatic
        fun getPlatformName(model: TargetLastSeenPlatformModel): String {
            return when (model.ordinal) {
                0 -> "Неизвестно"
                1 -> "Мобильное устройство"
                2 -> "iPhone"
                3 -> "iPad"
                4 -> "Android"
                5 -> "Windows Phone"
                6 -> "Windows"
                7 -> "Компьютер"
                8 -> "Невидимка"
                else -> throw j1_2(0)
            }
        }

        /**
         * Same ordinal rule for VkApplicationTypeModel, with labels for ordinals 0 to 6 and
         * j1_2(0) for anything above.
         */
        @JvmStatic
        fun getApplicationTypeName(model: VkApplicationTypeModel): String {
            return when (model.ordinal) {
                0 -> "VK приложение"
                1 -> "Социальное приложение"
                2 -> "Мини-приложение"
                3 -> "Игра"
                4 -> "Мини-игра (HTML5)"
                5 -> "Сайт"
                6 -> "Приложение"
                else -> throw j1_2(0)
            }
        }

        /**
         * The digits of the absolute value go through yy.h.Y(length, ...) and the sign is put back
         * in front; for example -7 becomes "-" followed by whatever yy.h.Y returns for "7".
         */
        @JvmStatic
        fun formatPadded(value: Int, length: Int): String {
            val digits = yy.h.Y(length, Math.abs(value).toString())
            return if (value < 0) {
                "-$digits"
            } else {
                digits
            }
        }

        /**
         * Appends a wu.i_2 built from the substring and color to the ArrayList held in
         * items.value; an empty result adds nothing, and a value that is not an ArrayList throws
         * ClassCastException.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun addSubstringItem(items: mv.h, input: String, start: Int, end: Int, color: String) {
            // Uses substringTrimmed, which calls String.substring directly, so an out-of-range
            // start or end throws StringIndexOutOfBoundsException, unlike substringClamped.
            val substring = substringTrimmed(start, end, input)
            if (substring.length == 0) return
            (items.value as ArrayList<Any>).add(wu.i_2(substring, color))
        }

        /**
         * Resolves the annotation's class through wy.f_2 and asks the visitor for an argument
         * visitor; a null visitor means the annotation is skipped.
         */
        @JvmStatic
        fun processAnnotation(visitor: mx.o_2, annotation: Annotation) {
            val annotationClass = wy.f_2.q(wy.f_2.m(annotation)) as Class<*>
            val argumentVisitor = visitor.a(vw.d_2.a(annotationClass), uw.a_2(annotation))
            if (argumentVisitor != null) {
                processAnnotationArguments(argumentVisitor, annotation, annotationClass)
            }
        }

        /**
         * Each declared method of the annotation type is one element. Its value is dispatched by
         * runtime type to the matching visitor call, recursing for nested annotations. visitor.p()
         * runs after the last element, and every nested or array visitor is closed by its own p().
         */
        @JvmStatic
        fun processAnnotationArguments(visitor: mx.m_2, annotation: Annotation, annotationClass: Class<*>) {
            val declaredMethods = annotationClass.declaredMethods
            for (method in declaredMethods) {
                val value: Any
                try {
                    // An IllegalAccessException skips that element; a null result would throw
                    // NullPointerException through !!.
                    value = method.invoke(annotation)!!
                } catch (e: IllegalAccessException) {
                    continue
                }
                val name = tx.e_2.e(method.name)
                val valueClass: Class<*> = value.javaClass
                // The Class check comes first, so class literals become class ids through
                // getClassId and are never treated as plain values.
                if (valueClass == Class::class.java) {
                    visitor.q(name, getClassId(value as Class<*>))
                } else if (uw.d_2.a.contains(valueClass)) {
                    visitor.t(name, value)
                } else if (Enum::class.java.isAssignableFrom(valueClass)) {
                    // enum constants with bodies are subclasses of the enum
                    var enumClass: Class<*>? = valueClass
                    if (!valueClass.isEnum) {
                        enumClass = valueClass.enclosingClass
                    }
                    // The enum constant's name, not its toString(), is passed to the visitor.
                    visitor.r(name, vw.d_2.a(enumClass!!), tx.e_2.e((value as Enum<*>).name))
                } else if (Annotation::class.java.isAssignableFrom(valueClass)) {
                    // An annotation value's runtime class implements the annotation type as an
                    // interface, so the type is taken from valueClass.interfaces through
                    // nv.k_2.e0.
                    val interfaces = valueClass.interfaces
                    val annotationType = nv.k_2.e0(interfaces) as Class<*>
                    val nestedVisitor = visitor.A(vw.d_2.a(annotationType), name)
                    if (nestedVisitor != null) {
                        processAnnotationArguments(nestedVisitor, value as Annotation, annotationType)
                    }
                } else {
                    // Any other non-array type throws and aborts the walk, so visitor.p() is not
                    // reached for this annotation.
                    if (!valueClass.isArray) {
                        throw UnsupportedOperationException("Unsupported annotation argument value ($valueClass): $value")
                    }
                    val arrayVisitor = visitor.s(name)
                    if (arrayVisitor != null) {
                        val componentType = valueClass.componentType
                        // Arrays are split by component type: enum constants by name, classes as
                        // class ids, annotations through one nested visitor per element, and
                        // everything else passed raw to c0.
                        if (componentType.isEnum) {
                            val enumClassId = vw.d_2.a(componentType)
                            for (element in value as Array<*>) {
                                arrayVisitor.Q(enumClassId, tx.e_2.e((element as Enum<*>).name))
                            }
                        } else if (componentType == Class::class.java) {
                            for (element in value as Array<*>) {
                                arrayVisitor.d0(getClassId(element as Class<*>))
                            }
                        } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                            for (element in value as Array<*>) {
                                // Each annotation element asks Z for its own visitor; a null
                                // visitor skips only that element.
                                val nestedVisitor = arrayVisitor.Z(vw.d_2.a(componentType))
                                if (nestedVisitor != null) {
                                    processAnnotationArguments(nestedVisitor, element as Annotation, componentType)
                                }
                            }
                        } else {
                            for (element in value as Array<*>) {
                                arrayVisitor.c0(element)
                            }
                        }
                        // Closes the array visitor only when s(name) returned one.
                        arrayVisitor.p()
                    }
                }
            }
            visitor.p()
        }

        /**
         * Fast path: looks up a serializer in one of four rz.m_2 caches, picked by nullability and
         * by whether type arguments exist. On a miss with arguments it resolves the argument
         * serializers and asks wy.f_2.D; either way a miss is reported to module.j. A slow-path
         * hit is passed through rb.t1_2.p for nullable types.
         */
        @JvmStatic
        fun mapToClassifierType(module: nc.a_2, type: gw.x_2, strict: Boolean): rz.b_2? {
            val classifier = vz.b1_2.h(type)
            val isNullable = type.k()
            val typeArguments = ArrayList<gw.x_2>()
            for (projection in type.d() as Iterable<*>) {
                val argumentType = (projection as gw.z_2).b
                    ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had $type")
                typeArguments.add(argumentType)
            }
            val serializer: rz.b_2?
            if (typeArguments.isEmpty()) {
                serializer = if (!isNullable) {
                    rz.m_2.a.b(classifier)
                } else {
                    rz.m_2.b.b(classifier)
                }
            } else {
                val cached: Any? = if (!isNullable) {
                    rz.m_2.c.a(classifier, typeArguments)
                } else {
                    rz.m_2.d.a(classifier, typeArguments)
                }
                // a failed lookup is cached as a failure result
                serializer = (if (cached is mv.l_2) null else cached) as rz.b_2?
            }
            if (serializer != null) {
                return serializer
            }
            val result: rz.b_2?
            if (typeArguments.isEmpty()) {
                // With no type arguments the slow path only reports the classifier to module.j and
                // always returns null.
                module.j(classifier, nv.w_2.b)
                result = null
            } else {
                // When an argument serializer cannot be resolved under the given strict setting,
                // the whole lookup returns null without calling module.j.
                val argumentSerializers = wy.f_2.F(module, typeArguments, strict) ?: return null
                val found = wy.f_2.D(classifier, argumentSerializers, a1.e_2(typeArguments, 25))
                if (found == null) {
                    module.j(classifier, argumentSerializers)
                }
                result = found
            }
            if (result != null) {
                return if (isNullable) rb.t1_2.p(result) else result
            }
            return null
        }

        /**
         * True only for a non-null, non-direct-boot intent whose extras hold the exact string "1"
         * under "google.c.a.e"; for example "true" or 1 as an Int gives false.
         */
        @JvmStatic
        fun shouldUploadScionMetrics(intent: Intent?): Boolean {
            if (intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action) {
                val extras = intent.extras ?: return false
                return "1" == extras.getString("google.c.a.e")
            }
            return false
        }

        // negative start counts from the end; non-negative end is a length from start, negative one counts from the end
        @JvmStatic
        fun substringClamped(start: Int, end: Int, input: String): String {
            // For "hello", start -3 passes 2 to wy.f_2.e; end 2 then passes 2 + from, while end -1
            // passes 4. When the second result ends up below the first, the empty string is
            // returned.
            val from = wy.f_2.e(if (start < 0) start + input.length else start, 0, input.length)
            val to = wy.f_2.e(if (end >= 0) end + from else end + input.length, 0, input.length)
            if (to < from) {
                return ""
            }
            return input.substring(from, to)
        }

        @JvmStatic
        fun substringTrimmed(start: Int, end: Int, input: String): String {
            val substring = input.substring(start, end)
            return yy.h.s0(substring).toString()
        }

        @JvmStatic
        fun childFqName(name: String, parent: tx.c_2): tx.c_2 {
            return parent.a(tx.e_2.e(name))
        }

        /**
         * Lets the first type seen win: with no current type the candidate is returned, a matching
         * one returns current, and a different one throws XmlPullParserException naming both types
         * and value.data.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkNavType(value: TypedValue, current: w3.q0_2?, candidate: w3.q0_2, typeName: String, foundName: String): w3.q0_2 {
            if (current != null && current != candidate) {
                throw XmlPullParserException(StringBuilder().append("Type is ").append(typeName).append(" but found ").append(foundName).append(": ").append(value.data).toString())
            }
            if (current == null) {
                return candidate
            }
            return current
        }

        /**
         * value shr 8 == 0 holds only for 0..255, because negative values keep their sign under
         * shr; that condition goes to r10.d_2.l with the message. For example 200 passes the test
         * and toByte gives -56.
         */
        @JvmStatic
        fun checkedCast(value: Long): Byte {
            r10.d_2.l(value shr 8 == 0L, "out of range: %s", value)
            return value.toInt().toByte()
        }

        /**
         * Counts array dimensions down to the element type. void maps to the name from mw.o_2.d. A
         * primitive element type with arrays uses the primitive's array name and one dimension
         * less, so int[][] gives dimensions 1. Other classes use vw.d_2.a, replaced by an entry
         * from ow.d_2.h_2 when one exists.
         */
        @JvmStatic
        fun getClassId(clazz: Class<*>): yx.f_2 {
            var klass = clazz
            var dimensions = 0
            while (klass.isArray) {
                dimensions++
                klass = klass.componentType
            }

            if (klass.isPrimitive) {
                if (klass == Void.TYPE) {
                    val unitFqName = mw.o_2.d.i()
                    return yx.f_2(tx.b_2(unitFqName.b(), unitFqName.a.g()), dimensions)
                }
                val primitiveType = cy.c_2.b(klass.name).g()
                if (dimensions > 0) {
                    val arrayFqName = (primitiveType.e as mv.h).value as tx.c_2
                    return yx.f_2(tx.b_2(arrayFqName.b(), arrayFqName.a.g()), dimensions - 1)
                }
                val fqName = (primitiveType.d as mv.h).value as tx.c_2
                return yx.f_2(tx.b_2(fqName.b(), fqName.a.g()), dimensions)
            }
            val classId = vw.d_2.a(klass)
            val fqName = classId.a()
            val mappedClassId = ow.d_2.h_2.get(fqName.a) as tx.b_2?
            return yx.f_2(mappedClassId ?: classId, dimensions)
        }

        /**
         * Each copy keeps the old parameter's index, annotations, name, default-value flag,
         * crossinline and noinline flags and source, and takes newOwner and the paired new type. A
         * vararg element type is rebuilt from newOwner only when the old parameter had k set.
         */
        @JvmStatic
        fun copyValueParameters(newValueParameterTypes: ArrayList<*>, oldValueParameters: Collection<*>, newOwner: pw.t_2): ArrayList<*> {
            val pairs = nv.o_2.d1(newValueParameterTypes, oldValueParameters) as ArrayList<*>
            val copies = ArrayList<sw.q0_2>(pairs.size)
            for (item in pairs) {
                val pair = item as mv.k_2
                val newType = pair.b as ly.y_2
                val oldParameter = pair.c as sw.q0_2
                val index = oldParameter.g
                val annotations = oldParameter.annotations
                val name = oldParameter.name
                val declaresDefaultValue = oldParameter.J0()
                val isCrossinline = oldParameter.i
                val isNoinline = oldParameter.j
                val varargElementType = if (oldParameter.k != null) ay.e_2.j(newOwner).b().f(newType) else null
                val source = oldParameter.d()
                copies.add(sw.q0_2(newOwner, null, index, annotations, name, newType, declaresDefaultValue, isCrossinline, isNoinline, varargElementType, source))
            }
            return copies
        }

        /**
         * Order of precedence: an uninitialized default app gives false; then the
         * "export_to_big_query" preference, when present, decides; then the manifest metadata
         * flag; otherwise false.
         */
        @JvmStatic
        fun isDeliveryMetricsExportEnabled(): Boolean {
            try {
                eb.g_2.c()
            } catch (e: IllegalStateException) {
                Log.i("FirebaseMessaging", "FirebaseApp has not being initialized. Device might be in direct boot mode. Skip exporting delivery metrics to Big Query")
                return false
            }
            val firebaseApp = eb.g_2.c()
            firebaseApp.a()
            val context: Context = firebaseApp.a
            // Mode 0 is Context.MODE_PRIVATE.
            val sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
            if (sharedPreferences.contains("export_to_big_query")) {
                return sharedPreferences.getBoolean("export_to_big_query", false)
            }
            try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA, needed for
                    // applicationInfo.metaData to be filled; NameNotFoundException falls through
                    // to false.
                    val applicationInfo = packageManager.getApplicationInfo(context.packageName, 128)
                    if (applicationInfo != null) {
                        val metaData = applicationInfo.metaData
                        if (metaData != null && metaData.containsKey("delivery_metrics_exported_to_big_query_enabled")) {
                            return applicationInfo.metaData.getBoolean("delivery_metrics_exported_to_big_query_enabled", false)
                        }
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return false
        }

        // SexModel ordinals: 0 male, 1 female, 2 not specified
        @JvmStatic
        fun getRestoredPageMessage(model: SexModel): String {
            // Ordinals 0 and 2 share the same verb form, and any other ordinal throws j1_2(0); the
            // result is the verb followed by " страницу.".
            val message = when (model.ordinal) {
                0 -> "Восстановил"
                1 -> "Восстановила"
                2 -> "Восстановил"
                else -> throw j1_2(0)
            }
            return message
                .plus(" страницу.")
        }

        @JvmStatic
        fun getOpenedPageForYouMessage(model: SexModel): String {
            // Same ordinal rule as getRestoredPageMessage, with " страницу для вас." appended.
            val message = when (model.ordinal) {
                0 -> "Открыл"
                1 -> "Открыла"
                2 -> "Открыл"
                else -> throw j1_2(0)
            }
            return message
                .plus(" страницу для вас.")
        }

        @JvmStatic
        fun getClosedPageForYouMessage(model: SexModel): String {
            // Same ordinal rule, with " страницу для вас." appended after the "Закрыл" forms.
            val message = when (model.ordinal) {
                0 -> "Закрыл"
                1 -> "Закрыла"
                2 -> "Закрыл"
                else -> throw j1_2(0)
            }
            return message
                .plus(" страницу для вас.")
        }

        @JvmStatic
        fun getPlatformDescription(platform: TargetLastSeenPlatformModel?, application: VkApplicationModel?, fallback: String): String {
            var platformName = fallback
            if (platform != null) {
                platformName = getPlatformName(platform)
            }
            if (application != null) {
                return formatAppDescription(getApplicationTypeName(application.type), application.title, platformName)
            }
            return "Платформа '" + platformName + "'."
        }

        @JvmStatic
        fun formatAppDescription(typeName: String, title: String, platformName: String): String {
            // For typeName "Сайт", title "Blog" and platformName "Компьютер" this gives "Сайт
            // 'Blog'.\nПлатформа 'Компьютер'.".
            return "$typeName '$title'.\n" +
                "Платформа '$platformName'."
        }

        @JvmStatic
        fun getClosedPageMessage(model: SexModel): String {
            // Same ordinal rule, with " страницу." appended.
            val message = when (model.ordinal) {
                0 -> "Закрыл"
                1 -> "Закрыла"
                2 -> "Закрыл"
                else -> throw j1_2(0)
            }
            return message
                .plus(" страницу.")
        }

        @JvmStatic
        fun getDeletedPageMessage(model: SexModel): String {
            // Same ordinal rule, with the "Удалил" forms and " страницу." appended.
            val message = when (model.ordinal) {
                0 -> "Удалил"
                1 -> "Удалила"
                2 -> "Удалил"
                else -> throw j1_2(0)
            }
            return message
                .plus(" страницу.")
        }

        @JvmStatic
        fun getLastNameChangedMessage(model: SexModel, lastName: String, newLastName: String): String {
            // Verb chosen by ordinal, then the old and new values in quotes; for ordinal 1 with
            // "A" and "B" this yields "Изменила фамилию c 'A' на 'B'.".
            return StringBuilder()
                .append(when (model.ordinal) {
                    0 -> "Изменил"
                    1 -> "Изменила"
                    2 -> "Изменил"
                    else -> throw j1_2(0)
                })
                .append(" ")
                .append("фамилию c '$lastName' на '$newLastName'")
                .append(".")
                .toString()
        }

        @JvmStatic
        fun getMaidenNameChangedMessage(model: SexModel, maidenName: String, newMaidenName: String): String {
            // Same layout as getLastNameChangedMessage with maidenName and newMaidenName; j1_2(0)
            // is thrown for ordinals above 2.
            return StringBuilder()
                .append(when (model.ordinal) {
                    0 -> "Изменил"
                    1 -> "Изменилa"
                    2 -> "Изменил"
                    else -> throw j1_2(0)
                })
                .append(" ")
                .append("отчество c '$maidenName' на '$newMaidenName'")
                .append(".")
                .toString()
        }

        @JvmStatic
        fun getMaidenNameDeletedMessage(model: SexModel, maidenName: String): String {
            // Verb by ordinal followed by the removed value in quotes and a final period.
            return StringBuilder()
                .append(when (model.ordinal) {
                    0 -> "Удалил"
                    1 -> "Удалила"
                    2 -> "Удалил"
                    else -> throw j1_2(0)
                })
                .append(" ")
                .append("отчество '$maidenName'")
                .append(".")
                .toString()
        }

        @JvmStatic
        fun getMaidenNameSetMessage(model: SexModel, newMaidenName: String): String {
            // Verb by ordinal followed by the new value in quotes and a final period.
            return StringBuilder()
                .append(when (model.ordinal) {
                    0 -> "Установил"
                    1 -> "Установилa"
                    2 -> "Установил"
                    else -> throw j1_2(0)
                })
                .append(" ")
                .append("отчество  '$newMaidenName'")
                .append(".")
                .toString()
        }

        @JvmStatic
        fun getNicknameChangedMessage(model: SexModel, nickname: String, newNickname: String): String {
            // Same old-to-new layout as the other change messages, using nickname and newNickname.
            return StringBuilder()
                .append(when (model.ordinal) {
                    0 -> "Изменил"
                    1 -> "Изменилa"
                    2 -> "Изменил"
                    else -> throw j1_2(0)
                })
                .append(" ")
                .append("прозвище c '$nickname' на '$newNickname'")
                .append(".")
                .toString()
        }

        @JvmStatic
        fun getNicknameDeletedMessage(model: SexModel, nickname: String): String {
            // Verb by ordinal, then the removed nickname in quotes.
            return StringBuilder()
                .append(when (model.ordinal) {
                    0 -> "Удалил"
                    1 -> "Удалила"
                    2 -> "Удалил"
                    else -> throw j1_2(0)
                })
                .append(" ")
                .append("прозвище '$nickname'")
                .append(".")
                .toString()
        }

        @JvmStatic
        fun getNicknameSetMessage(model: SexModel, newNickname: String): String {
            // Verb by ordinal, then the new nickname in quotes.
            return StringBuilder()
                .append(when (model.ordinal) {
                    0 -> "Установил"
                    1 -> "Установилa"
                    2 -> "Установил"
                    else -> throw j1_2(0)
                })
                .append(" ")
                .append("прозвище '$newNickname'")
                .append(".")
                .toString()
        }

        @JvmStatic
        fun getOfflineMessage(platform: TargetLastSeenPlatformModel?, application: VkApplicationModel?, isMobile: Boolean): String {
            // Details come from the platform when present, else from the application, else from
            // the device type alone; for example a null platform and application with isMobile
            // true give "Не в сети. Мобильное устройство".
            val builder = StringBuilder()
            val details = if (platform != null) {
                getPlatformDescription(platform, application, getDeviceTypeName(isMobile))
            } else if (application != null) {
                formatAppDescription(getApplicationTypeName(application.type), application.title, getDeviceTypeName(isMobile))
            } else {
                getDeviceTypeName(isMobile)
            }
            builder.append("Не в сети.")
            if (details.length > 0) {
                builder.append(" ")
                builder.append(details)
            }
            return builder.toString()
        }

        @JvmStatic
        fun getOnlineMessage(platform: TargetLastSeenPlatformModel?, application: VkApplicationModel?, isMobile: Boolean): String {
            // Mirrors getOfflineMessage, starting from "В сети." instead.
            val builder = StringBuilder("В сети.")
            val details = if (platform != null) {
                getPlatformDescription(platform, application, getDeviceTypeName(isMobile))
            } else if (application != null) {
                formatAppDescription(getApplicationTypeName(application.type), application.title, getDeviceTypeName(isMobile))
            } else {
                getDeviceTypeName(isMobile)
            }
            if (details.length > 0) {
                builder.append(" ")
                builder.append(details)
            }
            return builder.toString()
        }

        @JvmStatic
        fun getOpenedPageMessage(model: SexModel): String {
            // Same ordinal rule, with " страницу." appended after the "Открыл" forms.
            val message = when (model.ordinal) {
                0 -> "Открыл"
                1 -> "Открыла"
                2 -> "Открыл"
                else -> throw j1_2(0)
            }
            return message
                .plus(" страницу.")
        }

        // walks up the superclasses until one provides a static scope
        @JvmStatic
        fun findSuperclassStaticScope(descriptor: pw.e_2): hx.d0_2? {
            // Only the first supertype whose classifier is a CLASS or ENUM_CLASS is followed;
            // supertypes for which mw.i_2.x is true are skipped. When that superclass's a0() is
            // not an hx.d0_2 the search recurses on it, and it returns null once no such supertype
            // remains.
            val iterator = descriptor.l().d0().p().iterator()
            var superclass: pw.e_2? = null
            while (iterator.hasNext()) {
                val supertype = iterator.next() as ly.y_2
                if (mw.i_2.x(supertype)) {
                    continue
                }
                val classifier = supertype.d0().v()
                if (wx.e_2.l(classifier, pw.f_2.CLASS) || wx.e_2.l(classifier, pw.f_2.ENUM_CLASS)) {
                    superclass = classifier as pw.e_2
                    break
                }
            }
            if (superclass == null) {
                return null
            }
            val staticScope = superclass.a0() as? hx.d0_2
            return staticScope ?: findSuperclassStaticScope(superclass)
        }

        @JvmStatic
        fun getDeviceTypeName(isMobile: Boolean): String {
            return if (isMobile) {
                "Мобильное устройство"
            } else {
                "Компьютер"
            }
        }

        @JvmStatic
        fun getGenderChangedMessage(model: SexModel, gender: SexModel): String {
            // Two separate ordinal lookups: the verb agrees with model, and the quoted label comes
            // from gender; for example model 0 and gender 1 give "Изменил пол на 'Женский'.".
            return StringBuilder()
                .append(when (model.ordinal) {
                    0 -> "Изменил"
                    1 -> "Изменила"
                    2 -> "Изменил"
                    else -> throw j1_2(0)
                })
                .append(" пол на ")
                .append(when (gender.ordinal) {
                    0 -> "'Мужской'"
                    1 -> "'Женский'"
                    2 -> "'Не указан'"
                    else -> throw j1_2(0)
                })
                .append(".")
                .toString()
        }
    }
}
