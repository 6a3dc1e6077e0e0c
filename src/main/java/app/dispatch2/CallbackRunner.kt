/*
 * Runs one deferred unit of work chosen by an integer selector. The runner carries a target and
 * two arguments. run() casts them to the types its selector expects and either forwards them to a
 * library entry point or does the work inline. The inline branches do the following: complete a
 * task source after a chained task or an intent handler, rebind a session's track state, release
 * an audio track and shut down a shared executor at zero references, build and submit an ad report
 * from device and privacy details, and choose and start an ad renderer. Whoever builds a runner
 * must pair the selector with arguments of matching types, because a mismatch only surfaces as a
 * ClassCastException inside run().
 */
package app.dispatch2

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.AudioTrack
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.os.StatFs
import android.view.View

import com.bumptech.glide.e_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.Yi
import com.inmobi.media.Z9
import com.inmobi.media.f3_2
import com.inmobi.media.jm_2
import com.inmobi.media.u3
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.maticoo.sdk.video.exo.M
import com.maticoo.sdk.video.exo.decoder.k_2
import com.my.tracker.campaign.CampaignService
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig
import io.appmetrica.analytics.impl.L0
import io.appmetrica.analytics.impl.t1_2
import io.appmetrica.analytics.plugins.PluginErrorDetails

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executor

import org.json.JSONObject

import app.ads3.AdCallback
import app.ads3.AdExtras
import app.ads3.AdReportTask
import app.ads3.AdRequestContext
import app.ads3.AdResponse
import app.ads3.AppRequest
import app.ads3.BasicRenderer
import app.ads3.BaseRenderer
import app.ads3.BatteryStatus
import app.ads3.ExtendedRenderer
import app.ads3.RenderCallback
import app.ads3.ReportRequest

import app.background.TaskRunner

import app.callbacks4.IntentHandler

import installations.TaskCallable
import installations.TaskContinuation

import tracking.PlayerTrackHolder

import engine.PlayerEngine
import engine.SessionHolder

import audio.AudioSessionRegistry

import enums.EnumUtils

import lists.ItemConverter
import lists.TrackList

import formats.TrackFormat

import display.DisplayUtil

import app.scheduling.CompatUtils

import listeners.AudioListener

import orientation.OrientationMap

import rendering.RenderRequest
import rendering.RenderRouteMap

import yads.al_2
import yads.b8_2
import yads.bl1
import yads.g31
import yads.gl1
import yads.iv0
import yads.jl1
import yads.jm1
import yads.ka0
import yads.kl1
import yads.km1
import yads.lm1
import yads.on1
import yads.pk1
import yads.ri3
import yads.s9_2
import yads.sj_2
import yads.ug3
import yads.us1
import yads.uz_2
import yads.v00
import yads.vb2
import yads.vi3
import yads.yn_2
import yads.yr1

/**
 * Runs one of several deferred callbacks; [kind] selects which one and how
 * [target], [firstArg] and [secondArg] are used.
 */
