package viewbinding

import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds an activity's views on first read and keeps the binding; the content view must be set by then.
 */
class ActivityViewBindingDelegate<A, T : ViewBinding>(
    private val bind: (A) -> T,
) : ReadOnlyProperty<A, T> {
    private var binding: T? = null

    override fun getValue(thisRef: A, property: KProperty<*>): T =
        binding ?: bind(thisRef).also { binding = it }
}
