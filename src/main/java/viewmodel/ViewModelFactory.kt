/*
 * Builds view models by resolving the stored class from a dependency scope instead of constructing
 * the requested class. The class-reference path converts to a Java class and delegates to the
 * extras-based path, which passes the stored dependencies and the given extras to the scope
 * lookup.
 */
package viewmodel

import androidx.lifecycle.d1_2
import androidx.lifecycle.f1_2
import app.serializers.extra.DiScope
import jvm.JavaClassUtils
import lambdas.CreatorWrapper
import parameters.ExtrasParameters
import reflect.ClassRef

class ViewModelFactory(
    val kClass: ClassRef<*>,
    val scope: DiScope,
    val dependencies: zv.a_2<*>?
) : f1_2 {
    override fun <T : d1_2> a(modelClass: ClassRef<T>, extras: j1.d_2): T =
        b(JavaClassUtils.toJavaClass(modelClass), extras)

    /** Resolves the instance for [kClass] from the scope; the requested class itself is not consulted. */
    override fun <T : d1_2> b(modelClass: Class<T>, extras: j1.d_2): T =
        scope.get(kClass, null, CreatorWrapper(ExtrasParameters(dependencies, extras), 1)) as T

    /**
     * Creation without extras is rejected, so callers must use a path that supplies extras.
     */
    override fun <T : d1_2> c(modelClass: Class<T>): T =
        throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
}
