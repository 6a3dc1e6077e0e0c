/*
 * Adapts one target object to many callback interfaces at once, so a single instance can be
 * registered wherever any of those interfaces is expected. Each override casts `target`, and often
 * the argument, to the type its branch needs, then forwards to a static helper or an instance
 * method and returns its result unchanged. Where several interfaces share a method name, `type`
 * picks the branch, and any value without its own branch falls to the last one. A `target` of the
 * wrong class for the chosen branch fails with a ClassCastException at the call.
 * `onFragmentResult` is the only method with logic of its own: it turns a fragment result bundle
 * into an event for the authorization dialog's presenter.
 */
package app.callbacks

import android.app.usage.UsageStatsManager
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import authdialog.UserAuthorizationDialog
import app.history.items2.ResetRequested
import app.history.items2.UserAuthorizationCodeEvent
import authoutcome.AuthorizationCancelled
import authoutcome.AuthorizationCodeReceived
import authoutcome.AuthorizationFailed
import authresult.AuthorizationResult
import bundles.BundleResults
import com.maticoo.sdk.video.exo.A0
import com.maticoo.sdk.video.exo.audio.V
import com.maticoo.sdk.video.exo.extractor.B
import com.maticoo.sdk.video.exo.util.q_2
import com.maticoo.sdk.video.exo.video.y_2
import com.maticoo.sdk.video.exo.x_2
import com.tapjoy.TJCacheListener
import com.tapjoy.TJPlacementRequestListener
import com.tapjoy.TJTaskHandler
import com.tapjoy.TapjoyConnectCore
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.I5
import io.appmetrica.analytics.impl.c2
import io.appmetrica.analytics.impl.u2_2
import io.appmetrica.analytics.location.impl.u_2
import m1.o0_2
import ya.b0_2
import ya.e0_2
import ya.v0
import yads.cd2
import yads.ee3
import yads.gj1
import yads.gu2
import yads.hj1
import yads.iv0
import yads.ii2
import yads.ni3
import yads.o11
import yads.ov0
import yads.q53
import yads.qc1
import yads.qs0
import yads.tf0
import yads.ti1
import yads.tr1
import yads.va2
import yads.vd1
import yads.vn2
import yads.wm0
import yads.wt0
import yads.xk_2
import yads.xw0
import yads.y10_2
import yads.zo_2
import yads.dr_2
import yads.fe1
import yads.hr2
import yads.py_2
import yads.xb_2
import yads.ji2

/**
 * One object serving many callback interfaces: [target] is the object the calls are forwarded to and
 * [type] selects the behaviour of the methods shared by several interfaces.
 */
