/*
 * Standalone helpers for parsing navigation argument types, mapping errors and enums to text, and
 * mapping Kotlin types to JVM types. mapType is the core: it resolves a KotlinType to a JVM type
 * value, recursing through suspend functions, intersections, arrays, inline classes, type
 * parameters and aliases until it reaches a primitive, a built-in or a plain class.
 * computeInternalName supplies the slash-separated class names that mapType needs.
 * createReflectKotlinClass feeds a class's annotations through visitors into a local
 * ClassHeaderReader, then builds a header from what they recorded.
 */
package app.actionhistory3

import aliases.AbstractTypeAliasDescriptor
import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import androidx.datastore.preferences.protobuf.j1_2
import androidx.navigation.NavType
import annotationnames.JvmAnnotationNames
import api.ApiUtils
import builtins.BuiltIns
import builtins.SuspendFunctionTypes
import callbacks.TypeCallbacks
import classfile.KotlinClassHeader
import com.ru.notifications.vk.core.model.SexModel
import com.ru.notifications.vk.core.model.SubscriptionModel
import defaults.DefaultValue
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.PackageFragmentDescriptor
import descriptors.TypeAliasDescriptor
import descriptors.TypeParameterDescriptor
import encoding.BitEncoding
import errors.ErrorUtils
import header.ClassHeaderReader
import header.HeaderKind
import impl.PackageFragmentDescriptorImpl
import inlineclasses.InlineClassUtils
import irvisitors.SerializedIrArgumentVisitor
import items.ItemHolder
import java.io.Serializable
import java.util.concurrent.CancellationException
import jvmdesc.InternalNames
import jvmdesc.PrimitiveDescriptor
import jvmtypes.AnnotationArgumentVisitor
import jvmtypes.JvmType
import jvmtypes.TypeMappingConfiguration
import jvmtypes.TypeMappingMode
import kindvisitors.HeaderKindArgumentVisitor
import kotlin.jvm.Volatile
import log.ApiException
import log.SwitchableLogEntry
import metadata.MetadataVersion
import metadata.NameTable
import names.ClassId
import names.Name
import names.SpecialNames
import network.ConnectionException
import network.NoConnectionException
import platform.PlatformClassMap
import reading.AnnotationReader
import reflect.ReflectClassIds
import reflection.JavaClassUtils
import resolve.DescriptorUtils
import runtime.ReflectKotlinClass
import types.IntersectionTypeConstructor
import types.KotlinType
import types.TypeAttributes
import types.TypeConstructor
import types.TypeFactoryUtils
import types.Variance
import typesystem.ClassicTypeSystem
import typeutils.KotlinTypeUtils
import visitors.MetadataArgumentVisitor

@Volatile
@JvmField
var isEnabled: Boolean = true

/**
 * Appends one element by priority: a given transform always wins; otherwise null and CharSequence
 * are appended directly (Appendable appends null as the text null), a Char as one character, and
 * anything else via toString.
 */
fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        element == null || element is CharSequence -> append(element as CharSequence?)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * Builds a JVM internal name by recursing over containers: a top-level class gets its package with
 * dots turned into slashes, and a nested class gets its outer class's name plus $. Example: Inner
 * in Outer in package a.b gives a/b/Outer$Inner, and a class in the root package gives just its
 * short name. typeMappingConfiguration is only passed down the recursion.
 */
fun computeInternalName(klass: ClassDescriptor, typeMappingConfiguration: TypeMappingConfiguration): String {
    val container = klass.containingDeclaration
    val klassName: Name? = klass.name
    // A missing or special name is replaced by SpecialNames.NO_NAME_PROVIDED, so the name is never
    // built from null.
    val shortNameForTypeBuilding = if (klassName == null || klassName.isSpecial) SpecialNames.NO_NAME_PROVIDED else klassName
    val shortName = shortNameForTypeBuilding.asString()
    val internalName = when (container) {
        is PackageFragmentDescriptor -> {
            // Assumes every package container is a PackageFragmentDescriptorImpl; any other
            // implementation fails this cast.
            val packageFqName = (container as PackageFragmentDescriptorImpl).fqName
            if (packageFqName.unsafe.isRoot) {
                shortName
            } else {
                packageFqName.unsafe.fqName.replace('.', '/') + "/" + shortName
            }
        }
        is ClassDescriptor -> {
            computeInternalName(container, typeMappingConfiguration) + "$" + shortName
        }
        else -> throw IllegalArgumentException("Unexpected container: $container for $klass")
    }
    return internalName
}

