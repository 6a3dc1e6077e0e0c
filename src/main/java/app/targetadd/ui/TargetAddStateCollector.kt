/*
 * Turns emissions from the fragment's flows into UI changes, with type choosing the handling: 0
 * reads each value as a SubscriptionState, and any other value reads it as a Message. The loading,
 * expired and success states each show exactly one of the loading view, the expired view and the
 * content. On success the button, the link field and the list section are refreshed. View work is
 * posted through runnables kept in a view tag, so each new post first cancels one still pending.
 * Messages either show a dialog or go through the activity's back handling.
 */
package app.targetadd.ui

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.ru.notifications.vk.base.R as BaseR
import com.ru.notifications.vk.feature.targetadd.presentation.fragment.TargetAddDialogFragment
import com.ru.notifications.vk.feature.targetadd.databinding.FragmentDialogTargetAddBinding
import obnovex.FunctionDiffCallback
import diffs.hasChanges
import dialogs.showMessage
import subscription.targetadd.ui.SubscriptionTargetAddItem
import kotlinx.coroutines.flow.FlowCollector
import app.history.DetachRunnableListener
import ru.soldeto.viewpostsmart.R
import runnables.RecyclerViewRunnable
import sections.clearContent
import state.ExpiredState
import state.LoadingState
import state.SubscriptionState
import subscriptions.state.SuccessState
import subscriptions.CloseMessage
import subscriptions.Message
import subscriptions.StaticCancellableMessage

class TargetAddStateCollector(
    private val fragment: TargetAddDialogFragment,
    private val type: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when(type) {
            0 -> {
                // A type-0 collector must receive only SubscriptionState values, since anything
                // else fails this cast.
                val state = value as SubscriptionState
                val section = fragment.sectionLazy
                when(state) {
                    is LoadingState -> {
                        // viewBinding!! throws once the view is gone, so states must arrive only
                        // while the view exists.
                        val binding = fragment.viewBinding!! as FragmentDialogTargetAddBinding
                        binding.loadingView.isVisible = true
                        binding.expired.isVisible = false
                        binding.content.isVisible = false
                    }
                    is ExpiredState -> {
                        val binding = fragment.viewBinding!! as FragmentDialogTargetAddBinding
                        binding.loadingView.isVisible = false
                        binding.expired.isVisible = true
                        binding.content.isVisible = false
                        // Only the expired case clears the section, while loading leaves the
                        // existing items in place.
                        section.value.clearContent()
                    }
                    is SuccessState -> {
                        val binding = fragment.viewBinding!! as FragmentDialogTargetAddBinding
                        binding.loadingView.isVisible = false
                        binding.expired.isVisible = false
                        binding.content.isVisible = true
                        binding.add.text = state.button.text
                        binding.add.isEnabled = state.button.enabled
                        val link = state.link
                        val currentLink = binding.linkEditText.text?.toString().orEmpty()
                        // Null text and a null link both compare as empty, so an empty field with
                        // a null link is left alone, while a field holding "abc" with a null link
                        // is cleared.
                        if(currentLink != link.orEmpty()) {
                            with(binding.linkEditText) {
                                // Detached so that setText does not fire fragment.linkTextWatcher
                                // for a programmatic change, and this method does not re-add it.
                                removeTextChangedListener(fragment.linkTextWatcher)
                                setText(link.orEmpty())
                                // Cancel a runnable still pending from an earlier post
                                if (getTag(R.id.VIEW_POST_SMART_RUNNABLE) != null) {
                                    removeCallbacks(getTag(R.id.VIEW_POST_SMART_RUNNABLE) as Runnable)
                                }
                                TextViewRunnable(this, fragment, 1).let {
                                    // The runnable is stored under VIEW_POST_SMART_RUNNABLE before
                                    // posting, so the next emission can find and cancel it.
                                    setTag(R.id.VIEW_POST_SMART_RUNNABLE, it)
                                    addOnAttachStateChangeListener(
                                        DetachRunnableListener(
                                            this,
                                            it,
                                            18
                                        )
                                    )
                                    post(it)
                                }
                            }
                        }
                        val list = state.itemList
                        val viewModel = fragment.viewModel
                        val currentSection = section.value
                        // The current items are copied and filtered to SubscriptionTargetAddItem,
                        // so other item types in the section never take part in the diff.
                        val models = (0 until currentSection.itemCount).map {
                            currentSection.getItem(it)
                        }.filterIsInstance<SubscriptionTargetAddItem>().toMutableList()
                        // The old models are compared with the new list using the view model's
                        // identity and content checks, so the same items with one changed title
                        // give a single change.
                        val result = DiffUtil.calculateDiff(
                            FunctionDiffCallback(
                                models,
                                list,
                                viewModel::areItemsTheSame,
                                viewModel::areContentsTheSame
                            )
                        )
                        // When the lists are equal, both the section update and the posted
                        // recycler work are skipped.
                        if(result.hasChanges()) {
                            section.value.update(list, result)
                            with(binding.recyclerView) {
                                if (getTag(R.id.VIEW_POST_SMART_RUNNABLE) != null) {
                                    removeCallbacks(getTag(R.id.VIEW_POST_SMART_RUNNABLE) as Runnable)
                                }
                                // Posted rather than run at once, so it runs after this emission
                                // returns, and one still pending from the previous diff is
                                // cancelled just above.
                                RecyclerViewRunnable(this, binding, false, 8).let {
                                    setTag(R.id.VIEW_POST_SMART_RUNNABLE, it)
                                    addOnAttachStateChangeListener(
                                        DetachRunnableListener(
                                            this,
                                            it,
                                            19
                                        )
                                    )
                                    post(it)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Non-Message values fail this cast, and message types other than the two below
                // are ignored.
                when(val message = value as Message) {
                    is StaticCancellableMessage -> fragment.showMessage(fragment.getString(BaseR.string.app_name), message.message, fragment.getString(BaseR.string.its_clear))
                    is CloseMessage -> fragment.requireActivity().onBackPressed()
                }
            }
        }
    }
}