class CallbackRunner(
    @JvmField val target: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val kind: Int,
) : Runnable {

    // Takes the string argument before the other one and stores it as secondArg.
    constructor(target: Any?, secondArg: String?, firstArg: Any?, kind: Int) : this(target, firstArg, secondArg, kind)

    /**
     * Executes the branch for kind. Any value not matched by 0 through 27 falls to the else
     * branch, so an unknown selector is run as that last forward rather than rejected. Casts to
     * nullable types let null through to the callee. Casts to non-null types, such as the target
     * in branch 3 or the executor in branch 20, throw on null.
     */
    override fun run() {
        when (kind) {
            0 -> Z9.a(target as Yi?, firstArg as Z9?, secondArg as String?)
            1 -> jm_2.b(target as InMobiUnifiedIdInterface?, firstArg as JSONObject?, secondArg as Error?)
            2 -> u3.a(target as f3_2?, firstArg as Handler?, secondArg as u3?)
            3 -> (target as com.maticoo.sdk.video.exo.drm.u_2).a(
                firstArg as com.maticoo.sdk.video.exo.drm.v_2?,
                secondArg as Exception?,
            )
            4 -> com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.b(
                target as com.mbridge.msdk.config.dynamic.binddata.wrapper.b_2?,
                secondArg as String?,
                firstArg,
            )
            // As in branches 4, 14, 19 and 21, the string is read from secondArg and passed before
            // firstArg. The secondary constructor accepts the string first so callers can build
            // such runners in call order.
            5 -> UnityAds.a(target as IUnityAdsShowListener?, secondArg as String?, firstArg as Throwable?)
            6 -> L0.a(target as L0?, firstArg as PluginErrorDetails?, secondArg as String?)
            7 -> io.appmetrica.analytics.impl.b0_2.a(
                target as io.appmetrica.analytics.impl.b0_2?,
                firstArg as Context?,
                secondArg as AppMetricaLibraryAdapterConfig?,
            )
            8 -> (target as t1_2).b(firstArg as Context?, secondArg as AppMetricaConfig?)
            9 -> (target as bl1).a(firstArg as g31?, secondArg as gl1?)
            10 -> (target as jl1).a(firstArg as kl1?, secondArg as pk1?)
            11 -> jm1.a(target as jm1?, firstArg as vi3?, secondArg as ri3?)
            12 -> lm1.a(target as lm1?, firstArg as km1?, secondArg as Context?)
            13 -> on1.a(target as on1?, firstArg as View?, secondArg as al_2?)
            14 -> s9_2.a(target as vb2?, secondArg as String?, firstArg as Map<*, *>?)
            15 -> (target as sj_2).b(firstArg as iv0?, secondArg as ka0?)
            16 -> (target as ug3).b(firstArg as iv0?, secondArg as ka0?)
            17 -> us1.a(target as us1?, firstArg as Context?, secondArg as uz_2?)
            18 -> yn_2.a(target as yn_2?, firstArg as b8_2?, secondArg as v00?)
            19 -> yr1.a(target as yr1?, secondArg as String?, firstArg as Throwable?)
            // The callable returns a Task itself. A TaskContinuation holding the completion source
            // is attached on the given executor and runs once that task finishes, so this branch
            // does not settle the source on success.
            20 -> {
                val callable = target as TaskCallable<Any?>
                val executor = firstArg as Executor
                val source = secondArg as TaskCompletionSource<Any?>
                try {
                    val task = callable.call() as Task<Any?>
                    task.continueWith(executor, TaskContinuation(2, source))
                } catch (error: Exception) {
                    // Reached only when call(), the cast to Task or continueWith throws
                    // synchronously; the failure is then recorded on the source instead of
                    // escaping run().
                    source.setException(error)
                }
            }
            21 -> CampaignService.a(target as CampaignService?, secondArg as String?, firstArg as TaskRunner?)
            // The finally block completes the source with null whether process() returns or
            // throws, so waiters are released in both cases. An exception from process() still
            // propagates out of run() after the result is set.
            22 -> {
                val handler = target as IntentHandler
                val intent = firstArg as Intent?
                val source = secondArg as TaskCompletionSource<Any?>?
                try {
                    handler.process(intent)
                } finally {
                    source!!.setResult(null)
                }
            }
            23 -> (target as com.maticoo.sdk.video.exo.source.x_2).a(
                firstArg as com.maticoo.sdk.video.exo.source.y_2?,
                secondArg as com.maticoo.sdk.video.exo.source.p_2?,
            )
            // Rebinds the session's track holder to a new list. The converter is rebuilt from the
            // whole list. The first entry becomes the current format and the supplied track the
            // fallback, but only for a non-empty list, so an empty list keeps the previous
            // formats.
            24 -> {
                val holder = target as SessionHolder
                val list = firstArg as TrackList?
                val track = secondArg as TrackFormat?
                val state = holder.state
                val tracks = list!!.getTracks()
                val subHolder = state.trackHolder
                val playerContext = state.playerContext!!
                subHolder.converter = ItemConverter.convert(tracks)
                if (!tracks.isEmpty()) {
                    subHolder.currentFormat = tracks[0] as TrackFormat
                    // track must be non-null only when the list has entries; with an empty list a
                    // null track is never dereferenced.
                    subHolder.fallbackFormat = track!!
                }
                // The player-track object is created once, from the converter and current format
                // at that moment. Later runs reuse it, so a new converter does not replace an
                // existing format object here.
                if (subHolder.format == null) {
                    subHolder.format = PlayerTrackHolder.create(
                        playerContext,
                        subHolder.converter,
                        subHolder.currentFormat,
                        subHolder.dataSourceFactory,
                    )
                }
                // playerContext must also be a PlayerEngine. Otherwise the cast throws after the
                // holder fields above have already been changed.
                val engine = playerContext as PlayerEngine
                subHolder.refresh(engine.currentState())
            }
            25 -> {
                val track = target as AudioTrack
                val handler = firstArg as Handler
                val listener = secondArg as AudioListener?
                try {
                    // Flush before release. The finally block runs even if either call throws, so
                    // the listener notification and the reference-count decrement are never
                    // skipped.
                    track.flush()
                    track.release()
                } finally {
                    // A message posted to a looper whose thread has ended would not be delivered,
                    // so the listener is notified only while that thread is alive.
                    if (handler.looper.thread.isAlive) {
                        handler.post(TaskRunner(listener, 25))
                    }
                    // The lock makes the decrement and the shutdown one step against other
                    // releases. Example: with refCount 1 this release brings it to 0, shuts the
                    // executor down and clears the field. With refCount 3 it becomes 2 and the
                    // executor keeps running. At zero the executor must be non-null or the !!
                    // throws.
                    synchronized(AudioSessionRegistry.lock) {
                        val count = AudioSessionRegistry.refCount
                        AudioSessionRegistry.refCount = count - 1
                        if (count - 1 == 0) {
                            val executor = AudioSessionRegistry.executor!!
                            executor.shutdown()
                            AudioSessionRegistry.executor = null
                        }
                    }
                }
            }
            // Builds a ReportRequest and submits an AdReportTask for the response's placement.
            // Nothing is submitted when settings is null or the placement is empty; a null
            // response counts as an empty placement.
            26 -> {
                val context = target as AdRequestContext
                val response = firstArg as AdResponse?
                val callback = secondArg as AdCallback?
                val settings = context.settings
                val placement: String = if (response != null) response.placementId else ""
                if (settings == null) return
                if (placement.length <= 0) return
                val builder = context.requestBuilder
                val config = builder.collect()
                val adContext = context.context
                val identity = config.identity
                val videoConfig = builder.collect().videoConfig
                val sdkVersion = config.sdkInfo.version
                val extras: AdExtras? = context.extras
                val appId = config.appId
                val report = ReportRequest()
                // Without a context the report is submitted with no fields set. Inside the try,
                // any exception stops filling and is swallowed, so the fields set up to that point
                // are kept.
                if (adContext != null) {
                    try {
                        // videoConfig comes from a second collect() call rather than from config.
                        // If it is null, the !! throws before any report field is set.
                        val adFormat = videoConfig!!.adFormat
                        val adType = videoConfig.adType
                        val width = videoConfig.width
                        val height = videoConfig.height
                        val orientation = videoConfig.depth
                        val timestamp = videoConfig.timestamp
                        report.adFormat = adFormat
                        report.adType = adType
                        report.appId = appId
                        report.sdkVersion = "9.3.1"
                        // extras must be non-null, but absent keys are tolerated. A missing gdpr
                        // is reported as "-1", missing coppa and lgpd as empty strings, and a
                        // missing us_privacy leaves that field untouched. coppa and lgpd accept
                        // any value through toString(), while gdpr and us_privacy must already be
                        // strings.
                        val usPrivacy = extras!!.get("us_privacy")
                        if (usPrivacy != null) {
                            report.usPrivacy = usPrivacy.value() as String?
                        }
                        val gdpr = extras.get("gdpr")
                        if (gdpr != null) {
                            report.gdpr = gdpr.value() as String?
                        } else {
                            report.gdpr = "-1"
                        }
                        val coppa = extras.get("coppa")
                        if (coppa != null) {
                            report.coppa = coppa.value().toString()
                        } else {
                            report.coppa = ""
                        }
                        val lgpd = extras.get("lgpd")
                        if (lgpd != null) {
                            report.lgpd = lgpd.value().toString()
                        } else {
                            report.lgpd = ""
                        }
                        var batteryStatus: BatteryStatus? = null
                        // Battery data is optional: a missing BatteryManager or any exception
                        // while reading it leaves batteryLevel and charging unset rather than
                        // ending the report.
                        try {
                            val bm = adContext.getSystemService("batterymanager") as BatteryManager?
                            if (bm != null) {
                                val level = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                                val charging = bm.isCharging
                                batteryStatus = BatteryStatus()
                                batteryStatus.level = level
                                batteryStatus.charging = charging
                            }
                        } catch (ignored: Exception) {
                        }
                        if (batteryStatus != null) {
                            report.batteryLevel = batteryStatus.level
                            report.charging = batteryStatus.charging
                        }
                        // The advertising id is preferred, and the uuid is reported only when gaid
                        // is null. identity itself must be non-null.
                        val gaid = identity!!.gaid
                        val uuid = identity.uuid
                        report.gaid = if (gaid != null) gaid else uuid
                        val country = Locale.getDefault().country
                        report.country = country
                        report.appVersion = sdkVersion
                        val language: String?
                        if (Build.VERSION.SDK_INT >= 24) {
                            val locales = LocaleList.getDefault()
                            val locale = CompatUtils.getFirstLocale(locales)
                            language = locale.language
                        } else {
                            val locale = Locale.getDefault()
                            language = locale.language
                        }
                        report.language = language
                        val manufacturer = Build.MANUFACTURER
                        report.manufacturer = manufacturer
                        report.model = Build.MODEL
                        report.osVersion = "Android " + Build.VERSION.RELEASE
                        val amazon = "Amazon"
                        // platform is "Amazon" when the manufacturer matches it ignoring case, for
                        // example "amazon" or "AMAZON", and "Android" for any other manufacturer.
                        val platform = if (!amazon.equals(manufacturer, ignoreCase = true)) "Android" else amazon
                        report.platform = platform
                        // The display orientation is turned into an index into
                        // OrientationMap.table. The resulting codes 1 to 4 give landscape, 5 to 8
                        // give portrait, and any other code gives unknown.
                        val idx = EnumUtils.indexOf(DisplayUtil.orientation(adContext))
                        val code = OrientationMap.table[idx]
                        val orientName = when (code) {
                            1, 2, 3, 4 -> "landscape"
                            5, 6, 7, 8 -> "portrait"
                            else -> "unknown"
                        }
                        report.orientation = orientName
                        // The offset is formatted for the default time zone at the moment run()
                        // executes, so it follows daylight-saving changes rather than a fixed zone
                        // offset.
                        val sdf = SimpleDateFormat("ZZZZ", Locale.US)
                        sdf.timeZone = TimeZone.getDefault()
                        val tz = sdf.format(Date())
                        report.timeZone = tz
                        // -1 marks a failed read: StatFs throws for a path it cannot stat, which
                        // leaves storageBytes at -1.
                        var storageBytes: Long = -1
                        try {
                            val p = adContext.cacheDir.toString() + "/.chartboost"
                            storageBytes = StatFs(p).availableBytes
                        } catch (ignored: Exception) {
                        }
                        report.storageBytes = storageBytes
                        // Heap headroom in MiB is the maximum heap minus the part of the current
                        // heap in use. Example: max 256 MiB, total 64 MiB and free 16 MiB give 48
                        // MiB used and 256 - 48 = 208 MiB. Integer division drops any partial MiB.
                        var memoryMb: Long = -1
                        try {
                            val runtime = Runtime.getRuntime()
                            val usedMem = runtime.totalMemory() - runtime.freeMemory()
                            memoryMb = (runtime.maxMemory() - usedMem) / 1048576
                        } catch (ignored: Exception) {
                        }
                        report.memoryMb = memoryMb
                        // Music-stream volume as a truncated percent. Example: volume 7 of a
                        // maximum 15 gives 7 / 15 * 100 = 46.67, reported as 46. It stays -1 when
                        // there is no AudioManager.
                        var volumePercent = -1
                        val am0 = adContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                        if (am0 != null) {
                            val streamType = AudioManager.STREAM_MUSIC
                            val currentVolume = am0.getStreamVolume(streamType)
                            val maxVolume = am0.getStreamMaxVolume(streamType)
                            volumePercent = (currentVolume.toFloat() / maxVolume * 100.0f).toInt()
                        }
                        report.volumePercent = volumePercent
                        var am: AudioManager? = null
                        try {
                            am = adContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        } catch (ignored: Exception) {
                        }
                        // soundOn is true only when the ringer mode is normal; silent, vibrate or
                        // a failed lookup all report false.
                        report.soundOn = am != null && am.ringerMode == AudioManager.RINGER_MODE_NORMAL
                        // Only the first output device is inspected. Type 2 maps to 0, 4 to 1, 8
                        // to 2 and any other type to 3. An empty device list or no AudioManager
                        // gives 0.
                        var audioOutput = 3
                        val am1 = adContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                        if (am1 != null) {
                            val devices = am1.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                            audioOutput = if (!devices.isEmpty()) {
                                val type = devices[0].type
                                if (type != 2) {
                                    if (type != 4) {
                                        if (type != 8) 3 else 2
                                    } else {
                                        1
                                    }
                                } else {
                                    0
                                }
                            } else {
                                0
                            }
                        } else {
                            audioOutput = 0
                        }
                        report.audioOutput = audioOutput
                        // The video dimensions, depth and timestamp were read at the top of the
                        // try but are copied last, so any earlier exception leaves them unset.
                        report.width = width
                        report.height = height
                        report.depth = orientation
                        report.timestamp = timestamp
                    } catch (ignored: Exception) {
                    }
                }
                // This call sits outside the try, so the task is submitted even when filling the
                // report stopped early.
                settings.submit(AdReportTask(placement, callback, report))
            }
            // Without a render request, the callback receives failure code 27 for the app request,
            // and the callback must then be non-null. Otherwise the request is marked as
            // rendering, routed by its ad request type, given a renderer and started.
            27 -> {
                val renderer = target as RenderRequest?
                val callback = firstArg as RenderCallback?
                val appRequest = secondArg as AppRequest
                if (renderer == null) {
                    callback!!.onFailure(appRequest, 27)
                } else {
                    val response = renderer.markup
                    renderer.renderState = 1
                    val adReqType = renderer.adRequest.type
                    // The ad request type's index selects a route in RenderRouteMap.table. Route 1
                    // gives routeState 2 with playOnLoad off for video markup and 1 for other
                    // markup. Route 2 gives 3 with playOnLoad off. Route 3 gives 4. Any other
                    // route leaves routeState and playOnLoad unchanged.
                    when (RenderRouteMap.table[EnumUtils.indexOf(adReqType)]) {
                        1 -> {
                            if (response.adType == "video") {
                                renderer.routeState = 2
                                renderer.playOnLoad = false
                            } else {
                                renderer.routeState = 1
                            }
                        }
                        2 -> {
                            renderer.routeState = 3
                            renderer.playOnLoad = false
                        }
                        3 -> {
                            renderer.routeState = 4
                        }
                    }
                    val template = response.templateUrl
                    // A non-empty templateUrl selects ExtendedRenderer, which also receives the
                    // markup's baseUrl. An empty one selects BasicRenderer, which receives the
                    // request's settings instead. Either is stored on the request before the
                    // checks below run.
                    if (template.length > 0) {
                        renderer.renderer = ExtendedRenderer(
                            renderer.context,
                            renderer,
                            renderer.handler,
                            renderer.viewFactory,
                            renderer.viewHelper,
                            renderer.config,
                            renderer.callback,
                            renderer.eventCallback,
                            response.baseUrl,
                            renderer.resourceLoader,
                            renderer.viewCallback,
                        )
                    } else {
                        renderer.renderer = BasicRenderer(
                            renderer.context,
                            renderer,
                            renderer.handler,
                            renderer.viewFactory,
                            renderer.config,
                            renderer.viewHelper,
                            renderer.settings,
                            renderer.callback,
                            renderer.resourceLoader,
                            renderer.viewCallback,
                        )
                    }
                    val base: BaseRenderer = renderer.renderer
                    val request = base.request
                    val renderCfg = base.renderConfig
                    // Without an external storage directory the render fails with code 21 and
                    // render() is never called.
                    val externalDir = renderCfg.storage.externalDir as File?
                    if (externalDir == null) {
                        e_2.d("CBViewProtocol", "External Storage path is unavailable or media not mounted")
                        base.fail(21)
                        return
                    }
                    base.baseFilePath = "file://" + externalDir.absolutePath + "/"
                    val templateUrl = request.markup.template
                    // This template is read through the renderer's own request, not from the
                    // templateUrl tested above. An empty one fails with code 19.
                    if (templateUrl.isEmpty()) {
                        e_2.d("CBViewProtocol", "Invalid template being passed in the response " + request.markup.template)
                        base.fail(19)
                        return
                    }
                    // The HTML must already be held on the request. A null value fails with code
                    // 21; otherwise it is stored on the renderer and render() runs on the instance
                    // kept in renderer.renderer.
                    val markup = request.html
                    if (markup == null) {
                        e_2.d("CBViewProtocol", "No html data found in memory")
                        base.fail(21)
                    } else {
                        base.html = markup
                        renderer.renderer.render()
                    }
                }
            }
            else -> (target as com.maticoo.sdk.video.exo.video.w_2).b(firstArg as M?, secondArg as k_2?)
        }
    }
}
