/*
 * Routes values from the authorization dialog's flows to the dialog's UI, with type choosing how
 * each value is read. Type 0 treats it as a screen state that switches the loading view, the
 * expired notice and the item list. Type 1 treats it as an effect: a message, a login dialog or
 * dismissal. Any other type treats it as an authorization code item that replaces the code dialog.
 * The state loop uses 0, the items loop 1 and the code loop 2; a value of the wrong kind for the
 * type fails its cast with ClassCastException.
 */
package app.userauthorization.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ru.notifications.vk.base.R as BaseR
import com.ru.notifications.vk.core.model.userauthorizationitem.AuthorizationCodeUserAuthorizationItemModel
import com.ru.notifications.vk.feature.userauthorization.code.presentation.fragment.UserAuthorizationCodeDialogFragment
import com.ru.notifications.vk.feature.userauthorization.databinding.FragmentDialogUserAuthorizationBinding
import com.ru.notifications.vk.feature.userauthorization.presentation.fragment.UserAuthorizationDialogFragment
import app.diff.DiffResults
import app.util2.AppUtils
import app.util3.SdkHelper
import app.userauthorization.UserAuthorizationComparator
import app.userauthorization.items.UserAuthorizationItem
import app.dialog.BaseBottomSheetFragment
import app.history.DetachRunnableListener as ViewAttachListener
import app.tasks.ViewRunnable
import obnovex.FunctionDiffCallback
import ru.soldeto.viewpostsmart.R as AppR
import app.effects.AppEffect
import app.effects.AuthorizationEffect
import app.effects.AuthorizationSiteV2
import app.effects.DismissAuthorizationEffect
import app.effects.StaticCancellableMessage
import kotlinx.coroutines.flow.FlowCollector
import app.effects.ActionHistorySyncCoroutine
import userauthorization.UserAuthorizationState as UserAuthorizationCollectorState
import userauthorization.UserAuthorizationErrorState as UserAuthorizationCollectorExpired
import userauthorization.UserAuthorizationContentState as UserAuthorizationCollectorItem
import userauthorization.UserAuthorizationLoadingState as UserAuthorizationCollectorResult

/**
 * type stays fixed for the collector's life; emit changes views and fragments, which Android
 * allows only on the main thread, so the collecting coroutine must run there.
 */
