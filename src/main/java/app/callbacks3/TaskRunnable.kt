/*
 * Packages a deferred call as a Runnable: each constructor stores up to four values in untyped
 * slots plus a branch code in op, and run casts them back and dispatches on op. Codes 0 and 1, and
 * any other unmatched code, forward to static adapter helpers. Code 2 loads an ad through the
 * session's loader, 3 to 5 report load, show and click events to a callback, 6 starts SDK
 * initialization under a lock on the core object, and 7 opens a URL through the opener's delegate.
 */
package app.callbacks3

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import app.ads.chartboost.AdSource
import app.ads.chartboost.BannerAd
import browser.UrlOpener
import variance.Checks
import com.bumptech.glide.e_2
import com.ironsource.adapters.inmobi.InMobiAdapter
import com.ironsource.adapters.inmobi.InMobiInitListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import app.ads2.AdLoadOptions
import app.ads2.ClickError
import events.ClickEvent
import events.InitError
import events.LoadEvent
import app.ads2.ShowError
import events.ShowEvent
import installations.Helpers
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import listeners.AdCallback
import org.json.JSONObject
import render.RenderRequest
import results.AdFetchResult
import app.ads3.AdManager
import app.ads3.AdSessionState
import app.ads3.BannerSize
import app.ads3.SdkConfig
import app.ads3.SdkLogTags
import app.ads3.UrlOpenerImpl

/**
 * [Runnable] that performs one of several deferred calls, chosen by [op], on the four
 * values it was built with.
 */
class TaskRunnable : Runnable {

    /**
     * Selects the branch of run; the four slots mean different things for each value, so a slot
     * only has meaning together with op.
     */
    @JvmField
    val op: Int

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val second: Any?

    constructor(
        ironSourceNativeAdAdapter: IronSourceNativeAdAdapter?,
        jSONObject: JSONObject?,
        nativeAdSmashListener: NativeAdSmashListener?,
        adId: String?
    ) {
        // Slot order differs from parameter order: adId goes to second, which branch 1 reads back
        // as the last argument to IronSourceNativeAdAdapter.a.
        op = 1
        first = ironSourceNativeAdAdapter
        third = jSONObject
        fourth = nativeAdSmashListener
        second = adId
    }

    constructor(
        uRLOpener: UrlOpener?,
        context: Context?,
        renderRequest: RenderRequest?,
        url: String?
    ) {
        // Here the context goes to first and the opener to third; branch 7 casts them back in that
        // arrangement to non-null types, so null values make run throw.
        op = 7
        third = uRLOpener
        first = context
        fourth = renderRequest
        second = url
    }