/**
 * Reads a class's Kotlin header from its runtime annotations. Returns null when no header kind or
 * metadata version was recorded, or when a class-like header has a compatible version but no data.
 */
fun createReflectKotlinClass(klass: Class<*>): ReflectKotlinClass? {
    // The reader starts fully cleared because the header below is assembled only from what the
    // visitors write into it.
    val reader = ClassHeaderReader()
    reader.metadataVersion = null
    reader.extraString = null
    reader.extraInt = 0
    reader.data = null
    reader.strings = null
    reader.incompatibleData = null
    reader.headerKind = null
    reader.serializedIr = null
    for (annotation in klass.declaredAnnotations) {
        val annotationClass = annotation!!.annotationClass.java
        val classId = ReflectClassIds.classIdOf(annotationClass)
        val fqName = classId.asSingleFqName()
        // Metadata and serialized IR annotations each get their own visitor. Other annotations are
        // matched against the old header kinds only while no kind is set and IGNORE_OLD_METADATA
        // is off, so the first match decides and later ones are skipped.
        val visitor: AnnotationArgumentVisitor? = if (fqName == JvmAnnotationNames.METADATA_FQ_NAME) {
            MetadataArgumentVisitor(reader, 19)
        } else if (fqName == JvmAnnotationNames.SERIALIZED_IR_FQ_NAME) {
            SerializedIrArgumentVisitor(reader, 18)
        } else if (!ClassHeaderReader.IGNORE_OLD_METADATA && reader.headerKind == null) {
            val headerKind = ClassHeaderReader.HEADER_KINDS[classId]
            if (headerKind != null) {
                reader.headerKind = headerKind
                HeaderKindArgumentVisitor(reader)
            } else {
                null
            }
        } else {
            null
        }
        if (visitor != null) {
            // Visitors fill the reader's fields as a side effect of reading the annotation
            // arguments.
            AnnotationReader.readArguments(visitor, annotation, annotationClass)
        }
    }
    val currentVersion = MetadataVersion.CURRENT
    val header: KotlinClassHeader? = run header@{
        val metadataVersion = reader.metadataVersion
        if (reader.headerKind != null && metadataVersion != null) {
            // Bit value 8 of extraInt is passed as the version's second argument before the
            // compatibility check.
            val version = MetadataVersion(metadataVersion, (reader.extraInt and 8) != 0)
            if (!version.isCompatibleWith(currentVersion)) {
                // Data of an incompatible version is kept aside instead of being read
                reader.incompatibleData = reader.data
                reader.data = null
            } else {
                val headerKind = reader.headerKind
                // These three kinds require data; with a compatible version and null data the
                // class gets no header at all.
                if ((headerKind == HeaderKind.CLASS || headerKind == HeaderKind.FILE_FACADE || headerKind == HeaderKind.MULTIFILE_CLASS_PART) &&
                    reader.data == null
                ) {
                    return@header null
                }
            }
            val serializedIr = reader.serializedIr
            if (serializedIr != null) {
                BitEncoding.decode(serializedIr)
            }
            // Strings, extras and any set-aside incompatible data are passed through, so a header
            // still exists when its data was moved aside.
            KotlinClassHeader(
                reader.headerKind,
                version,
                reader.data,
                reader.incompatibleData,
                reader.strings,
                reader.extraString,
                reader.extraInt
            )
        } else {
            null
        }
    }
    if (header == null) {
        return null
    }
    return ReflectKotlinClass(klass, header)
}

