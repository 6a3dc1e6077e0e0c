package logging

import kotlin.reflect.KClass

/** Error log lines of the data layer, tagged with a name or with the writing class. */
object Log {
    fun error(message: String, tag: String, throwable: Throwable?) {
        android.util.Log.e(tag, message, throwable)
    }

    fun error(owner: KClass<*>, message: String, throwable: Throwable?) {
        ClassNameResolver.log(owner, message, throwable)
    }
}
