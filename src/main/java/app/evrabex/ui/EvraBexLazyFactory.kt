/*
 * A function object whose caseIndex decides what invoke builds, suited to lazy initialisation.
 * Index 0 reads the required "type" argument and wraps it with 500 in a ParametersHolder. Index 1
 * builds a SearchSpacingProvider over the fragment's adapter. Index 2 builds a PrefetchAdapter
 * around usersState. Any other index dispatches ErrorCollector and returns Unit. The return type
 * is Any, so each caller must cast to what its index produces.
 */
package app.evrabex.ui

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.history.items2.ErrorCollector
import app.prefetch.PrefetchAdapter
import app.search.SearchSpacingProvider
import com.ru.notifications.vk.core.model.vkuser.VkUserTypeModel
import com.ru.notifications.vk.feature.evrabex.presentation.fragment.EvraBexFragment
import java.io.Serializable
import kotlin.Unit
import org.koin.core.parameter.ParametersHolder

class EvraBexLazyFactory(private val fragment: EvraBexFragment, private val caseIndex: Int) : () -> Any {
    override operator fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                // Аргументы экрана: тип пользователей
                val bundle = fragment.requireArguments()
                // The class loader must be set before get("type") so the bundle can unmarshal the
                // VkUserTypeModel class.
                bundle.classLoader = EvraBexFragmentArgs::class.java.classLoader
                if (!bundle.containsKey("type")) {
                    throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
                }
                // This runtime check throws if VkUserTypeModel implements neither Parcelable nor
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(VkUserTypeModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(VkUserTypeModel::class.java)
                ) {
                    throw UnsupportedOperationException(
                        VkUserTypeModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A missing key has already thrown above; this line handles a key that is present
                // but holds null.
                val type = bundle.get("type") as VkUserTypeModel?
                    ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                // Parameters are positional: 500 first, then the type, and consumers read them in
                // that order.
                return ParametersHolder(mutableListOf<Any?>(500, EvraBexFragmentArgs(type).type))
            }

            1 -> return SearchSpacingProvider(fragment.requireContext(), fragment.adapter)

            2 -> return PrefetchAdapter(500).apply {
                // PREVENT_WHEN_EMPTY holds back restoring the saved scroll position until the
                // adapter has items.
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                attachAdapter(fragment.usersState)
            }

            else -> {
                fragment.viewModel.actions.dispatch(ErrorCollector)
                return Unit
            }
        }
    }
}
