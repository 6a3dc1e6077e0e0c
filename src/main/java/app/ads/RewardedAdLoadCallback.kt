package app.ads

import app.collect.AdvertisingDismissedAction
import app.dialog.BaseBottomSheetFragment
import app.talbezo.RewardedAdListener
import com.ru.notifications.vk.base.R
import com.ru.notifications.vk.feature.balancereplenishmentadvertising.presentation.fragment.GarvaToAdvertisingDialogFragment
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener

/**
 * Load callback of the rewarded-ads sheet's ad (kind 13): a loaded ad is kept, listened to and
 * shown; a failed load gives the rows back unchanged and shows the error.
 */
class RewardedAdLoadCallback(
    private val fragment: GarvaToAdvertisingDialogFragment,
    private val kind: Int,
) : RewardedAdLoadListener {

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        fragment.rewardedAd = rewardedAd
        rewardedAd.setAdEventListener(RewardedAdListener(fragment))
        rewardedAd.show(fragment.requireActivity())
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        fragment.releaseAd()
        fragment.viewModel.events.send(AdvertisingDismissedAction)
        BaseBottomSheetFragment.showMessage(
            fragment,
            fragment.getString(R.string.app_name),
            fragment.getString(R.string.error_unknown),
            fragment.getString(R.string.its_clear)
        )
    }
}
