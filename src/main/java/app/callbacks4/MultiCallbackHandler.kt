/*
 * Routes calls from Android, Play Services tasks, ad SDKs, an HTTP client, a pager view and media
 * playback code to whatever object sits in `target`. Each method casts `target` (and often its
 * argument) to the one type it expects, so the pairing of target and kind fixed at construction
 * must match the callback that will fire, or a ClassCastException is thrown. Methods shared by
 * several uses branch on `kind`; for example 0 is used by onComplete, 1 by c, 3 by the timed a, 6
 * to 9 and 13 to 15 by invoke, and 12 by d.
 */
package app.callbacks4

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Display
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.ads.AdsViewModel
import app.history.state.ReloadState
import app.targets2.DetailedReloadState
import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.EventListener
import com.applovin.shadow.okhttp3.internal.Util
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.ru.notifications.vk.feature.action.history.presentation.fragment.ActionHistoryFragment
import com.ru.notifications.vk.feature.group.history.presentation.fragment.GroupHistoryFragment
import com.ru.notifications.vk.feature.talrelor.presentation.fragment.TalreLorFragment
import com.ru.notifications.vk.feature.veldanix.presentation.fragment.VeldaNixFragment
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.internal.widget.indicator.PagerIndicatorView
import com.yandex.mobile.ads.mediation.pangle.par
import java.io.IOException
import java.util.concurrent.ScheduledFuture
import m1.d0_2
import m1.h0_2
import n.m2_2
import n.o2_2
import o0.w0_2