@Suppress("UNCHECKED_CAST")
fun navTypeFromArgType(type: String?, packageName: String?): NavType<*> {
    if ("integer" == type) {
        return NavType.IntType
    }
    if ("integer[]" == type) {
        return NavType.IntArrayType
    }
    if ("long" == type) {
        return NavType.LongType
    }
    if ("long[]" == type) {
        return NavType.LongArrayType
    }
    if ("boolean" == type) {
        return NavType.BoolType
    }
    if ("boolean[]" == type) {
        return NavType.BoolArrayType
    }
    // Inverted check: string skips every branch below and drops to StringType, as null or empty
    // text does.
    if ("string" != type) {
        if ("string[]" == type) {
            return NavType.StringArrayType
        }
        if ("float" == type) {
            return NavType.FloatType
        }
        if ("float[]" == type) {
            return NavType.FloatArrayType
        }
        if ("reference" == type) {
            return NavType.ReferenceType
        }
        if (!type.isNullOrEmpty()) {
            try {
                // A leading dot marks a name relative to packageName, e.g. .Item with package
                // com.app becomes com.app.Item; with no package the dotted name is looked up as
                // is.
                var className = if (type.startsWith(".") && packageName != null) {
                    packageName + type
                } else {
                    type
                }
                // An [] suffix is cut off before lookup, so .Item[] resolves com.app.Item and
                // yields an array NavType; array elements are accepted only if Parcelable or
                // Serializable.
                if (type.endsWith("[]")) {
                    className = className.substring(0, className.length - 2)
                    val clazz = Class.forName(className)
                    if (Parcelable::class.java.isAssignableFrom(clazz)) {
                        return NavType.ParcelableArrayType(clazz as Class<Parcelable>)
                    }
                    if (Serializable::class.java.isAssignableFrom(clazz)) {
                        return NavType.SerializableArrayType(clazz as Class<Serializable>)
                    }
                } else {
                    val clazz = Class.forName(className)
                    // Order matters: enums are Serializable, so the Enum check must come before
                    // Serializable to give EnumType, and Parcelable is checked before both.
                    if (Parcelable::class.java.isAssignableFrom(clazz)) {
                        return NavType.ParcelableType(clazz as Class<Parcelable>)
                    }
                    if (Enum::class.java.isAssignableFrom(clazz)) {
                        return NavType.EnumType(clazz as Class<Enum<*>>)
                    }
                    if (Serializable::class.java.isAssignableFrom(clazz)) {
                        return NavType.SerializableType(clazz as Class<Serializable>)
                    }
                }
                // Classes matching none of the interfaces throw here; this
                // IllegalArgumentException is not caught by the ClassNotFoundException handler.
                throw IllegalArgumentException("$className is not Serializable or Parcelable.")
            } catch (e: ClassNotFoundException) {
                // A missing class surfaces as an unchecked RuntimeException wrapping the lookup
                // failure.
                throw RuntimeException(e)
            }
        }
    }
    return NavType.StringType
}

fun ItemHolder.itemCount(): Int = items.size

/**
 * Passes the qualified class name and the local-name flag stored at the same index to e_2.p.
 */
fun NameTable.getClassId(index: Int): ClassId =
    com.bumptech.glide.e_2.p(getQualifiedClassName(index), isLocalClassName(index))

fun NameTable.getName(index: Int): Name = Name.fromString(getString(index))

fun defaultValue(): DefaultValue = DefaultValue.INSTANCE

/**
 * Uses the application context when there is one, falling back to the given context; mode 0 is
 * Context.MODE_PRIVATE.
 */
