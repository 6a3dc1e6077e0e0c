/*
 * Runs one of many small background tasks chosen by id, each casting the stored target to the type
 * that task needs. Tasks include persisting a string queue, delivering a player message, resetting
 * the bandwidth estimate after a network change, settling a side sheet, timing out a pending
 * intent, generating an audio session id, sending session events and starting an ad render. Ids 0
 * to 28 each have a case; any other id runs the ad render default. A target of the wrong type for
 * its id throws ClassCastException when run.
 */
package app.background;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import app.ads3.AdCallback;
import app.ads3.AdMarkup;
import app.ads3.AdRequestContext;
import app.ads3.AdSessionState;
import app.ads3.AppRequest;
import app.ads3.EventCallback;
import app.ads3.MarkupLoadCallback;
import app.ads3.RenderCallback;
import app.callbacks4.IntentReleaser;
import app.callbacks4.PendingIntentTask;
import app.prefetch.state.SheetOffsetUpdater;

import bandwidth.BandwidthEstimator;
import bandwidth.NetworkListener;
import bandwidth.SlidingWindow;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.ironsource.adapters.bigo.banner.BigoBannerAdapter;
import com.ironsource.adapters.moloco.banner.MolocoBannerAdapter;
import com.ironsource.adapters.vungle.interstitial.VungleInterstitialAdapter;
import com.my.tracker.campaign.CampaignService;

import drag.DragHelper;

import endicon.ClearTextDelegate;
import endicon.DropdownMenuDelegate;

import events.ValueChannel;

import eventstore.EventDatabase;

import guard.Guard;

import java.util.ArrayDeque;
import java.util.Locale;

import maticoo.okhttp3.internal.connection.RealConnectionPool;
import maticoo.okhttp3.internal.ws.RealWebSocket;

import media.DiRegistry;
import media.OutputTracker;
import media.SoundSink;
import media.StallMonitor;

import network.ConnectivityUtils;

import noise.AudioHelper;
import noise.NoisyAudioReceiver;

import player.PlaybackError;
import player.PlayerEngine;
import player.PlayerHost;
import player.PlayerMessage;

import receivers.ReceiverRegistration;

import scheduling.WorkInitializer;

import session.ListenerEvent;
import session.SessionEvent;
import session.SessionState;

import text.AsciiCase;

import transport.ComponentContainer;

import util.AudioListener;
import util.BoundRunnable;
import util.HandlerWrapper;
import util.MediaLog;
import util.MediaUtil;
import util.NetworkChangeTask;

import yads.xn2;
import yads.xo1;
import yads.za0;

public final class TaskRunner implements Runnable {

    /**
     * Selects the case in run. The two-argument constructor takes it from the caller, while the
     * PlayerHost constructor always uses 21.
     */
    public final int id;
    public final java.lang.Object target;

    /**
     * The middle argument is not stored; only id and target are kept.
     */
    public TaskRunner(int id, java.lang.Object unused, java.lang.Object target) {
        this.id = id;
        this.target = target;
    }

    /**
     * Joins every queued string, each followed by the separator, and writes the result under key
     * with a synchronous commit. Items a and b with a comma separator store a,b, with the trailing
     * comma.
     */
    private final void persistQueue() {
        ComponentContainer container = (ComponentContainer) target;
        // Holding the queue's lock for the whole loop stops other code that locks the same deque
        // from changing it while it is iterated and written.
        synchronized ((ArrayDeque) container.queue) {
            SharedPreferences.Editor editor = ((SharedPreferences) container.preferences).edit();
            String key = (String) container.key;
            StringBuilder builder = new StringBuilder();
            for (String item : (ArrayDeque<String>) container.queue) {
                builder.append(item);
                builder.append((String) container.separator);
            }
            editor.putString(key, builder.toString()).commit();
        }
    }

    private final void deliverMessage() {
        PlayerMessage message = (PlayerMessage) target;
        try {
            synchronized (message) {}
            try {
                // markAsProcessed(true) sits in finally, so the message is marked processed
                // whether handleMessage returns or throws.
                message.messageTarget.handleMessage(message.type, message.payload);
            } finally {
                message.markAsProcessed(true);
            }
        } catch (PlaybackError error) {
            MediaLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
            throw new RuntimeException(error);
        }
    }

