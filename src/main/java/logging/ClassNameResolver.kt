package logging

import android.util.Log
import kotlin.reflect.KClass

/** Error log lines tagged with the simple name of the class that writes them. */
object ClassNameResolver {
    fun log(owner: KClass<*>, message: String, throwable: Throwable?) {
        Log.e(owner.simpleName ?: owner.java.name, message, throwable)
    }
}
