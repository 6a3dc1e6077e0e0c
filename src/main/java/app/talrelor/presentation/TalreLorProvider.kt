/*
 * Supplies one of three objects for a TalreLorFragment, chosen by index. Index 0 wraps the target
 * model read from the fragment's arguments as Koin parameters. Index 1 builds a
 * DividerStyleProvider from the fragment's context and adapter. Any other index builds a Group
 * holding the fragment's state. Index 0 throws if the fragment has no arguments, and index 1
 * throws if it is not attached.
 */
package app.talrelor.presentation

import androidx.recyclerview.widget.RecyclerView
import app.adapter.Group
import app.navigation.toTalreLorFragmentArgs
import app.notifications.dividers.DividerStyleProvider
import com.ru.notifications.vk.feature.talrelor.presentation.fragment.TalreLorFragment
import org.koin.core.parameter.parametersOf

class TalreLorProvider(
    private val fragment: TalreLorFragment,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> {
                parametersOf(
                    fragment
                        .requireArguments()
                        .run {
                            toTalreLorFragmentArgs().targetModel
                        }
                )
            }

            1 -> {
                DividerStyleProvider(
                    fragment.requireContext(),
                    fragment.adapter
                )
            }

            else -> {
                Group().also {
                    // PREVENT_WHEN_EMPTY keeps the RecyclerView from restoring saved scroll state
                    // until the adapter has items.
                    it.stateRestorationPolicy =
                        RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                    it.add(fragment.state)
                }
            }
        }
    }

}
