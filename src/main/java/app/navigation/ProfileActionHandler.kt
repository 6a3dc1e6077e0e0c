/*
 * Turns taps on profile list rows and a loading callback into actions on the ProfileFragment it is
 * given. onItemClick only reacts to TitleIconProfileItem rows. It picks a branch by the concrete
 * type of the row's model and then navigates from the fragment, opens an external activity, or
 * does nothing. When opening an activity fails, an error text goes to the fragment's viewModel
 * through setUserId and the exception is recorded in Crashlytics, so those branches do not crash
 * the screen. hideLoading instead sends a ReloadCommand through the viewModel's repository.
 */
package app.navigation

import app.adapter.ItemClickListener
import app.adapter.SingleItem
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.common.view.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ru.notifications.vk.core.model.profile.BalanceHistoryTitleIconProfileItemModel
import com.ru.notifications.vk.core.model.profile.GarvaToAdvertisingTitleIconProfileItemModel
import com.ru.notifications.vk.core.model.profile.GarvaToTitleIconProfileItemModel
import com.ru.notifications.vk.core.model.profile.RateAppTitleIconProfileItemModel
import com.ru.notifications.vk.core.model.profile.TitleIconProfileItemModel
import com.ru.notifications.vk.core.model.profile.UrlTitleIconProfileItemModel
import com.ru.notifications.vk.feature.profile.R
import com.ru.notifications.vk.feature.profile.presentation.fragment.ProfileFragment
import app.authorization.flow.ReloadCommand
import listener.Listener
import androidx.navigation.ActionOnlyNavDirections as NavigationAction
import navigator.navigate
import app.profile.items.TitleIconProfileItem

/**
 * Keeps the fragment for its whole life and reads its context, strings and viewModel on each call,
 * so it should only be invoked while the fragment is attached.
 */
internal class ProfileActionHandler(
    val profileFragment: ProfileFragment
) : ItemClickListener, Listener {
    override fun onItemClick(item: SingleItem, view: View) {
        when (item) {
            is TitleIconProfileItem -> {
                // A TitleIconProfileItem whose itemModel is not a TitleIconProfileItemModel throws
                // ClassCastException here. Binding the cast result to model lets the URL branch
                // read model.url once the is check has smart-cast it. A model type that matches no
                // branch does nothing.
                when (val model = item.itemModel as TitleIconProfileItemModel) {
                    is BalanceHistoryTitleIconProfileItemModel, -> {
                        navigate(
                            fragment = profileFragment,
                            action = NavigationAction(R.id.action_profileFragment_to_balanceHistoryFragment)
                        )
                    }
                    is GarvaToTitleIconProfileItemModel, -> {
                        // Nothing to do for this item here
                        Unit
                    }
                    is GarvaToAdvertisingTitleIconProfileItemModel, -> {
                        navigate(
                            fragment = profileFragment,
                            action = NavigationAction(R.id.action_profileFragment_to_garvaToAdvertisingDialogFragment)
                        )
                    }
                    is RateAppTitleIconProfileItemModel, -> {
                        // requireContext sits inside the try, so a detached fragment ends in the
                        // Throwable branch below instead of crashing.
                        try {
                            AppUtils.openAppInMarket(context = profileFragment.requireContext())
                        } catch (exception: ActivityNotFoundException) {
                            // ActivityNotFoundException is caught before Throwable; in the reverse
                            // order the general clause would take it and the not-found text would
                            // never be shown.
                            profileFragment.viewModel.setUserId(
                                userId = profileFragment.getString(R.string.error_activity_not_found)
                            )
                            FirebaseCrashlytics.getInstance().recordException(
                                exception
                            )
                        } catch (throwable: Throwable) {
                            profileFragment.viewModel.setUserId(
                                userId = profileFragment.getString(R.string.error_unknown)
                            )
                            FirebaseCrashlytics.getInstance().recordException(
                                throwable
                            )
                        }
                    }
                    is UrlTitleIconProfileItemModel, -> {
                        try {
                            // ACTION_VIEW lets the system pick a handler for the URI; with none
                            // installed, startActivity throws ActivityNotFoundException, which is
                            // handled the same way as in the rate branch.
                            profileFragment.requireContext().startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(model.url)
                                )
                            )
                        } catch (exception: ActivityNotFoundException) {
                            profileFragment.viewModel.setUserId(
                                userId = profileFragment.getString(R.string.error_activity_not_found)
                            )
                            FirebaseCrashlytics.getInstance().recordException(
                                exception
                            )
                        } catch (throwable: Throwable) {
                            profileFragment.viewModel.setUserId(
                                userId = profileFragment.getString(R.string.error_unknown)
                            )
                            FirebaseCrashlytics.getInstance().recordException(
                                throwable
                            )
                        }
                    }
                }
            }
            else -> {
                Unit
            }
        }
    }
    
    /**
     * Passes false to ReloadCommand on every call; the handler keeps no state besides the fragment
     * reference.
     */
    override fun hideLoading() {
        profileFragment.viewModel.repository.sendEvent(
            ReloadCommand(
                false
            )
        )
    }
}