// One object serves many unrelated callbacks; `kind` selects the branch that runs.
class MultiCallbackHandler(
    val target: Any,
    val kind: Int
) : OnCompleteListener<Any>, m4.j_2, q1.u_2, p1.i_2,
    com.maticoo.sdk.video.exo.decoder.j_2, m2_2, b9.e_2,
    DivPagerView.OnItemsUpdatedCallback,
    com.yandex.mobile.ads.mediation.pangle.b0_2,
    OnSuccessListener<Any>, EventListener.Factory,
    com.maticoo.sdk.video.exo.video.q_2 {

    /**
     * Keeps only loadData and discards the other arguments; kind 15 has no branch of its own in
     * invoke, so it falls to the else case, which casts target back to d2.q_2 and copies its field
     * a into the visitor's w.
     */
    constructor(
        eventTime: u1.a_2,
        loadInfo: d2.l_2,
        loadData: d2.q_2,
        error: IOException,
        cancelled: Boolean
    ) : this(loadData, 15)

    /**
     * Drops eventTime and otherwise behaves like the primary constructor.
     */
    constructor(
        eventTime: u1.a_2,
        target: Any,
        kind: Int
    ) : this(target, kind)

    /**
     * Builds the view by passing the native ad held in target, together with the context, to
     * par.a.
     */
    override fun a(context: Context): View? =
        par.a(target as PAGNativeAd, context)

    /**
     * Serializes the value through uc.f0_2.b, logs the text under a debug tag, then returns that
     * text's bytes in the charset held by yy.a_2.a.
     */
    override fun apply(`val`: Any?): Any? {
        val encoded: String = uc.f0_2.b.y(`val` as uc.e0_2)
        Log.d("EventGDTLogger", "Session Event: $encoded")
        return encoded.toByteArray(yy.a_2.a)
    }

    /**
     * Handles content committed from an input method into the edit text held in target, returning
     * false when the insertion is refused.
     */
    override fun b(
        content: u4.j_2,
        flags: Int,
        bundle: Bundle?
    ): Boolean {
        val view = target as AppCompatEditText
        val uri: Uri? = (content.c as s0.f_2).e()
        val description: ClipDescription = (content.c as s0.f_2).getDescription()
        val linkUri: Uri? = (content.c as s0.f_2).g()

        var opts: Bundle? = bundle
        // On API 25 and later, bit 0x01 in flags requires the permission request to succeed first;
        // if it throws, the method logs a warning and returns false before anything is inserted.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 0x01) != 0) {
            try {
                (content.c as s0.f_2).f()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }
            val token = (content.c as s0.f_2).d() as Parcelable
            // Copies the caller's bundle before adding the token, so the bundle that was passed in
            // is never modified.
            opts = if (bundle == null) Bundle() else Bundle(bundle)
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", token)
        }
        // API 31 and later use y8.f_2, older levels fill an o0.d_2 directly; both receive the same
        // clip built from description and uri, plus the value 2.
        val builder: o0.c_2 = if (Build.VERSION.SDK_INT >= 31)
            y8.f_2(ClipData(description, ClipData.Item(uri)), 2)
        else
            o0.d_2().apply {
                c_4 = ClipData(description, ClipData.Item(uri))
                d = 2
            }
        builder.c(linkUri)
        builder.setExtras(opts)
        // Reports success only when w0_2.k returns null for the built payload.
        return w0_2.k(view, builder.build()) == null
    }

    /**
     * Kind 1 pushes ReloadState(false) into the VeldaNix view model's events; every other kind
     * pushes DetailedReloadState(false) into the TalreLor presenter's events.
     */
    override fun c() {
        when (kind) {
            1 -> {
                val fragment = target as VeldaNixFragment
                VeldaNixFragment.RESULT_KEY
                fragment.viewModel.events.c(
                    ReloadState(false)
                )
            }
            else -> {
                val fragment = target as TalreLorFragment
                fragment.presenter.events.c(
                    DetailedReloadState(false)
                )
            }
        }
    }

    override fun create(call: Call): EventListener =
        Util.a(target as EventListener, call)

    /**
     * Calls source.a() before clearing the fragment's field; kind 12 clears the GroupHistory
     * pendingRequest, and any other kind clears the ActionHistory loader.
     */
    override fun d(source: o2_2) {
        when (kind) {
            12 -> {
                val fragment = target as GroupHistoryFragment
                source.a()
                fragment.pendingRequest = null
            }
            else -> {
                val fragment = target as ActionHistoryFragment
                source.a()
                fragment.loader = null
            }
        }
    }

    override fun e() {
        PagerIndicatorView.a(target as PagerIndicatorView)
    }

    /**
     * Kinds 6 to 9 pass target to an h0_2 listener; kinds 13, 14 and every remaining kind write
     * into a u1.k_2 visitor instead.
     */
    override fun invoke(value: Any) {
        when (kind) {
            6 -> {
                val track = target as m1.x_2
                val listener = value as h0_2
                listener.onMediaMetadataChanged(track)
            }
            7 -> {
                val cues = target as o1.c_2
                val listener = value as h0_2
                listener.onCues(cues)
            }
            8 -> {
                val span = target as t1.p_2
                val listener = value as h0_2
                listener.onMediaMetadataChanged(span.b.R)
            }
            9 -> {
                val metadata = target as m1.z_2
                val listener = value as h0_2
                listener.onMetadata(metadata)
            }
            13 -> {
                val format = target as d0_2
                val visitor = value as u1.k_2
                visitor.o = format
            }
            14 -> {
                val decoderCounters = target as t1.c_2
                val visitor = value as u1.k_2
                // Adds to the running totals instead of replacing them, so two calls with g of 3
                // and then 2 leave y 5 higher than it started.
                visitor.y += decoderCounters.g
                visitor.z += decoderCounters.e
            }
            else -> {
                val customLoadError = target as d2.q_2
                val visitor = value as u1.k_2
                visitor.w = customLoadError.a
            }
        }
    }

    /**
     * Kind 0 cancels the scheduled future without interrupting it; any other kind registers the
     * token only when the task succeeded and ignores failed tasks.
     */
    override fun onComplete(task: Task<Any>) {
        when (kind) {
            0 -> {
                val future = target as ScheduledFuture<*>
                future.cancel(false)
            }
            else -> {
                val viewModel = target as AdsViewModel
                if (task.isSuccessful) {
                    viewModel.settings.registerToken(task.result as String)
                }
            }
        }
    }

    override fun onSuccess(result: Any?) {
        (target as androidx.fragment.app.t_2).invoke(result)
    }

    override fun a(display: Display) {
        (target as com.maticoo.sdk.video.exo.video.v_2).a(display)
    }

    override fun a(subtitle: com.maticoo.sdk.video.exo.text.o_2) {
        (target as com.maticoo.sdk.video.exo.text.cea.j_2).a(
            subtitle as com.maticoo.sdk.video.exo.text.cea.i_2
        )
    }

    /**
     * Both branches pass the time, the format and plugin.c on; kind 3 calls l2.b_2.c, and any
     * other kind calls l2.b_2.d.
     */
    override fun a(timeUs: Long, format: p1.p_2) {
        when (kind) {
            3 -> {
                val plugin = target as s3.c0_2
                l2.b_2.c(timeUs, format, plugin.c)
            }
            else -> {
                val plugin = target as s3.c0_2
                l2.b_2.d(timeUs, format, plugin.c)
            }
        }
    }
}
