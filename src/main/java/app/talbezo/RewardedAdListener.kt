/*
 * Reacts to a shown rewarded ad for the dialog fragment. When the ad closes, fails to show or
 * grants a reward, it releases the fragment's ad and sends a matching action into the view model's
 * event channel. Clicks, impressions and shows are ignored.
 */
package app.talbezo

import com.ru.notifications.vk.feature.balancereplenishmentadvertising.presentation.fragment.GarvaToAdvertisingDialogFragment
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import app.collect.AdvertisingDismissedAction
import app.collect.AdvertisingRewardedAction

internal class RewardedAdListener(
    private val fragment: GarvaToAdvertisingDialogFragment
) : Any(), RewardedAdEventListener {

    override fun onAdClicked() {
    }

    override fun onAdDismissed() {
        fragment.releaseAd()
        fragment.viewModel.events.send(AdvertisingDismissedAction)
    }

    override fun onAdFailedToShow(adError: AdError) {
        fragment.releaseAd()
        fragment.viewModel.events.send(AdvertisingDismissedAction)
    }

    override fun onAdImpression(impressionData: ImpressionData?) {
    }

    override fun onAdShown() {
    }

    /**
     * Sends the rewarded action rather than the dismissed one, so the view model can tell a
     * granted reward apart.
     */
    override fun onRewarded(reward: Reward) {
        fragment.releaseAd()
        fragment.viewModel.events.send(AdvertisingRewardedAction)
    }
}