    @Override
    public final void run() {

        switch (this.id) {
            case 0:
                ((xn2) this.target).b();
                return;
            case 1:
                xo1.a(((xo1) this.target));
                return;
            case 2:
                ((za0) this.target).d();
                return;
            case 3: {
                final WorkInitializer initializer = (WorkInitializer) this.target;
                Guard guard = initializer.guard;
                // Kind 9 reaches the default branch of MultiDispatcher.execute, which schedules
                // transport targets; runGuarded runs that block through the event database.
                final MultiDispatcher block = new MultiDispatcher(initializer, 9);
                ((EventDatabase) guard).runGuarded(block);
                return;
            }
            case 4:
                BigoBannerAdapter.a(((BigoBannerAdapter) this.target));
                return;
            case 5:
                ((com.maticoo.sdk.video.exo.mediacodec.f_2) this.target).b();
                return;
            case 6:
                RealConnectionPool.a(((RealConnectionPool) this.target));
                return;
            case 7:
                RealWebSocket.a(((RealWebSocket) this.target));
                return;
            case 8: {
                ReceiverRegistration registration = (ReceiverRegistration) this.target;
                ((Context) registration.context).unregisterReceiver(((NoisyAudioReceiver) registration.receiver));
                return;
            }
            case 9: {
                NoisyAudioReceiver receiver = (NoisyAudioReceiver) this.target;
                // Acts only while the manager reports registered, so the task does nothing once
                // that flag is false; 3 and false are passed as given.
                if (receiver.manager.registered)
                    receiver.listener.player.updatePlayback(3, false);
                return;
            }
            case 10: {
                NetworkChangeTask task = (NetworkChangeTask) this.target;
                // If listenerRef.get() returns null, the task does nothing at all.
                NetworkListener listener = (NetworkListener) task.listenerRef.get();
                if (listener != null) {
                    int networkType = task.observer.getNetworkType();
                    BandwidthEstimator estimator = listener.estimator;
                    synchronized (estimator) {
                        int previousType = estimator.networkType;
                        // The estimate is reset only if the previous type is 0 or resetOnChange is
                        // set, and the type changed or no country is known yet. From previous type
                        // 0 to 5 with no country, the type becomes 5, the country is filled and
                        // all counters reset. A new type of 0, 1 or 8 is stored with nothing else
                        // changed.
                        if ((previousType == 0 || estimator.resetOnChange)
                                && (previousType != networkType || estimator.countryCode == null)) {
                            estimator.networkType = networkType;
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                if (estimator.countryCode == null) {
                                    Context context = estimator.context;
                                    String deviceInfo = MediaUtil.DEVICE_INFO;
                                    String country;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    // The country comes from the telephony network ISO code when a
                                    // context, a TelephonyManager and a non-empty code all exist,
                                    // otherwise from the default locale. Either way it is
                                    // uppercased and cached, so later changes skip this lookup.
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager) context.getSystemService("phone"))
                                            != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        country = AsciiCase.upper(networkCountryIso);
                                    } else {
                                        country = AsciiCase.upper(Locale.getDefault().getCountry());
                                    }
                                    estimator.countryCode = country;
                                }
                                estimator.bitrateEstimate = estimator.estimateFor(networkType);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The sample in progress is reported with its elapsed time only
                                // while transfers are active, otherwise with 0 ms. The sample
                                // start, byte counters and window are then reset for the new
                                // network.
                                estimator.reportSample(
                                        estimator.activeTransfers > 0 ? (int) (elapsedRealtime - estimator.sampleStartMs) : 0,
                                        estimator.sampleBytes, estimator.bitrateEstimate);
                                estimator.sampleStartMs = elapsedRealtime;
                                estimator.sampleBytes = 0L;
                                estimator.totalElapsedMs = 0L;
                                estimator.totalBytes = 0L;
                                SlidingWindow window = estimator.percentile;
                                window.samples.clear();
                                // Clearing the samples alone is not enough; sortOrder, nextIndex
                                // and totalWeight are reset too, so the window starts empty.
                                window.sortOrder = -1;
                                window.nextIndex = 0;
                                window.totalWeight = 0;
                            }
                        }
                    }
                }
                return;
            }
            case 11:
                ((CampaignService) this.target).stopSelf();
                return;
            case 12: {
                final SheetOffsetUpdater updater = (SheetOffsetUpdater) this.target;
                // Cleared first, so the flag is already false when scheduleOffsetUpdate may be
                // called again below.
                updater.scheduled = false;

                SideSheetBehavior<?> sheet = (SideSheetBehavior<?>) updater.behavior;

                DragHelper helper = sheet.i;

                // While the drag helper keeps settling, the task reschedules itself with the same
                // pending offset. Once settling stops, the final branch runs only when h equals 2.
                if (helper != null && helper.continueSettling()) {
                    updater.scheduleOffsetUpdate(updater.pendingOffset);
                } else if (sheet.h == 2) {
                    sheet.x(updater.pendingOffset);
                }
                break;
            }
            case 13:
                IntentReleaser.release(((Intent) this.target));
                return;
            case 14:
                persistQueue();
                return;
            case 15: {
                PendingIntentTask pending = (PendingIntentTask) this.target;
                Log.w("FirebaseMessaging",
                        "Service took too long to process intent: " + pending.intent.getAction() + " finishing.");
                // The timeout path resolves the completion with null. trySetResult makes this a
                // no-op if MultiDispatcher's onComplete already finished the task, and the reverse
                // holds too.
                pending.completion.trySetResult(null);
                return;
            }
            case 16:
                MolocoBannerAdapter.a(((MolocoBannerAdapter) this.target));
                return;
            case 17: {
                ClearTextDelegate delegate = (ClearTextDelegate) this.target;

                delegate.updateIcon(true);

                return;
            }
            case 18: {
                DropdownMenuDelegate delegate = (DropdownMenuDelegate) this.target;

                // The popup state is read once and used both for the icon and for popupShowing, so
                // the two cannot disagree.
                boolean isShowing = delegate.autoCompleteView.isPopupShowing();
                delegate.updateIcon(isShowing);
                delegate.popupShowing = isShowing;

                return;
            }
            case 19:
                ((TextInputLayout) this.target).f.requestLayout();
                return;
            case 20: {
                final PlayerEngine engine = (PlayerEngine) this.target;
                final ValueChannel channel = engine.sessionChannel;
                Context context = engine.context;
                String deviceInfo = MediaUtil.DEVICE_INFO;
                int generated = AudioHelper.getManager(context).generateAudioSessionId();
                // A result of -1 from generateAudioSessionId is stored as 0, so a failed call
                // yields session id 0. The value is written to the channel before any post.
                Integer sessionId = (Integer) (channel.value = generated == -1 ? 0 : generated);
                final BoundRunnable runnable = new BoundRunnable(channel, sessionId, 0);
                HandlerWrapper wrapper = (HandlerWrapper) channel.handler;
                // Posts only if the handler's looper thread is still alive; otherwise the value is
                // stored but no runnable is queued.
                if (wrapper.handler.getLooper().getThread().isAlive()) {
                    wrapper.post(runnable);
                }
                return;
            }
            case 21: {
                final SessionState session = ((PlayerHost) this.target).session;
                // Sends event 1034 stamped with the current event time; the PlayerHost constructor
                // always selects this case.
                session.sendEvent(session.currentEventTime(), 1034, new SessionEvent(6));
                return;
            }
            case 22:
                deliverMessage();
                return;
            case 23: {
                SessionState session = (SessionState) this.target;

                // The event is sent before the listeners are released, so it is dispatched while
                // they are still registered.
                session.sendEvent(session.currentEventTime(), 1028, new SessionEvent(13));
                session.listeners.release();

                return;
            }
            case 24: {
                ((OutputTracker) this.target).update();

                return;
            }
            case 25: {
                AudioListener audioListener = (AudioListener) this.target;
                audioListener.getClass();
                // Dispatches only on the listener's own thread; run from any other thread, the
                // task does nothing.
                if (Thread.currentThread() == audioListener.thread) {
                    audioListener.dispatch(-1, new ListenerEvent(18));
                }

                return;
            }
            case 26: {
                StallMonitor owner = (StallMonitor) this.target;

                // At 299,999 nothing happens; at 300,000 or more the sink is flagged stalled and
                // elapsedMs restarts from 0.
                if (owner.elapsedMs >= 300000L) {
                    SoundSink host = (SoundSink) owner.callbacks.sink;
                    host.stalled = true;

                    owner.elapsedMs = 0L;
                }

                return;
            }
            case 27:
                VungleInterstitialAdapter.a(((com.vungle.ads.p0_2) this.target));
                return;
            case 28:
                com.yandex.mobile.ads.mediation.unityads.b_2.a(((com.yandex.mobile.ads.mediation.unityads.b_2) this.target));
                return;
            default: {
                AdSessionState state = (AdSessionState) this.target;

                AppRequest request = state.adUnit.appRequest;
                // Without an app request no render is attempted and only an error is logged.
                if (request != null) {
                    RenderCallback callback = state.renderer;
                    callback.getClass();
                    // The session is attached to the render callback before the connectivity
                    // check, so it is set even when the render fails.
                    callback.session = state;

                    // When offline the render fails at once with 32, and no show_start event is
                    // tracked.
                    if (!ConnectivityUtils.isConnected(callback.environment.context)) {
                        callback.fail(request, 32);
                    } else {
                        // showStarted limits show_start tracking to once per request, even if this
                        // task runs again for the same request.
                        if (!request.showStarted) {
                            request.showStarted = true;
                            AdRequestContext.track(
                                    new AdCallback(
                                            "show_start",
                                            "",
                                            DiRegistry.format(callback.adConfig.adType),
                                            request.requestId,
                                            null,
                                            2
                                    )
                            );
                        }

                        String reqId = "";
                        AdMarkup markup = request.markup;

                        // Markup flagged requiresFetch is loaded first, and MarkupLoadCallback
                        // continues the render with this request. A null markupId becomes the
                        // empty string and a null tracerId falls back to reqId, which is also
                        // empty. Any other request renders at once.
                        if (markup != null && markup.requiresFetch) {
                            EventCallback eventCallback = callback.eventCallback;
                            String markupId = markup.markupId;
                            String markupTracer = markup.tracerId;
                            eventCallback.load(
                                    markupId != null ? markupId : "",
                                    markupTracer != null ? markupTracer : reqId,
                                    true,
                                    new MarkupLoadCallback(callback, request)
                            );
                        } else {
                            callback.render(request);
                        }
                    }

                } else {
                    Log.e("AdApi", "Missing app request on render");
                }

                break;
            }
        }
    }

    /**
     * Same as the three-argument form, minus the unused middle argument.
     */
    public TaskRunner(java.lang.Object target, int id) {
        this.id = id;
        this.target = target;
    }

    /**
     * Always builds task 21; kind is not read.
     */
    public TaskRunner(PlayerHost host, int kind) {
        this.id = 21;
        this.target = host;
    }
}
