/*
 * A function object whose invoke builds one of three values from the authorization dialog
 * fragment, chosen by type. Type 0 parses the fragment's "info" argument with
 * ClipboardToasts.parse, and 1 builds an item decoration for the fragment's adapter. Any other
 * type builds an ItemAdapter that holds the fragment's group. Each call builds a new object, and
 * the fragment must be attached or hold arguments for the parts it reads.
 */
package app.userauthorization.ui

import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.grouphistory.menu.ClipboardToasts
import app.userauthorization.decoration.UserAuthorizationItemDecoration
import com.ru.notifications.vk.feature.userauthorization.presentation.fragment.UserAuthorizationDialogFragment

class FragmentLazyProvider(
    private val type: Int,
    private val fragment: UserAuthorizationDialogFragment
): () -> Any?
{

    override fun invoke(): Any? =
        when(type) {
            // requireArguments throws IllegalStateException when the fragment was created without
            // arguments; a missing "info" key passes null to parse.
            0 -> {
                ClipboardToasts.parse(
                    fragment.requireArguments().getString("info")
                )
            }
            1 -> {
                // requireContext throws IllegalStateException if the fragment is not attached, and
                // reading fragment.adapter.value forces that adapter to exist.
                UserAuthorizationItemDecoration(
                    fragment.requireContext(),
                    fragment.adapter.value
                )
            }
            else -> {
                val adapter = ItemAdapter().apply {
                    // With PREVENT_WHEN_EMPTY, RecyclerView holds back restoring saved scroll
                    // state until this adapter has at least one item.
                    stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                    add(
                        fragment.group.value
                    )
                }
                adapter
            }
        }

}