class UserAuthorizationStateCollector(
    private val type: Int,
    private val fragment: UserAuthorizationDialogFragment
): FlowCollector<Any?>
{

    override suspend fun emit(value: Any?) {
        when(type) {
            0 -> {

                // After this cast Kotlin smart-casts value to the state type for the when below;
                // any other value throws ClassCastException.
                value as UserAuthorizationCollectorState

                with(
                    fragment.binding
                ) {

                    when(value) {

                        is UserAuthorizationCollectorResult -> {

                            // Loading shows the spinner, hides the expired notice and empties the
                            // group, so no earlier rows stay visible while loading.
                            loadingView.visibility = View.VISIBLE

                            expired.visibility = View.GONE

                            AppUtils.clear(
                                fragment.group.value
                            )

                        }

                        is UserAuthorizationCollectorItem -> {

                            loadingView.visibility = View.GONE

                            expired.visibility = View.GONE

                            val items = value.items
                            val viewModel = fragment.viewModel
                            val group = fragment.group.value
                            // Only UserAuthorizationItem entries in the group form the old list;
                            // other item kinds in the group are skipped and never diffed.
                            val currentItems = ArrayList<UserAuthorizationItem>()
                            for (index in 0 until group.getItemCount()) {
                                val item = group.getItem(index)
                                if (item is UserAuthorizationItem) {
                                    currentItems.add(item)
                                }
                            }
                            // The two UserAuthorizationComparator instances of kinds 0 and 1 are
                            // given to FunctionDiffCallback; calculateDiff runs on the calling
                            // thread and its cost grows with both list sizes.
                            val diffResult = DiffUtil.calculateDiff(
                                FunctionDiffCallback(
                                    currentItems.toList(),
                                    items,
                                    UserAuthorizationComparator(viewModel, 0),
                                    UserAuthorizationComparator(viewModel, 1)
                                )
                            )
                            // An identical list emitted again gives a diff with no changes, so the
                            // group is not updated and no runnable is posted.
                            if (DiffResults.hasChanges(diffResult)) {
                                fragment.group.value.updateGroups(items, diffResult)
                                val recycler = recyclerView
                                // The pending runnable lives in the recycler's own tag under this
                                // id, so the next update can find it and remove it.
                                val tagId = AppR.id.VIEW_POST_SMART_RUNNABLE
                                // Cancel a runnable still pending from an earlier update before posting a new one.
                                if (recycler.getTag(tagId) != null) {
                                    val tag = recycler.getTag(tagId)
                                    recycler.removeCallbacks(tag as Runnable)
                                }
                                // The new ViewRunnable of kind 7 is stored under the tag and given
                                // to an attach listener of kind 3 before being queued on the
                                // recycler with post.
                                val runnable = ViewRunnable(7, recycler, this)
                                recycler.setTag(tagId, runnable)
                                recycler.addOnAttachStateChangeListener(
                                    ViewAttachListener(recycler, runnable, 3)
                                )
                                recycler.post(runnable)
                            }

                        }

                        is UserAuthorizationCollectorExpired -> {

                            // Expired shows the expired notice, hides the spinner and empties the
                            // group the same way loading does.
                            loadingView.visibility = View.GONE

                            expired.visibility = View.VISIBLE

                            AppUtils.clear(
                                fragment.group.value
                            )

                        }

                    }

                }

            }
            1 -> {
                // After this cast value is smart-cast to AuthorizationEffect; an effect matching
                // none of the branches below is ignored.
                value as AuthorizationEffect

                when(value) {
                    is StaticCancellableMessage -> {
                        // Shows value.message in a bottom sheet through BaseBottomSheetFragment,
                        // together with the app_name and its_clear strings.
                        BaseBottomSheetFragment.showMessage(
                            fragment,
                            fragment.getString(BaseR.string.app_name),
                            value.message,
                            fragment.getString(BaseR.string.its_clear)
                        )
                    }
                    is AppEffect -> {
                        // This effect needs no handling here.
                    }
                    is AuthorizationSiteV2 -> {
                        // parentFragmentManager throws IllegalStateException if the fragment is no
                        // longer attached to a fragment manager.
                        SdkHelper.showLoginDialog(
                            fragment.parentFragmentManager,
                            value.lorroTo,
                            fragment.sections
                        )
                    }
                    // The authorization controller's result: the user is signed in.
                    is DismissAuthorizationEffect, is ActionHistorySyncCoroutine -> {
                        // Any Throwable from dismissing, such as a fragment manager state error,
                        // goes to Crashlytics instead of ending the collection.
                        try {
                            fragment.dismissAllowingStateLoss()
                        } catch (e: Throwable) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }

            }
            else -> {
                // Only the type is checked; none of the item's fields are read, so the value just
                // triggers a fresh code dialog.
                value as AuthorizationCodeUserAuthorizationItemModel

                fragment.childFragmentManager.run {
                    findFragmentByTag(
                        "com.ru.notifications.vk.feature.userauthorization.code.presentation.fragment.UserAuthorizationCodeDialogFragment"
                    ).let {
                        // A missing fragment or one of another class gives null here, and then the
                        // dismiss call is skipped.
                        if (it is UserAuthorizationCodeDialogFragment) {
                            it
                        }
                        else {
                            null
                        }
                    }?.dismissAllowingStateLoss()

                    // The new dialog gets "code" mapped to null and is shown under the same tag
                    // used for the lookup above, so the next code item finds and dismisses it.
                    UserAuthorizationCodeDialogFragment().run {
                        arguments = Bundle().apply {
                            putString(
                                "code",
                                null
                            )
                        }

                        show(
                            fragment.childFragmentManager,
                            "com.ru.notifications.vk.feature.userauthorization.code.presentation.fragment.UserAuthorizationCodeDialogFragment"
                        )
                    }
                }

            }
        }

    }

}