fun getMessagingPreferences(context: Context): SharedPreferences {
    val applicationContext = context.applicationContext
    return (applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", 0)
}

/**
 * Turns an error into user-facing text, or null for nothing to show: cancellation,
 * SwitchableLogEntry, or an ApiException with a null or empty message. Connection exceptions and
 * any recognized network failure give one fixed text; everything else gives a second fixed text.
 */
fun Throwable.toErrorMessage(): String? {
    // Checked first so that cancellation is never reported as an error.
    if (this is CancellationException) {
        return null
    }
    if (this is SwitchableLogEntry) {
        return null
    }
    if (this is NoConnectionException || this is ConnectionException) {
        return "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439 \u0435\u0449\u0435 \u0440\u0430\u0437!"
    }
    if (this is ApiException) {
        val text: CharSequence? = message
        if (!text.isNullOrEmpty()) {
            return message
        }
        return null
    }
    // Each message on the cause chain is tested case-insensitively for containing any entry, e.g.
    // an exception wrapping one whose message is Read timeout matches timeout and returns the
    // connection text.
    val networkMessages = listOf(
        "Socket timeout has expired", "Unable to resolve host",
        "Software caused connection abort", "stream was reset", "unexpected end of stream",
        "Connection closed by peer", "timeout", "Failed to connect to"
    )
    // Walks the cause chain looking for a known network failure
    var error: Throwable? = this
    while (error != null) {
        if (error.message != null) {
            for (networkMessage in networkMessages) {
                val message = error.message!!
                if (message.contains(networkMessage, ignoreCase = true)) {
                    return "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439 \u0435\u0449\u0435 \u0440\u0430\u0437!"
                }
            }
        }
        error = error.cause
    }
    // Reached when nothing on the chain matches, including when no throwable in the chain has a
    // message.
    return "\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u0430\u044f \u043e\u0448\u0438\u0431\u043a\u0430. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439 \u0435\u0449\u0435 \u0440\u0430\u0437!"
}

/**
 * Maps by ordinal, so codes follow SexModel's declaration order: 0, 1 and 2 give m, f and u.
 * Reordering constants changes the codes, and a fourth constant reaches the throwing branch.
 */
fun SexModel.toApiCode(): String = when (ordinal) {
    0 -> "m"
    1 -> "f"
    2 -> "u"
    else -> throw j1_2(0)
}

/**
 * Same ordinal rule: ordinals 0 to 3 each pick a fixed title, and a fifth constant would reach the
 * throwing branch.
 */
fun subscriptionTitle(model: SubscriptionModel): String = when (model.ordinal) {
    0 -> "\u0414\u0435\u0439\u0441\u0442\u0432\u0438\u044f"
    1 -> "\u0414\u0440\u0443\u0437\u044c\u044f"
    2 -> "\u0421\u043e\u043e\u0431\u0449\u0435\u0441\u0442\u0432\u0430"
    3 -> "\u0418\u0441\u0442\u043e\u0440\u0438\u0438"
    else -> throw j1_2(0)
}

/**
 * Tries, in order: suspend-function rewriting, primitives, primitive arrays, mapped built-ins,
 * intersections, error types, arrays, inline classes, plain classes, type parameters and type
 * aliases. writeGenericType is called directly only for built-in and plain-class results;
 * recursion passes it along, except for type-parameter bounds.
 */
fun mapType(
    kotlinType: KotlinType,
    mode: TypeMappingMode,
    writeGenericType: (KotlinType, Any, TypeMappingMode) -> Unit
): Any {
    val defaultConfiguration = TypeMappingConfiguration.DEFAULT
    if (JavaClassUtils.isSuspendFunctionType(kotlinType)) {
        JavaClassUtils.isSuspendFunctionType(kotlinType)
        val builtIns = KotlinTypeUtils.builtIns(kotlinType)
        val annotations = kotlinType.annotations
        val receiverType = JavaClassUtils.getReceiverTypeFromFunctionType(kotlinType)
        val contextReceiverTypes = JavaClassUtils.getContextReceiverTypes(kotlinType)
        val parameterTypes = JavaClassUtils.getValueParameterTypes(kotlinType).map { it.type }
        val attributes = TypeAttributes.Empty
        val continuationConstructor = SuspendFunctionTypes.CONTINUATION_CLASS.typeConstructor
        JavaClassUtils.getReturnTypeFromFunctionType(kotlinType)
        // The last type argument of a function type is its return type and becomes the
        // Continuation's argument. So suspend (Int) -> String is rebuilt as (Int,
        // Continuation<String>) -> Any?, keeping the original nullability.
        val lastArgumentType = kotlinType.arguments.last().type
        // The suspend function is mapped as a plain function taking a continuation parameter
        val continuationType = TypeFactoryUtils.simpleType(
            ApiUtils.singletonList(KotlinTypeUtils.asTypeProjection(lastArgumentType)),
            attributes,
            continuationConstructor,
            false
        )
        val functionType = JavaClassUtils.createFunctionType(
            builtIns,
            annotations,
            receiverType,
            contextReceiverTypes,
            parameterTypes + continuationType,
            KotlinTypeUtils.builtIns(kotlinType).nullableAnyType,
            false
        ).makeNullableAsSpecified(kotlinType.isMarkedNullable)
        return mapType(functionType, mode, writeGenericType)
    }
    // Flexible types map through their lower bound; a type that is neither simple nor flexible
    // throws on the final non-null assertion.
    val simpleType = ClassicTypeSystem.asSimpleType(kotlinType)
        ?: ClassicTypeSystem.asFlexibleType(kotlinType)?.let { ClassicTypeSystem.lowerBound(it) }
        ?: ClassicTypeSystem.asSimpleType(kotlinType)!!
    val typeConstructor = ClassicTypeSystem.typeConstructor(simpleType)
    var builtInType: Any? = null
    if (ClassicTypeSystem.isClassTypeConstructor(typeConstructor)) {
        if (typeConstructor !is TypeConstructor) {
            throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $typeConstructor, ${typeConstructor::class}")
        }
        val primitiveType = BuiltIns.getPrimitiveType(typeConstructor.declarationDescriptor as ClassDescriptor)
        if (primitiveType != null) {
            // Primitive ordinals 0 to 7 map in order to Boolean, Char, Byte, Short, Int, Float,
            // Long and Double, so this table depends on that enum's declaration order.
            val jvmPrimitiveType = when (primitiveType.ordinal) {
                0 -> JvmType.BOOLEAN
                1 -> JvmType.CHAR
                2 -> JvmType.BYTE
                3 -> JvmType.SHORT
                4 -> JvmType.INT
                5 -> JvmType.FLOAT
                6 -> JvmType.LONG
                7 -> JvmType.DOUBLE
                else -> throw j1_2(0)
            }
            // A nullable type, or one carrying the enhanced-nullability annotation, sets the flag
            // passed to f_2.f together with the JVM primitive.
            val isNullable = ClassicTypeSystem.isNullableType(kotlinType) ||
                ClassicTypeSystem.hasAnnotation(kotlinType, JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION)
            builtInType = com.bumptech.glide.f_2.f(jvmPrimitiveType, isNullable)
        } else {
            if (typeConstructor !is TypeConstructor) {
                throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $typeConstructor, ${typeConstructor::class}")
            }
            val primitiveArrayType = BuiltIns.getPrimitiveArrayType(typeConstructor.declarationDescriptor as ClassDescriptor)
            if (primitiveArrayType != null) {
                val primitiveDescriptor = PrimitiveDescriptor.BY_PRIMITIVE_TYPE[primitiveArrayType]
                if (primitiveDescriptor == null) {
                    PrimitiveDescriptor.reportNull(6)
                    throw NullPointerException()
                }
                builtInType = TypeMappingConfiguration.fromDescriptor("[" + primitiveDescriptor.desc)
            } else {
                if (typeConstructor !is TypeConstructor) {
                    throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $typeConstructor, ${typeConstructor::class}")
                }
                val classifier = typeConstructor.declarationDescriptor
                if (classifier != null && BuiltIns.isBuiltInClassifier(classifier)) {
                    if (typeConstructor !is TypeConstructor) {
                        throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $typeConstructor, ${typeConstructor::class}")
                    }
                    val fqName = DescriptorUtils.getFqName(typeConstructor.declarationDescriptor as ClassDescriptor)
                    // Built-ins without a Java class id keep builtInType null and are handled as
                    // ordinary classes further down.
                    val classId = PlatformClassMap.mapKotlinToJava(fqName)
                    if (classId != null) {
                        // Read-only and mutable collections are left to the class mapping unless the mode maps them
                        if (mode.kotlinCollectionsToJavaCollections ||
                            PlatformClassMap.mutabilityMappings.none { it.platformClassId == classId }
                        ) {
                            builtInType = TypeMappingConfiguration.objectType(InternalNames.fromClassId(classId))
                        }
                    }
                }
            }
        }
    }
    if (builtInType != null) {
        // Every built-in result goes through f_2.f with the mode's boxing flag, and that value is
        // both reported to writeGenericType and returned.
        val boxedType = com.bumptech.glide.f_2.f(builtInType, mode.needPrimitiveBoxing)
        writeGenericType(kotlinType, boxedType, mode)
        return boxedType
    }
    val constructor = kotlinType.constructor
    if (constructor is IntersectionTypeConstructor) {
        // An intersection is mapped through its alternative type with star-projected arguments; an
        // intersection without one raises AssertionError.
        val alternativeType = constructor.alternativeType
        if (alternativeType == null) {
            throw AssertionError("There should be no intersection type in existing descriptors, but found: " + constructor.intersectedTypes.joinToString())
        }
        return mapType(KotlinTypeUtils.starProjected(alternativeType), mode, writeGenericType)
    }
    val descriptor = constructor.declarationDescriptor ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
    if (ErrorUtils.isError(descriptor)) {
        // Error descriptors do not throw; they yield the fixed internal name
        // error/NonExistentClass without calling writeGenericType.
        val errorType = TypeMappingConfiguration.objectType("error/NonExistentClass")
        descriptor as ClassDescriptor
        return errorType
    }
    val isClass = descriptor is ClassDescriptor
    if (isClass && BuiltIns.isArray(kotlinType)) {
        // Arrays need exactly one type argument. An in-projected element maps to Object; otherwise
        // the projection ordinal picks the element's mode: 0 uses invariantArgumentMode, 1 uses
        // contravariantArgumentMode, and any other uses genericArgumentMode, each falling back to
        // mode when null.
        if (kotlinType.arguments.size != 1) throw UnsupportedOperationException("arrays must have one type argument")
        val argument = kotlinType.arguments[0]
        val memberType = argument.type
        val arrayElementType: Any = if (argument.projectionKind == Variance.IN_VARIANCE) {
            TypeMappingConfiguration.objectType("java/lang/Object")
        } else {
            val argumentMode = when (argument.projectionKind.ordinal) {
                0 -> mode.invariantArgumentMode ?: mode
                1 -> mode.contravariantArgumentMode ?: mode
                else -> mode.genericArgumentMode ?: mode
            }
            mapType(memberType, argumentMode, writeGenericType)
        }
        // The element result is cast to JvmType and prefixed with [, so nested arrays add one [
        // per level.
        return TypeMappingConfiguration.fromDescriptor("[" + TypeMappingConfiguration.descriptorOf(arrayElementType as JvmType))
    }
    if (isClass) {
        // Inline classes are replaced by their expanded underlying type unless the mode already
        // unwraps them. The copied mode differs from the original only in its second argument, set
        // to true. If expansion gives null, the class is mapped like any other.
        if (InlineClassUtils.isInlineClass(descriptor) && !mode.isInlineClassUnwrapped) {
            val underlyingType = TypeFactoryUtils.expandedInlineClassType(kotlinType, HashSet()) as KotlinType?
            if (underlyingType != null) {
                return mapType(
                    underlyingType,
                    TypeMappingMode(
                        mode.needPrimitiveBoxing,
                        true,
                        mode.genericArgumentMode,
                        mode.kotlinCollectionsToJavaCollections,
                        mode.contravariantArgumentMode,
                        mode.invariantArgumentMode,
                        mode.mapTypeAliases,
                        mode.isForAnnotationParameter
                    ),
                    writeGenericType
                )
            }
        }
        var classDescriptor = descriptor as ClassDescriptor
        classDescriptor.original
        // A descriptor of kind ENUM_ENTRY is replaced by its containing enum class, so entries
        // share the enum's JVM name.
        if (classDescriptor.kind == ClassKind.ENUM_ENTRY) {
            classDescriptor = classDescriptor.containingDeclaration as ClassDescriptor
        }
        // The name always comes from the original descriptor and the default configuration,
        // whatever the mode.
        val jvmDescriptor = TypeMappingConfiguration.objectType(computeInternalName(classDescriptor.original, defaultConfiguration))
        writeGenericType(kotlinType, jvmDescriptor, mode)
        return jvmDescriptor
    }
    if (descriptor is TypeParameterDescriptor) {
        // A type parameter maps as its representative upper bound, made nullable if the use is
        // marked nullable; NO_OP replaces writeGenericType, so the bound is not reported.
        val upperBound = KotlinTypeUtils.representativeUpperBound(descriptor)
        return mapType(
            if (kotlinType.isMarkedNullable) KotlinTypeUtils.makeNullable(upperBound) else upperBound,
            mode,
            TypeCallbacks.NO_OP
        )
    }
    // Type aliases are expanded only when mode.mapTypeAliases is set; otherwise they throw, as any
    // other unknown descriptor does.
    if (descriptor !is TypeAliasDescriptor || !mode.mapTypeAliases) {
        throw UnsupportedOperationException("Unknown type $kotlinType")
    }
    val expandedType = (descriptor as AbstractTypeAliasDescriptor).expandedType
    return mapType(expandedType, mode, writeGenericType)
}
