/*
 * Checks whether an interstitial ad can show at one location and posts boolean callbacks onto the
 * main thread. Availability needs data-use consent and a positive answer from a singleton provider
 * that is created lazily.
 */
package app.ads.chartboost

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.os.HandlerCompat
import app.ads3.AdProvider
import app.ads3.createSingletonProvider
import app.common.CreatorWrapper
import app.consent.DataUseConsent
import app.datasource.AdSourceDataSource
import com.applovin.impl.v9_2
import com.yandex.mobile.ads.mediation.chartboost.j_2

internal class ChartboostInterstitialAd(
    override val location: String,
    private val adapter: j_2,
    private val dataSource: AdSourceDataSource
) : AdSource {

    private val availability: Lazy<AdProvider> = createSingletonProvider(CreatorWrapper(this, 27))
    /**
     * The handler is asynchronous and bound to the main looper, so its posted messages are not
     * held back by synchronization barriers.
     */
    private val handler: Handler = HandlerCompat.createAsync(Looper.getMainLooper())

    fun isAvailable(): Boolean {
        // Consent is checked first, and `&&` short-circuits, so the provider is never created
        // while consent is missing.
        return DataUseConsent.hasConsent() && availability.value.isAvailable(location)
    }

    fun postCallback(value: Boolean) {
        try {
            handler.post(v9_2(value, this, 9))
        } catch (exc: Exception) {
            Log.e("Chartboost", "Interstitial ad cannot post session not started callback $exc")
        }
    }
}