    /**
     * General form: the caller chooses op and must place each value in the slot its branch casts,
     * e.g. op 0 expects a Context in first and an InMobiAdapter in third.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        op: Int
    ) {
        this.op = op
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(
        adSource: AdSource?,
        adCallback: AdCallback?,
        adId: String?,
        adError: Any?,
        adManager: AdManager,
        tag: Int,
    ) {
        // op comes from tag, so this one constructor feeds branches 3, 4 and 5; adError is stored
        // in third, which those branches read as AdLoadOptions, ShowError or ClickError.
        op = tag
        first = adSource
        second = adCallback
        third = adError
        fourth = adManager
    }

    constructor(
        adSource: AdSource?,
        sessionState: AdSessionState,
        location: String,
        adError: Ref.ObjectRef<*>,
    ) {
        // Used for branch 2: the location goes to second, and the Ref whose element is handed to
        // the loader goes to fourth.
        op = 2
        first = adSource
        third = sessionState
        second = location
        fourth = adError
    }

    override fun run() {
        // Any op without its own branch, including negative ones, falls through to
        // LevelPlayNativeAd.b.
        when (op) {
            0 -> InMobiAdapter.e(
                first as Context?,
                second as String?,
                third as InMobiAdapter?,
                fourth as InMobiInitListener?
            )

            1 -> IronSourceNativeAdAdapter.a(
                first as IronSourceNativeAdAdapter?,
                third as JSONObject?,
                fourth as NativeAdSmashListener?,
                second as String?
            )

            2 -> {
                val adSource = first as AdSource?
                val sessionState = third as AdSessionState
                val location = second as String
                val adError = fourth as Ref.ObjectRef<*>
                val loader = sessionState.loader
                // Only a BannerAd gets a BannerSize built from its own view, width and height;
                // other sources load with a null size. The ViewGroup cast throws
                // ClassCastException if the BannerAd is not a ViewGroup.
                if (adSource is BannerAd) {
                    loader.load(
                        location,
                        sessionState,
                        adError.element as String?,
                        BannerSize(
                            adSource as ViewGroup,
                            adSource.getBannerWidth(),
                            adSource.getBannerHeight()
                        )
                    )
                } else {
                    loader.load(
                        location,
                        sessionState,
                        adError.element as String?,
                        null
                    )
                }
            }

            // Branches 3 to 5 do nothing when the ad source is null, and skip the callback call
            // when the callback is null.
            3 -> {
                val adSource = first as AdSource?
                val adCallback = second as AdCallback?
                val options = third as AdLoadOptions?
                if (adSource != null) {
                    adCallback?.onAdLoaded(LoadEvent(adSource), options)
                }
            }

            4 -> {
                val adSource = first as AdSource?
                val adCallback = second as AdCallback?
                val error = third as ShowError?
                if (adSource != null) {
                    adCallback?.onAdShown(ShowEvent(adSource), error)
                }
            }

            5 -> {
                val adSource = first as AdSource?
                val adCallback = second as AdCallback?
                val error = third as ClickError?
                if (adSource != null) {
                    adCallback?.onAdClicked(ClickEvent(adSource), error)
                }
            }

            // Starts the SDK once: every call queues its callback, and only a call that finds
            // started still false runs the setup.
            6 -> {
                val config = first as SdkConfig
                val location2 = second as String
                val adMetaData2 = third as String
                val callback = fourth as AdFetchResult
                Checks.check(config.context)
                val core = config.core
                // Locking on core serializes concurrent start requests, so two runs cannot both
                // see started as false.
                synchronized(core) {
                    try {
                        core.startCallbacks.add(AtomicReference(callback))
                        if (core.started) {
                            // Already started: the callback is only queued.
                        } else {
                            if (core.environment.level > 1) {
                                core.enabled = false
                            }
                            // started is set before prepare and initialize, so if either throws,
                            // the flag stays true and later calls only queue their callbacks.
                            core.started = true
                            core.prepare()
                            if (core.initialized) {
                                core.finishInit(null)
                                core.initialized = true
                                core.onInitialized()
                            } else {
                                core.initialize(location2, adMetaData2)
                            }
                            // Read after initialize, so the warning appears only while no coppa
                            // entry is stored and initialization has not completed at this point.
                            if (core.privacyStore.get("coppa") == null && !core.initialized) {
                                Log.w(
                                    SdkLogTags.TAG,
                                    "COPPA is not set. If this app is child directed, please use \u00b4addDataUseConsent(android.content.Context, com.chartboost.sdk.Privacy.model.COPPA)\u00b4 to set the correct value."
                                )
                            }
                        }
                    } catch (th: Exception) {
                        e_2.d(
                            SdkLogTags.TAG,
                            "Cannot initialize Chartboost sdk due to internal error $th"
                        )
                        // Exceptions from the setup are logged and reported through finishInit
                        // with an InitError of code 4; Errors are not caught here.
                        core.finishInit(InitError(4, th))
                    }
                }
            }

            7 -> {
                val uRLOpener = third as UrlOpener
                val context = first as Context
                val renderRequest = fourth as RenderRequest
                val url = second as String
                // The casts above run outside the try, so a wrong slot type escapes run, while a
                // delegate that is not a UrlOpenerImpl fails inside the try and is only logged.
                try {
                    (uRLOpener.delegate as UrlOpenerImpl).open(context, renderRequest, url)
                } catch (e: Exception) {
                    Helpers.logError(e, "open openOnUiThread Runnable.run: ", "CBURLOpener")
                }
            }

            else -> LevelPlayNativeAd.b(
                first as LevelPlayNativeAd?,
                second as AdapterNativeAdData?,
                third as AdapterNativeAdViewBinder?,
                fourth as AdInfo?
            )
        }
    }
}
