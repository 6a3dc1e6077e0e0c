/*
 * Turns values from the main activity's flows into UI actions, chosen by a type number fixed when
 * each Collect function builds its collector. emit casts the value to what that flow carries and
 * hands it to the activity. Type 0 keeps at most one Yandex banner in bannerContainer, keyed by ad
 * unit id stored in the view tag. Types 1 to 6 open dialogs, and any other type shows or dismisses
 * the authorization update dialog.
 */
package app.navigation2

import android.view.View
import app.ads.BannerHideEvent
import app.ads.BannerVisible
import app.ads.UiEvent
import app.history.DeferredAction
import com.ru.notifications.vk.core.model.dialog.DialogModel
import com.ru.notifications.vk.core.model.userauthorizationupdatedata.UserAuthorizationUpdateDataModel
import com.ru.notifications.vk.presentation.MainActivity
import com.ru.notifications.vk.R
import com.ru.notifications.vk.base.presentation.base.BaseActivity
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * One instance serves one flow; activity supplies both the banner container and the dialog
 * helpers.
 */
internal class MainStateCollector(
    private val activity: MainActivity,
    private val type: Int
) : FlowCollector<Any?> {
    /**
     * A value that does not match the cast for its type throws here, and the exception ends that
     * flow's collect call.
     */
    override suspend fun emit(value: Any?) {
        // type selects which of the activity's flows this collector serves
        when (type) {
            0 -> {
                val ui = value as UiEvent
                when (ui) {
                    is BannerVisible -> {
                        val newId = ui.adUnitId
                        with(activity.viewBinding.bannerContainer) {

                            // The existing banner, if any, is always the child at index 0; two
                            // BannerVisible events with the same id load the ad only once.
                            getChildAt(0)?.run {
                                val banner = this as BannerAdView
                                // Because run is inline, this return leaves emit, not just the
                                // lambda.
                                if (banner.tag as String == newId)
                                    return

                                // The old view is destroyed before the container is emptied for
                                // the new one.
                                banner.destroy()
                                this@with.removeAllViews()
                            }

                            // The tag holds the id for the same-id check above; a null adUnitId
                            // throws at newId!!.
                            val adView = BannerAdView(activity).also { adView ->
                                adView.tag = newId!!
                                adView.setAdSize(BannerAdSize.inline(adView.context, 350, 50))
                                adView.loadAd(AdRequest.Builder(newId).build())
                            }
                            // Shown only after the new view is added, undoing any GONE set by
                            // BannerHideEvent.
                            addView(adView)
                            visibility = View.VISIBLE
                        }
                    }

                    is BannerHideEvent -> {
                        with(activity.viewBinding) {
                            // The container is set to GONE even when it was already empty, so
                            // repeated hide events leave it hidden.
                            bannerContainer.getChildAt(0)?.run {
                                (this as BannerAdView).destroy()
                                bannerContainer.removeAllViews()
                            }
                            bannerContainer.visibility = View.GONE
                        }
                    }
                }.apply { }
                return
            }

            1 -> {
                activity.showUserAuthorizationDialog(value as String)
                return
            }

            // Types 2 and 3 both come from unauthorizedEvents; both pair elements must be Strings
            // or the cast throws.
            2 -> {
                val messageDto = value as Pair<*, *>
                MainActivity.showMessageDialog(activity, messageDto.first as String, messageDto.second as String)
                return
            }

            3 -> {
                val messageDto = value as Pair<*, *>
                MainActivity.showMessageDialog(activity, messageDto.first as String, messageDto.second as String)
                return
            }

            4 -> {
                activity.showGarvaToDialog(value as String)
                return
            }

            // A null title or positive text falls back to app_name and the default positive label;
            // a null negative title is passed on as is.
            5 -> {
                val dialog = value as DialogModel
                BaseActivity.showDialogOnce(
                    activity,
                    title = dialog.title ?: activity.getString(R.string.app_name),
                    message = dialog.description,
                    positiveButtonText = dialog.actionPositive?.title
                        ?: activity.getString(R.string.dialog_btn_positive_text),
                    negativeButtonText = dialog.actionNegative?.title,
                    isCancelable = false,
                    action = DeferredAction(2, dialog, activity)
                )
                return
            }

            // No negative button text is passed, and the dialog cannot be cancelled.
            6 -> {
                BaseActivity.showDialogOnce(
                    activity,
                    title = activity.getString(R.string.app_name),
                    message = value as String,
                    positiveButtonText = activity.getString(R.string.dialog_btn_positive_text),
                    isCancelable = false
                )
                return
            }

            else -> {
                // Type 7 from CollectAccountState lands here; emitting null dismisses the dialog.
                if (value != null) {
                    activity.showAuthorizationUpdateDialog(value as UserAuthorizationUpdateDataModel)
                } else {
                    activity.dismissAuthorizationUpdateDialog()
                }
                return
            }
        }
    }
}
