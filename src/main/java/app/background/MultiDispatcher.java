/*
 * Routes calls from many unrelated callback interfaces to a single target object. Each method
 * casts target to the type it expects and forwards to it; where one method serves several targets,
 * the kind field picks the branch. Kind is shared by all methods, so an instance built for one
 * purpose must only be called through the matching interface, or the cast throws
 * ClassCastException. The heaviest part is execute, which maintains the event store through SQL on
 * the store's database; the three branches that open a transaction end it in a finally block.
 */
package app.background;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;

import actions.SettingsAction;

import app.background.targetsettings.RefreshEvent;
import app.callbacks4.BroadcastCompletion;
import app.callbacks4.PendingIntentTask;
import app.callbacks4.TopicOperation;
import app.callbacks4.TopicStore;
import app.callbacks4.TopicSync;

import builders.ValueBuilder;

import com.applovin.impl.x9_2;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.maticoo.sdk.video.exo.M;
import com.maticoo.sdk.video.exo.mediacodec.C;
import com.maticoo.sdk.video.exo.mediacodec.D;
import com.my.target.d6_2;
import com.my.target.instreamads.InstreamAd;
import com.my.target.instreamads.InstreamAudioAd;
import com.my.target.l6_2;
import com.ru.notifications.vk.feature.friend.history.presentation.fragment.SolroToFragment;
import com.ru.notifications.vk.feature.targetsettings.presentation.fragment.TargetSettingsFragment;
import com.yandex.mobile.ads.mediation.appnext.acm;
import com.yandex.mobile.ads.mediation.digitalturbine.dth;
import com.yandex.mobile.ads.mediation.google.d2_2;
import com.yandex.mobile.ads.mediation.google.e2_2;
import com.yandex.mobile.ads.mediation.google.w_2;

import deferred.ProviderCallback;
import deferred.ValueProvider;

import eventstore.EventDatabase;
import eventstore.EventStore;
import eventstore.MetricsStore;

import extractor.PositionConverter;
import extractor.StreamInfo;

import guard.CriticalBlock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import maticoo.okhttp3.Call;
import maticoo.okhttp3.EventListener;

import metrics.DropReason;
import metrics.HealthMetrics;

import nativecrash.NativeComponent;
import nativecrash.NativeComponentProxy;

import popup.DismissListener;
import popup.PopupController;

import rpc.PlayerTrackHolder;

import scheduling.Uploader;
import scheduling.WorkInitializer;

import support.LazyValue;

import transport.TransportTarget;

import util.MediaUtil;

import yads.cd2;
import yads.fe1;
import yads.fh3;
import yads.hr2;
import yads.id_2;
import yads.ja0;
import yads.kd;
import yads.rk1;
import yads.tf3;
import yads.wm0;
import yads.wu1;
import yads.yf3;
import yads.za0;
import yads.zm0;

