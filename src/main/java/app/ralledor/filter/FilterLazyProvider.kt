/*
 * Each invoke builds a fresh result for its type code, while any type other than 0, 1 or 2
 * performs a side effect and returns Unit.
 */
package app.ralledor.filter

import androidx.recyclerview.widget.RecyclerView
import app.grouphistory.menu.ClipboardToasts
import app.history.state.ScreenAction
import app.prefetch.PrefetchAdapter
import com.ru.notifications.vk.feature.veldanix.databinding.FragmentVeldaNixBinding
import com.ru.notifications.vk.feature.veldanix.presentation.fragment.VeldaNixFragment
import dividers.RecyclerDividerProvider

// Lazy values of the filter screen and its action callback, chosen by [type]
class FilterLazyProvider(
    private val fragment: VeldaNixFragment,
    private val type: Int
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? = when (type) {
        // Reads the selected target IDs from the fragment arguments, or null when the key is
        // absent, and passes them on as a list.
        0 -> fragment.run { ClipboardToasts.paramsOf(20, requireArguments().run { setClassLoader(VeldaNixArgs::class.java.classLoader); if (containsKey("selectedTargetIdArray")) getStringArray("selectedTargetIdArray") else null }?.toList()) }
        // The binding must already exist here, so this can only run once the view is created.
        1 -> fragment.run { RecyclerDividerProvider((binding!! as FragmentVeldaNixBinding).recyclerView, adapter) }
        // The adapter holds model and skips state restoration while it is empty.
        2 -> fragment.run { PrefetchAdapter(20).also { it.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY); it.add(model) } }
        else -> fragment.run { viewModel.repository.dispatch(ScreenAction); Unit }
    }
}
