/*
 * Extends Koin's parameter holder with CreationExtras so a SavedStateHandle can be injected. The
 * initial values are copied from the provider's holder into an ArrayList. They are empty when the
 * provider is null or its holder has no values.
 */
package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.common.callback.Function0
import collections.CollectionUtils
import core.ClassRef
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

class ViewModelFactory(
    provider: Function0<DefinitionParameters>?,
    val extras: CreationExtras,
) : DefinitionParameters(
    provider?.invoke()?.values?.let { CollectionUtils.toArrayList(it) } ?: ArrayList(),
    2,
) {

    // A saved-state handle is built from the creation extras; everything else comes from the parameters.
    override fun find(clazz: ClassRef): Any? {
        if (clazz == SavedStateHandle::class) {
            return extras.createSavedStateHandle()
        }
        // Any other class is looked up among the copied parameter values.
        return super.find(clazz)
    }
}
