/*
 * Wraps a deferred call as a Runnable: the constructor stores an integer kind and two untyped
 * values, and run later picks one branch by kind and casts both values to the types that branch
 * expects. Kinds 0 to 2 carry their own logic: releasing a loader and running a nested task under
 * a lock, resolving a provider into a holder, or enqueuing a runnable and then triggering the
 * target. Every other kind forwards the pair to a static helper of a platform or SDK class. No
 * state is kept between runs, so a wrong pairing of kind and values only surfaces as a
 * ClassCastException when run executes.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView

import androidx.activity.ComponentActivity

import listener.Listener

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.n2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.ironsource.adapters.mintegral.MintegralAdapter
import com.ironsource.adapters.pangle.PangleAdapter
import com.ironsource.environment.thread.IronSourceThreadManager
import com.maticoo.sdk.ad.utils.GpUtil
import com.maticoo.sdk.bean.AdBean
import com.maticoo.sdk.core.AbstractAdsManager
import com.maticoo.sdk.om.OmFriendlyViewBean
import com.maticoo.sdk.om.OmSession
import com.maticoo.sdk.utils.ThreadSwitcher
import com.maticoo.sdk.utils.event.Event
import com.maticoo.sdk.utils.event.EventReportManager
import com.maticoo.sdk.videocache.ProxyCacheException
import com.maticoo.sdk.videocache.preload.PreloadHelper
import com.maticoo.sdk.videocache.preload.PreloadTaskRunnable
import com.mbridge.msdk.config.component.wei.WeiCpt
import com.unity3d.services.store.core.api.Store

import installations.Provider

import notice.Notice

import java.util.concurrent.CountDownLatch

/** Runs one of several deferred calls, selected by [kind], on [target] with [argument]. */
class DispatchTask(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    /**
     * Each branch casts target and argument before use, so they must match the kind chosen at
     * construction; most forwarding branches cast to nullable types and let null through to the
     * helper.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // The loader is released before the lock is taken, and the reset and the nested
                // task then run inside one synchronized block on lock.monitor, so no other code
                // holding that monitor can run between the reset and the task.
                target as SolroToLoadCollector
                argument as DispatchTask
                target.loader.release()
                val lock = target.lock
                synchronized(lock.monitor) {
                    lock.reset()
                    argument.run()
                }
            }
            1 -> {
                target as GroupHistoryRepository
                argument as Provider<*>
                // The provider is resolved with the target's own mode and a fixed third argument
                // of 0, and the result is handed to current.set.
                target.current.set(target.resolve(argument, target.mode, 0))
            }
            2 -> {
                target as androidx.lifecycle.f_2
                argument as Runnable
                // A false result from offer means the queue took nothing; the exception stops the
                // branch there, so target.a() is reached only after the runnable was actually
                // enqueued.
                target.d.offer(argument).let { offered ->
                    if (!offered) throw IllegalStateException("cannot enqueue any more runnables")
                }
                target.a()
            }
            3 -> Store.a(target as Int?, argument as String?)
            4 -> (target as Listener).onEvent(argument as Notice)
            5 -> {
                target as ComponentActivity
                argument as c.g0_2
                target.addObserverForBackInvoker(argument)
            }
            6 -> AppLovinFullscreenActivity.c((target as AppLovinFullscreenActivity), (argument as Long?))
            7 -> AppLovinFullscreenActivity.a((target as AppLovinFullscreenActivity), (argument as n2_2?))
            8 -> com.applovin.impl.adview.a_2.a((target as com.applovin.impl.adview.a_2), (argument as MotionEvent?))
            9 -> com.applovin.impl.adview.a_2.t((target as com.applovin.impl.adview.a_2), (argument as WebView?))
            10 -> com.applovin.impl.adview.a_2.p((target as com.applovin.impl.adview.a_2), (argument as AppLovinAd?))
            11 -> com.applovin.impl.sdk.nativeAd.b_2.e((target as com.applovin.impl.sdk.nativeAd.b_2), (argument as AppLovinNativeAdImpl?))
            12 -> AppLovinAdapterAdViewListener.a(
                (target as AppLovinAdapterAdViewListener),
                (argument as AppLovinAd?)
            )
            13 -> MintegralAdapter.e((target as String?), (argument as MintegralAdapter?))
            14 -> PangleAdapter.g((target as PAGRewardedAd?), (argument as Activity?))
            15 -> PangleAdapter.k((target as PAGInterstitialAd?), (argument as Activity?))
            16 -> PangleAdapter.h((target as PangleAdapter?), (argument as String?))
            // Both the runnable and the latch are cast to nullable types, so either may arrive as
            // null.
            17 -> IronSourceThreadManager.b((target as Runnable?), (argument as CountDownLatch?))
            18 -> com.ironsource.sdk.controller.v_2.e((target as com.ironsource.sdk.controller.v_2), (argument as String?))
            19 -> com.ironsource.sdk.controller.v_2.s_2.b(
                (target as com.ironsource.sdk.controller.v_2.s_2),
                (argument as String?)
            )
            20 -> GpUtil.a((target as Context?), (argument as String?))
            21 -> AbstractAdsManager.a((target as AbstractAdsManager), (argument as View?))
            22 -> OmSession.b((target as OmSession), (argument as AdBean?))
            23 -> OmSession.c((target as OmSession), (argument as OmFriendlyViewBean?))
            // The argument is passed through uncast, so any value, including null, reaches the
            // helper.
            24 -> ThreadSwitcher.a(target as ThreadSwitcher, argument)
            25 -> EventReportManager.a((target as EventReportManager), (argument as Event?))
            26 -> PreloadHelper.a((target as PreloadHelper), (argument as String?))
            27 -> PreloadTaskRunnable.a((target as PreloadTaskRunnable), (argument as ProxyCacheException?))
            // Any kind outside 0 to 28, including negative values, falls through to the final
            // branch, which expects a bitmap array and an image view.
            28 -> WeiCpt.g((target as WeiCpt), (argument as com.mbridge.msdk.config.component.wei.model.a_2?))
            else -> com.mbridge.msdk.config.dynamic.utils.image.b_2.b((target as Array<Bitmap>?), (argument as ImageView?))
        }
    }
}