public final class MultiDispatcher implements fe1, hr2, tf3, ja0, CriticalBlock, com.maticoo.sdk.video.guava.T, acm, C,
        SettingsAction, EventListener.Factory, ProviderCallback, OnFyberMarketplaceInitializedListener,
        com.maticoo.sdk.video.exo.scheduler.d_2, com.maticoo.sdk.video.exo.upstream.cache.n_2, com.my.target.p_2.b_2,
        DismissListener, com.yandex.mobile.ads.mediation.google.w0_2, Continuation, PositionConverter,
        SuccessContinuation, OnCompleteListener {

    /**
     * Chooses the branch in execute, invoke, onComplete, both then methods and the two switching a
     * methods; methods without a switch ignore it.
     */
    public final int kind;
    /**
     * The object every method forwards to; its runtime type must match the cast made by the branch
     * that kind selects.
     */
    public final java.lang.Object target;

    public MultiDispatcher(java.lang.Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int a(java.lang.Object format) {
        return D.a((M) this.target, (com.maticoo.sdk.video.exo.mediacodec.q_2) format);
    }

    @Override
    public long clampPosition(long position) {
        StreamInfo streamInfo = (StreamInfo) target;
        // Turns a position in microseconds into a sample index: sampleRate times position divided
        // by 1,000,000, clamped between 0 and totalSamples - 1. At 44,100 Hz, 2,000,000 us gives
        // 88,200; with 50,000 total samples it clamps to 49,999. Multiplying before dividing keeps
        // sub-second positions from truncating to 0.
        return MediaUtil.clamp((streamInfo.sampleRate * position) / 1000000, 0L, streamInfo.totalSamples - 1L);
    }

    /**
     * Only posts RefreshEvent(false) to the view model's event channel; the refresh itself is
     * handled wherever that channel is consumed.
     */
    @Override
    public void refreshSettings() {
        ((TargetSettingsFragment) target).getViewModel().events.send(new RefreshEvent(false));
    }

    @Override
    public EventListener create(Call call) {
        return EventListener.a(((EventListener) target), call);
    }

    @Override
    public void detachHistory(PopupController handle) {
        SolroToFragment fragment = (SolroToFragment) target;
        // The popup is closed before the fragment's reference is cleared, so the fragment is not
        // left holding a closed popup.
        handle.close();
        fragment.popup = null;
    }

    @Override
    public void onProviderReady(ValueProvider provider) {
        NativeComponentProxy proxy = (NativeComponentProxy) target;
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is on for that
        // tag; the component is stored either way.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Publishes the resolved component through availableComponent, so readers of the proxy see
        // it once the deferred provider delivers.
        proxy.availableComponent.set((NativeComponent) provider.get());
    }

    @Override
    public Object execute() {
        // Kind 6 reads dropped-event metrics, 7 purges expired events and 8 resets metrics after
        // an upload. Any other kind schedules transport targets; TaskRunner task 3 uses kind 9.
        // Each branch reads target as a different type.
        int currentKind = kind;
        java.lang.Object current = target;
        switch (currentKind) {
            case 6: {
                EventDatabase store = (EventDatabase) (MetricsStore) current;
                // getClass is called only for its null check, so a missing store fails with
                // NullPointerException before any transaction begins.
                store.getClass();
                int defaultValue = HealthMetrics.DEFAULT_VALUE;
                ValueBuilder builder = new ValueBuilder(5, false);
                builder.window = null;
                builder.entries = new ArrayList<>();
                builder.globalState = null;
                builder.namespace = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                HealthMetrics metrics;
                try {
                    // withCursor receives the cursor over log_event_dropped and the row callback
                    // built from the store, the new map and the builder. Its return value is cast
                    // to HealthMetrics, and the read runs inside a transaction.
                    metrics = (HealthMetrics) EventDatabase.withCursor(
                            database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                    new String[0]),
                            new x9_2(store, map, builder, 16));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return metrics;
            }
            case 7: {
                EventDatabase store = (EventDatabase) (EventStore) current;
                // With now at 10,000 ms and maxEventAge at 3,000 ms, the cutoff is 7,000, so rows
                // whose timestamp_ms is below 7,000 are counted and then deleted.
                long cutoff = store.clock.now() - store.config.maxEventAge;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                int deleted;
                try {
                    // One argument array binds both the count query and the delete, and both run
                    // in one transaction, so the recorded drop counts match the rows removed.
                    String[] args = {String.valueOf(cutoff)};
                    Cursor cursor = database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            // Each transport's expired count is recorded as dropped with
                            // MESSAGE_TOO_OLD before its rows are deleted.
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        cursor.close();
                    }
                    deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Returns the number of rows deleted, boxed as an Integer.
                return deleted;
            }
            case 8: {
                EventDatabase store = (EventDatabase) ((Uploader) current).metricsStore;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    // Clearing the dropped counters and stamping last_metrics_upload_ms with the
                    // current clock share one transaction, so neither change is committed without
                    // the other.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now())
                            .execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                WorkInitializer initializer = (WorkInitializer) current;
                // runInTransaction with StoreFunction(20) yields the transport targets. Each
                // target is passed to the scheduler with 1 and false; the method returns null.
                for (TransportTarget transportTarget : (Iterable<TransportTarget>) ((EventDatabase) initializer.store)
                        .runInTransaction(new StoreFunction(20))) {
                    initializer.scheduler.schedule(transportTarget, 1, false);
                }
                return null;
            }
        }
    }

    public void onDisplayChanged(Display display) {
        ((yf3) target).a(display);
    }

    @Override
    public void invoke(Object test) {
        // Kind 3 expects a kd item; kind 0 and every other kind expect cd2, so the item's type
        // must match the kind.
        switch (kind) {
            case 0:
                wm0.a(((fh3) target), (cd2) test);
                return;
            case 3:
                za0.a(((id_2) target), (kd) test);
                return;
            default:
                zm0.a(((rk1) target), (cd2) test);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Kind 28 completes the broadcast intent; any other kind resolves the pending task with
        // null. trySetResult does nothing on an already completed task, so this path and
        // TaskRunner task 15's timeout can both run without failing.
        switch (kind) {
            case 28:
                BroadcastCompletion.complete(((android.content.Intent) target));
                return;
            default:
                ((PendingIntentTask) target).completion.trySetResult(null);
                return;
        }
    }

    @Override
    public void onFyberMarketplaceInitialized(com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener.FyberInitStatus fyberInitStatus) {
        dth.a(((com.yandex.mobile.ads.mediation.digitalturbine.d_2) target), fyberInitStatus);
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) throws IOException {
        // Kind 24 only counts the latch down by one and returns null; any other kind parses a
        // registration response bundle.
        switch (kind) {
            case 24:
                ((java.util.concurrent.CountDownLatch) target).countDown();
                return null;
            default:
                PlayerTrackHolder playerTrackHolder = (PlayerTrackHolder) target;
                playerTrackHolder.getClass();
                // getResult(IOException.class) rethrows an IOException failure of the task as is;
                // a null bundle is reported as SERVICE_NOT_AVAILABLE.
                Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // Keys are checked in order: registration_id, then unregistered, then error, and
                // the first non-null string is returned. An error of RST throws INSTANCE_ID_RESET,
                // and any other error text becomes the exception message. A bundle with none of
                // these keys is logged with a stack trace and reported as unavailable.
                java.lang.String string = bundle.getString("registration_id");
                if (string != null) return string;
                string = bundle.getString("unregistered");
                if (string != null) return string;
                java.lang.String string2 = bundle.getString("error");
                if ("RST".equals(string2)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (string2 != null) {
                    throw new IOException(string2);
                }
                android.util.Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new java.lang.Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    @Override
    public void a(com.my.target.x_2 ad, com.my.target.s_2 section) {
        // Kind 19 forwards to InstreamAd with the ad cast to d6_2; any other kind forwards to
        // InstreamAudioAd with an l6_2 cast.
        switch (kind) {
            case 19:
                ((InstreamAd) target).a((d6_2) ad, section);
                return;
            default:
                ((InstreamAudioAd) target).a((l6_2) ad, section);
                return;
        }
    }

    @Override
    public View a(android.content.Context context) {
        // Kind 11, kind 22 and all other kinds build the view from different target types; the
        // context is passed through unchanged.
        switch (kind) {
            case 11:
                return com.yandex.mobile.ads.mediation.appnext.v_2.a(
                        ((com.yandex.mobile.ads.mediation.appnext.v_2) target), context);
            case 22:
                return w_2.a(((e2_2) target), context);
            default:
                return w_2.a(((d2_2) target), context);
        }
    }

    @Override
    public Object a_6(java.lang.Object inputStream) {
        return ((com.maticoo.sdk.video.exo.extractor.mp4.o_2) this.target)
                .a(((com.maticoo.sdk.video.exo.extractor.mp4.x_2) inputStream));
    }

    @Override
    public java.lang.String a_7() {
        return wu1.a(((wu1) target));
    }

    @Override
    public void a(long downloadedBytes, long totalBytes, long downloadPercentage) {
        ((com.maticoo.sdk.video.exo.offline.o_2) target).a(downloadedBytes, totalBytes, downloadPercentage);
    }

    @Override
    public void a(com.maticoo.sdk.video.exo.scheduler.f_2 requirements, int startId) {
        ((com.maticoo.sdk.video.exo.offline.j_2) target).a(requirements, startId);
    }

    @Override
    public Task then(Object obj) {
        // Target is the topic string here, and obj is the TopicSync result of the preceding task
        // that this continuation follows.
        String str = (String) target;
        TopicSync topicSync = (TopicSync) obj;
        LazyValue lazyValue = FirebaseMessaging.l;
        topicSync.getClass();
        TopicOperation operation = new TopicOperation("S", str);
        TopicStore topicStore = topicSync.store;
        // The serialized operation is appended to the store's queue under the store lock before it
        // is enqueued and syncIfNeeded runs. The operation is therefore already in the queue when
        // a sync begins.
        synchronized (topicStore) {
            topicStore.queue.append(operation.serialized);
        }
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        topicSync.enqueue(operation, taskCompletionSource);
        // The returned task completes through the completion source handed to enqueue, not when
        // this method returns.
        Task task = taskCompletionSource.getTask();
        topicSync.syncIfNeeded();
        return task;
    }
}
