/*
 * Sends crash reports through a transport and tracks a congestion level from 0 to 100. The level
 * rises while the bounded single-thread executor queue is full and falls otherwise. Its capacity,
 * refill rate and interval come from settings when the object is constructed. sendReport hands
 * each report to the transport with a callback that receives this sender and the task source to
 * complete.
 */
package crashlytics;

import android.os.SystemClock;
import android.util.Log;

import b9.d_2;

import com.google.android.gms.tasks.TaskCompletionSource;

import e9.s_2;

import g2.e_2;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import installations.o_2;

import rb.b0_2;

public final class CrashReportSender {
    public final double capacity;
    public int level;
    public long lastUpdateMillis;
    public final long intervalMillis;
    public final double refillRate;
    public final o_2 reportSink;
    public final long createdAtMillis;
    public final int queueCapacity;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public final s_2 transport;

    public CrashReportSender(s_2 transport, wb.a_2 settings, o_2 reportSink) {
        double capacity = settings.d;
        double refillRate = settings.e;
        // The settings value is multiplied by 1000, so a value of 60 becomes a 60000 ms interval.
        long intervalMillis = settings.f * 1000L;
        this.capacity = capacity;
        this.refillRate = refillRate;
        this.intervalMillis = intervalMillis;
        this.transport = transport;
        this.reportSink = reportSink;
        this.createdAtMillis = SystemClock.elapsedRealtime();
        // The double capacity is truncated for the queue bound; a capacity of 4.7 gives a queue of
        // 4 slots.
        this.queueCapacity = (int) capacity;
        this.queue = new ArrayBlockingQueue<Runnable>(queueCapacity);
        // One worker thread backed by the bounded queue means reports run one at a time, and at
        // most queueCapacity tasks can wait.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue);
        this.level = 0;
        this.lastUpdateMillis = 0L;
    }

    // Raises the level while the queue is full and lowers it otherwise, one step per elapsed interval.
    public final int computeLevel() {
        // On the first call the clock starts now, so that call sees zero elapsed time and leaves
        // the level unchanged.
        if (this.lastUpdateMillis == 0L) {
            this.lastUpdateMillis = System.currentTimeMillis();
        }

        long elapsed = (System.currentTimeMillis() - this.lastUpdateMillis);
        // Integer division counts only whole intervals, and an interval of 0 would throw
        // ArithmeticException. For example, 130000 ms elapsed with a 60000 ms interval gives 2
        // steps.
        long intervals = elapsed / this.intervalMillis;
        int steps = (int) intervals;
        int newLevel;
        // With the queue full, a level of 5 plus 2 steps becomes 7, capped at 100. Otherwise it
        // becomes 3, floored at 0.
        if (this.queue.size() == this.queueCapacity) {
            newLevel = Math.min(100, this.level + steps);
        } else {
            newLevel = Math.max(0, this.level - steps);
        }

        if (this.level != newLevel) {
            this.level = newLevel;
            // The timestamp resets only when the level changes, so time shorter than one interval
            // keeps accumulating instead of being lost.
            this.lastUpdateMillis = System.currentTimeMillis();
        }

        return newLevel;
    }

    public final void sendReport(pb.b_2 report, TaskCompletionSource source) {
        String message = "Sending report through Google DataTransport: " + report.b;
        final boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", 3);
        if (isLoggable) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        long timestamp = SystemClock.elapsedRealtime() - createdAtMillis;
        // True only within the first 2000 ms after this sender was constructed.
        boolean isStaleEvent = timestamp < 2000L;
        final b0_2 event = report.a;
        // Wraps the report's event at HIGHEST priority for the transport.
        b9.a_2 payload = new b9.a_2(event, d_2.HIGHEST, null);

        e_2 callback = new e_2(isStaleEvent, this, source, report);
        transport.z(payload, callback);
    }
}