class CallbackAdapter(
    val target: Any,
    val type: Int
) : q_2,
    FunctionWithThrowable,
    com.maticoo.sdk.video.exo.audio.q_2,
    TJTaskHandler,
    BaseDivTabbedCardUi.Input,
    g2.l_2,
    com.maticoo.sdk.video.exo.util.j_2,
    TJCacheListener,
    FragmentResultListener,
    p1.f_2,
    com.maticoo.sdk.video.exo.extractor.d_2,
    ActivationBarrierCallback,
    vn2,
    va2,
    py_2,
    gj1,
    dr_2,
    zo_2,
    xw0,
    xb_2,
    ji2,
    o11,
    ni3,
    hr2, fe1 {
    override fun a_6(value: Any?): Int {
        return hj1.a(target as iv0, value as ti1?)
    }

    override fun accept(value: Any?) {
        (target as b0_2).b(value as i3.a_2?)
    }

    /**
     * Type 1 takes the LocationManager path and type 12 the UsageStatsManager path. Every other
     * value, including 0, takes the `ov0` path, so `target` must then be an `ov0`.
     */
    override fun apply(input: Any?): Any? {
        return when (type) {
            1 -> u_2.a(target as u_2, input as LocationManager?)
            12 -> u2_2.c(
                target as c2,
                input as UsageStatsManager?
            )
            else -> (target as ov0).a(input as q53?)
        }
    }

    /**
     * Appends one `g2.g_2` for each index i from 0 until `group.a` and passes `supports[i]` with
     * it. `supports` therefore needs at least `group.a` entries. For example, with `group.a` = 3
     * it reads `supports[0]` to `supports[2]` and returns `builder.g()` after three appends.
     */
    override fun b(groupIndex: Int, group: o0_2, supports: IntArray): v0 {
        val params = target as g2.j_2
        val builder = e0_2.o()
        var i = 0
        while (i < group.a) {
            builder.b(g2.g_2(groupIndex, group, i, params, supports[i]))
            i++
        }
        return builder.g()
    }

    fun setEnabled(enabled: Boolean) {
        qc1.a(target as qc1, enabled)
    }

    override fun e() {
        gu2.a(target as xk_2)
    }

    override fun getTabs(): List<*> {
        return DivTabsBinder.a(target as ArrayList<*>?)
    }

    /**
     * Types 26, 27 and 28 have their own branches, and any other type uses the `y10_2` one. Only
     * type 27 calls an instance method on `target`. The others pass `target` into the static
     * `wm0.a` overloads.
     */
    override fun invoke(event: Any?) {
        when (type) {
            26 -> wm0.a(target as tf0, event as cd2?)
            27 -> (target as wm0).a(event as cd2?)
            28 -> wm0.a(target as tr1, event as cd2?)
            else -> wm0.a(target as y10_2, event as cd2?)
        }
    }

    override fun onCachingComplete(result: Int) {
        com.tapjoy.internal.g1_2.a(target as TJPlacementRequestListener?, result)
    }

    /**
     * `result` must be a String or null, since the cast fails for any other value.
     */
    override fun onComplete(result: Any?) {
        (target as TapjoyConnectCore).a(result as String?)
    }

    override fun onWaitFinished() {
        I5.a(target as I5)
    }

    /**
     * Type 10 forwards to `B`, and any other type forwards to `wt0`. The returned Long comes back
     * unchanged.
     */
    override fun a(value: Long): Long {
        return when (type) {
            10 -> (target as B).a(value)
            else -> (target as wt0).a(value)
        }
    }

    override fun a_7(): String {
        return vd1.b(target as vd1?)
    }

    override fun a() {
        ee3.a(target as ee3)
    }

    override fun a(first: Long, second: Long, third: Long) {
        (target as ii2).a(first, second, third)
    }

    override fun a(drawable: Drawable?) {
        qs0.a(target as qs0, drawable)
    }

    override fun a(value: com.maticoo.sdk.video.exo.audio.l_2) {
        (target as V).a(value)
    }

    /**
     * Type 0 hands `target` to `x_2.a`. Every other type treats `target` as an Exception and
     * passes it to the drm helper with the cast value.
     */
    override fun a(value: Any?) {
        when (type) {
            0 -> x_2.a(
                target as y_2,
                value as A0?
            )

            else -> com.maticoo.sdk.video.exo.drm.e_2.a(
                target as Exception,
                value as com.maticoo.sdk.video.exo.drm.u_2?
            )
        }
    }

    /**
     * `key` is not read. Only the bundle's content decides which event is sent.
     */
    override fun onFragmentResult(
        key: String,
        bundle: Bundle
    ) {
        val dialog = target as UserAuthorizationDialog
        val result: AuthorizationResult? = BundleResults.parseAuthorizationResult(bundle)
        // The five fields are copied into the event in constructor order, so a reordering of that
        // constructor must be matched here.
        if (result is AuthorizationCodeReceived) {
            dialog.presenter.events.send(
                UserAuthorizationCodeEvent(
                    result.code,
                    result.codeVerifier,
                    result.redirectUri,
                    result.deviceId,
                    result.state
                )
            )

        } else {
            // Cancelled and failed results send the same ResetRequested event. A null from
            // `parseAuthorizationResult` matches neither check and reaches the throw below.
            if (result is AuthorizationCancelled || result is AuthorizationFailed) {
                dialog.presenter.events.send(
                    ResetRequested
                )
            } else {
                // Any other result throws instead of being ignored.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
