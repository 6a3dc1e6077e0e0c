package app.userauthorization.ui

import android.os.Bundle
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ru.notifications.vk.base.R as BaseR
import com.ru.notifications.vk.core.model.userauthorizationitem.AuthorizationCodeUserAuthorizationItemModel
import com.ru.notifications.vk.feature.userauthorization.code.presentation.fragment.UserAuthorizationCodeDialogFragment
import com.ru.notifications.vk.feature.userauthorization.databinding.FragmentDialogUserAuthorizationBinding
import com.ru.notifications.vk.feature.userauthorization.presentation.fragment.UserAuthorizationDialogFragment
import app.util3.SdkHelper
import app.dialog.BaseBottomSheetFragment
import app.effects.AppEffect
import app.effects.AuthorizationEffect
import app.effects.AuthorizationSiteV2
import app.effects.DismissAuthorizationEffect
import app.effects.StaticCancellableMessage
import kotlinx.coroutines.flow.FlowCollector
import userauthorization.UserAuthorizationState as UserAuthorizationCollectorState
import userauthorization.UserAuthorizationErrorState as UserAuthorizationCollectorExpired
import userauthorization.UserAuthorizationContentState as UserAuthorizationCollectorItem
import userauthorization.UserAuthorizationLoadingState as UserAuthorizationCollectorResult

/**
 * One collector serves three flows, selected by type: 0 for screen state, 1 for one-shot effects,
 * any other value for authorization codes. The cast in each branch throws if its flow emits
 * another type.
 */
class UserAuthorizationStateCollector(
    private val type: Int,
    private val fragment: UserAuthorizationDialogFragment
): FlowCollector<Any?>
{

    override suspend fun emit(value: Any?) {
        when(type) {
            0 -> {

                value as UserAuthorizationCollectorState

                // binding!! throws once the view binding is null, so this must only be collected
                // while the view exists.
                with(
                    fragment.binding
                ) {

                    when(value) {

                        is UserAuthorizationCollectorResult -> {

                            // While loading, the expired notice is hidden and the list is emptied
                            // so no old entries show.
                            loadingView.visibility = View.VISIBLE

                            expired.visibility = View.GONE

                            fragment.adapter.submitList(emptyList())

                        }

                        is UserAuthorizationCollectorItem -> {

                            loadingView.visibility = View.GONE

                            expired.visibility = View.GONE

                            // The adapter shows each model as one row and keeps no older list.
                            fragment.adapter.submitList(value.items)

                        }

                        is UserAuthorizationCollectorExpired -> {

                            // When expired, loading is hidden, the expired notice is shown, and
                            // the list is emptied.
                            loadingView.visibility = View.GONE

                            expired.visibility = View.VISIBLE

                            fragment.adapter.submitList(emptyList())

                        }

                    }

                }

            }
            1 -> {
                value as AuthorizationEffect

                when(value) {
                    is StaticCancellableMessage -> {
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
                        SdkHelper.showLoginDialog(
                            fragment.parentFragmentManager,
                            value.lorroTo,
                            fragment.sections
                        )
                    }
                    is DismissAuthorizationEffect -> {
                        // A failure to dismiss is recorded to Crashlytics and does not end the
                        // collection.
                        try {
                            fragment.dismissAllowingStateLoss()
                        } catch (e: Throwable) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }

            }
            else -> {
                value as AuthorizationCodeUserAuthorizationItemModel

                // A code dialog already showing under this tag is dismissed first, so a new code
                // replaces it instead of stacking.
                fragment.childFragmentManager.run {
                    findFragmentByTag(
                        "com.ru.notifications.vk.feature.userauthorization.code.presentation.fragment.UserAuthorizationCodeDialogFragment"
                    ).let {
                        if (it is UserAuthorizationCodeDialogFragment) {
                            it
                        }
                        else {
                            null
                        }
                    }?.dismissAllowingStateLoss()

                    UserAuthorizationCodeDialogFragment().run {
                        arguments = Bundle().apply {
                            putString(
                                "code",
                                null
                            )
                        }

                        // The dialog is shown in the child fragment manager under the same tag the
                        // lookup above searches for.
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
