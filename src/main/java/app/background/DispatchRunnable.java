/*
 * One Runnable class that carries a kind code and two untyped slots, and in run() casts the slots
 * to the types that kind expects before doing one action. The actions include forwarding to
 * callbacks, releasing wake and Wi-Fi locks on background threads, setting thread priority and
 * policy before a task, completing futures and task sources, classifying the active network,
 * applying a batched playback update and reporting media metrics events. Some kinds chain: 17
 * starts a thread running 18, 19 starts one running 20, and ResultCallable submits kind 12. Each
 * kind must be paired with matching object types, or the cast throws ClassCastException when run()
 * executes.
 */
package app.background;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.ads.InMobiBanner;
import com.maticoo.sdk.video.exo.extractor.I;
import com.maticoo.sdk.video.exo.source.F;
import com.yandex.mobile.ads.mediation.inmobi.imb;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import m1.n0_2;

import p1.b_2;

import yads.b4_2;
import yads.dn0;
import yads.fh3;
import yads.nm2;
import yads.ug3;
import yads.w4_2;
import yads.wk_2;
import yads.yr1;
import yads.zm0;
import yads.zy1;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases, and any other value,
     * negatives included, reaches the playback-error metrics report.
     */
    public final int kind;
    /**
     * Untyped so that one class can serve every kind. A type that does not match the kind is only
     * detected when run() casts it.
     */
    public final Object receiver;
    public final Object argument;

    public DispatchRunnable(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Body of kind 20. The flag is read again here on the release thread, so a flag cleared after
     * kind 19 checked it still stops the release.
     */
    private final void releaseWifiLock() {
        hy.c_2 lockHolder = (hy.c_2) this.receiver;
        AtomicBoolean active = (AtomicBoolean) this.argument;
        // The check and the release run under the holder's monitor, so other code that
        // synchronizes on the same holder cannot change the flag between them.
        synchronized (lockHolder) {
            if (active.get()) {
                // The same d field holds a wake lock in kind 18, so each holder must be paired
                // with the kind that matches its lock type. A null field is skipped.
                WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) lockHolder.d;
                if (wifiLock != null) {
                    wifiLock.release();
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds 0 to 9 only forward the argument to the receiver or to a static helper. The
            // argument's cast type selects the overload: for example, kinds 3 and 4 both call
            // wk_2.a, and kinds 5 to 7 all call yr1.a.
            case 0:
                ((ug3) this.receiver).a((Exception) this.argument);
                return;
            case 1:
                ((ug3) this.receiver).a((fh3) this.argument);
                return;
            case 2:
                ((ug3) this.receiver).b((String) this.argument);
                return;
            case 3:
                wk_2.a((wk_2) this.receiver, (w4_2) this.argument);
                return;
            case 4:
                wk_2.a((wk_2) this.receiver, (b4_2) this.argument);
                return;
            case 5:
                yr1.a((yr1) this.receiver, (nm2) this.argument);
                return;
            case 6:
                yr1.a((yr1) this.receiver, (Throwable) this.argument);
                return;
            case 7:
                yr1.a((yr1) this.receiver, (Map) this.argument);
                return;
            case 8:
                ((zm0) this.receiver).a((dn0) this.argument);
                return;
            case 9:
                zy1.a((zy1) this.receiver, (View) this.argument);
                return;
            // The false argument tells the job scheduler that the job needs no reschedule.
            case 10:
                ((JobInfoSchedulerService) this.receiver).jobFinished((JobParameters) this.argument, false);
                return;
            case 11:
                {
                    // The priority and the optional StrictMode policy are applied to the current
                    // thread before the task runs, so the task works under them. Nothing restores
                    // them afterwards, so they remain in force for later work on the same thread.
                    kb.a_2 threadSettings = (kb.a_2) this.receiver;
                    Runnable task = (Runnable) this.argument;
                    android.os.Process.setThreadPriority(threadSettings.c);
                    StrictMode.ThreadPolicy threadPolicy = threadSettings.d;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }

                    task.run();
                    return;
                }
            case 12:
                {
                    // Runs the callable on the thread that executes this runnable, and completes
                    // the future held in the completer's b field.
                    Callable callable = (Callable) this.receiver;
                    kb.g_2 future = (kb.g_2) ((y8.f_2) this.argument).b;

                    try {
                        // A returned value goes to i and a thrown Exception goes to j. Throwables
                        // that are not Exceptions are not caught and leave run().
                        future.i(callable.call());
                        return;
                    } catch (Exception e) {
                        future.j(e);
                        return;
                    }
                }
            case 13:
                {
                    Context context = (Context) this.receiver;
                    p1.e_2 listener = (p1.e_2) this.argument;
                    // The static field is set before the listener's e() runs, so e() sees the
                    // audio service already stored.
                    n1.e_2.a = (AudioManager) context.getSystemService("audio");
                    listener.e();
                    return;
                }
            case 14:
                {
                    // Replaces the holder's f with the function's result and then posts a b_2
                    // notice that carries the new state.
                    d00.p_2 stateHolder = (d00.p_2) this.receiver;
                    Object newState = ((a2.e_2) this.argument).apply(stateHolder.f);
                    stateHolder.f = newState;
                    b_2 notification = new b_2(stateHolder, newState, 1);
                    p1.z_2 handler = (p1.z_2) stateHolder.d;
                    // The notice is only passed to handler.c while the handler looper's thread is
                    // alive. The state is stored either way.
                    if (handler.a.getLooper().getThread().isAlive()) {
                        handler.c(notification);
                    }

                    return;
                }
            case 15:
                {
                    p1.o_2 observer = (p1.o_2) this.receiver;
                    Context context = (Context) this.argument;
                    // Registers a c5.c_2 receiver that wraps the observer, for the
                    // connectivity-change broadcast action. Kind 16 is run later with such a
                    // receiver.
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    context.registerReceiver(new c5.c_2(observer, 3), filter);
                    return;
                }
            case 16:
                {
                    // Turns the active network into one integer code and hands it to the
                    // observer's c. On API 31 and later a code of 5 takes a separate path.
                    c5.c_2 networkReceiver = (c5.c_2) this.receiver;
                    Context context = (Context) this.argument;
                    p1.o_2 observer = (p1.o_2) networkReceiver.b;
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    int networkType;
                    // Maps the active network's type and subtype to the observer's network type code
                    resolve: {
                        // Without a connectivity service, or without permission to read the active
                        // network, the code is 0.
                        if (connectivityManager == null) {
                            networkType = 0;
                            break resolve;
                        }
                        NetworkInfo activeNetworkInfo;
                        try {
                            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException e) {
                            networkType = 0;
                            break resolve;
                        }
                        // No active network, or one that is not connected, gives 1.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                            break resolve;
                        }
                        // Platform type constants: 1 (Wi-Fi) gives 2, 6 (WiMAX) gives 5 and 9
                        // (Ethernet) gives 7. Mobile types 0, 4 and 5 go on to the subtype table,
                        // and any other type gives 8.
                        int type = activeNetworkInfo.getType();
                        if (type == 1) {
                            networkType = 2;
                            break resolve;
                        }
                        if (type == 6) {
                            networkType = 5;
                            break resolve;
                        }
                        if (type == 9) {
                            networkType = 7;
                            break resolve;
                        }
                        if (type != 0 && type != 4 && type != 5) {
                            networkType = 8;
                            break resolve;
                        }
                        // Subtypes 1 and 2 give 3, and the listed 3G-era subtypes give 4. Subtype
                        // 13 (LTE) gives 5, 18 (IWLAN) gives 2, the same code as Wi-Fi, and
                        // unknown subtypes give 6. For example, a mobile network with subtype 13
                        // yields 5.
                        switch (activeNetworkInfo.getSubtype()) {
                            case 1:
                            case 2:
                                networkType = 3;
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                networkType = 4;
                                break;
                            case 13:
                                networkType = 5;
                                break;
                            case 18:
                                networkType = 2;
                                break;
                            case 20:
                                // Subtype 20 (NR) only gets its own code 9 on API 29 and later;
                                // earlier releases report 0.
                                networkType = Build.VERSION.SDK_INT >= 29 ? 9 : 0;
                                break;
                            default:
                                networkType = 6;
                                break;
                        }
                    }
                    // On API 31 and later a code of 5 is not passed to c here. A p1.m_2 callback
                    // for the observer is registered on the observer's executor and unregistered
                    // at once. Only if that throws a RuntimeException, such as a
                    // NullPointerException when there is no telephony service, is 5 reported
                    // directly.
                    if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                        try {
                            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                            p1.m_2 telephonyCallback = new p1.m_2(observer);
                            telephonyManager.registerTelephonyCallback(observer.a, telephonyCallback);
                            telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                        } catch (RuntimeException e) {
                            observer.c(5);
                        }
                    } else {
                        observer.c(networkType);
                    }
                    return;
                }
            case 17:
                {
                    // Kinds 17 and 19 only check the flag on the calling thread. The release
                    // itself runs on a new named thread, as kind 18 or 20, with the same holder
                    // and flag.
                    lx.q_2 manager = (lx.q_2) this.receiver;
                    AtomicBoolean active = (AtomicBoolean) this.argument;
                    hy.c_2 lockHolder = (hy.c_2) manager.d;
                    // A cleared flag starts no thread at all. The flag is checked again on the new
                    // thread, under the holder's monitor.
                    if (active.get()) {
                        (new Thread(new DispatchRunnable(18, lockHolder, active), "ExoPlayer:WakeLockManager")).start();
                    }

                    return;
                }
            case 18:
                {
                    // Same pattern as releaseWifiLock, but here the holder's d is cast to a
                    // PowerManager wake lock.
                    hy.c_2 lockHolder = (hy.c_2) this.receiver;
                    AtomicBoolean active = (AtomicBoolean) this.argument;
                    synchronized (lockHolder) {
                        if (active.get()) {
                            PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) lockHolder.d;
                            if (wakeLock != null) {
                                wakeLock.release();
                            }
                        }
                    }
                    return;
                }
            case 19:
                {
                    // Wi-Fi counterpart of kind 17. It starts kind 20, which runs releaseWifiLock.
                    lx.q_2 manager = (lx.q_2) this.receiver;
                    AtomicBoolean active = (AtomicBoolean) this.argument;
                    hy.c_2 lockHolder = (hy.c_2) manager.d;
                    if (active.get()) {
                        (new Thread(new DispatchRunnable(20, lockHolder, active), "ExoPlayer:WifiLockManager")).start();
                    }

                    return;
                }
            case 20:
                releaseWifiLock();
                return;
            case 21:
                imb.a((imb) this.receiver, (InMobiBanner) this.argument);
                return;
            case 22:
                {
                    // Kinds 22 and 23 call a() or m() on the calling thread. The task source gets
                    // the returned value, or the thrown Exception, so its waiters see either
                    // outcome.
                    FirebaseMessaging messaging = (FirebaseMessaging) this.receiver;
                    TaskCompletionSource completionSource = (TaskCompletionSource) this.argument;

                    try {
                        completionSource.setResult(messaging.a());
                        return;
                    } catch (Exception e) {
                        completionSource.setException(e);
                        return;
                    }
                }
            case 23:
                {
                    qc.l_2 source = (qc.l_2) this.receiver;
                    TaskCompletionSource completionSource = (TaskCompletionSource) this.argument;

                    try {
                        completionSource.setResult(source.m());
                        return;
                    } catch (Exception e) {
                        completionSource.setException(e);
                        return;
                    }
                }
            case 24:
                ((F) this.receiver).b((I) this.argument);
                return;
            case 25:
                com.yandex.mobile.ads.mediation.mintegral.j_2.a((com.yandex.mobile.ads.mediation.mintegral.j_2) this.receiver,
                        (Activity) this.argument);
                return;
            case 26:
                {
                    // Applies a batched playback update only once every outstanding operation
                    // counted in H has been acknowledged.
                    t1.u_2 player = (t1.u_2) this.receiver;
                    s3.v_2 update = (s3.v_2) this.argument;
                    int pendingAcks = player.H -= update.b;
                    if (update.c) {
                        player.I = update.d;
                        player.J = true;
                    }

                    if (pendingAcks == 0) {
                        n0_2 timeline = ((t1.p0_2) update.e).a;
                        // When the player's current timeline had p() false and the new one has p()
                        // true, j0 and k0 are reset to -1 and 0.
                        boolean wasEmpty = player.i0.a.p();
                        int windowIndex = -1;
                        if (!wasEmpty && timeline.p()) {
                            player.j0 = -1;
                            player.k0 = 0L;
                        }

                        if (!timeline.p()) {
                            // The sizes are passed to r10.d_2.v as a check. Each entry of the new
                            // timeline's h array is then stored in the q entry at the same index.
                            // q needs at least as many entries as h, or get throws
                            // IndexOutOfBoundsException.
                            List timelines = Arrays.asList(((t1.u0_2) timeline).h);
                            r10.d_2.v(timelines.size() == player.q.size());

                            for (int index = 0; index < timelines.size(); ++index) {
                                ((t1.r_2) player.q.get(index)).b = (n0_2) timelines.get(index);
                            }
                        }

                        // Defaults used when a discontinuity is flagged: report one, with the
                        // sentinel Long.MIN_VALUE + 1 as position and -1 as window index, until
                        // the steps below replace them.
                        boolean positionDiscontinuity = true;
                        long discontinuityPosition = -9223372036854775807L;
                        // A flagged discontinuity is dropped when both timelines have p() true, or
                        // when the new period id equals the current one and d equals the current
                        // s.
                        if (player.J) {
                            boolean bothEmpty = ((t1.p0_2) update.e).a.p() && player.i0.a.p();
                            boolean samePeriod = ((t1.p0_2) update.e).b.equals(player.i0.b);
                            boolean samePosition = ((t1.p0_2) update.e).d == player.i0.s;
                            if (bothEmpty || samePeriod && samePosition) {
                                positionDiscontinuity = false;
                            }

                            if (positionDiscontinuity) {
                                windowIndex = player.L0();
                                // The position is the requested d shifted by the period's e, which
                                // timeline.g fills in. For example, d=5000 and e=1000 give 6000.
                                // When the new timeline has p() true, or the period id's b() is
                                // true, d is used unchanged.
                                if (!timeline.p() && !((t1.p0_2) update.e).b.b()) {
                                    t1.p0_2 playbackInfo = (t1.p0_2) update.e;
                                    d2.t_2 periodId = playbackInfo.b;
                                    long requestedPosition = playbackInfo.d;
                                    Object periodUid = periodId.a;
                                    m1.l0_2 period = player.p;
                                    timeline.g(periodUid, period);
                                    discontinuityPosition = requestedPosition + period.e;
                                } else {
                                    discontinuityPosition = ((t1.p0_2) update.e).d;
                                }
                            }
                        } else {
                            windowIndex = -1;
                            discontinuityPosition = -9223372036854775807L;
                            positionDiscontinuity = false;
                        }

                        player.J = false;
                        player.m1((t1.p0_2) update.e, 1, positionDiscontinuity, player.I, discontinuityPosition, windowIndex);
                    }

                    return;
                }
            case 27:
                {
                    // Kinds 27 and 28 and the default each send one android.media.metrics event to
                    // the playback session held in d.
                    u1.k_2 metricsListener = (u1.k_2) this.receiver;
                    TrackChangeEvent event = (TrackChangeEvent) this.argument;
                    metricsListener.d.reportTrackChangeEvent(event);
                    return;
                }
            case 28:
                {
                    u1.k_2 metricsListener = (u1.k_2) this.receiver;
                    NetworkEvent event = (NetworkEvent) this.argument;
                    metricsListener.d.reportNetworkEvent(event);
                    return;
                }
            // Reached by kind 29 and above and by negative kinds. The argument must be a
            // PlaybackErrorEvent.
            default:
                {
                    u1.k_2 metricsListener = (u1.k_2) this.receiver;
                    PlaybackErrorEvent event = (PlaybackErrorEvent) this.argument;
                    metricsListener.d.reportPlaybackErrorEvent(event);
                    return;
                }
        }
    }
}
