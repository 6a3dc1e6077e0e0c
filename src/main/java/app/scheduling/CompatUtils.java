/*
 * Static one-call wrappers around platform APIs for job content triggers, audio routing, media
 * crypto patterns, locales and SNI host names. Also holds a helper that shuts an executor down and
 * blocks until it finishes.
 */
package app.scheduling;

import android.app.job.JobInfo;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SNIHostName;

import sg.bigo.ads.bg.e_2;

public abstract class CompatUtils {

    public static void setContentMaxDelay(JobInfo.Builder builder, long delayMillis) {
        builder.setTriggerContentMaxDelay(delayMillis);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static AudioDeviceInfo getRoutedDevice(AudioRouting audioRouting) {
        return audioRouting.getRoutedDevice();
    }

    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern() {
        // Both block counts, encrypted and skipped, start at zero, the same values resetPattern
        // restores.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static Locale getDefaultFormatLocale() {
        return Locale.getDefault(Locale.Category.FORMAT);
    }

    public static Locale getFirstLocale(LocaleList localeList) {
        return localeList.get(0);
    }

    public static SNIHostName createSniHostName(String hostname) {
        // Throws IllegalArgumentException when the name is not a valid host name, and
        // NullPointerException when it is null.
        return new SNIHostName(hostname);
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long delayMillis) {
        builder.setTriggerContentUpdateDelay(delayMillis);
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    public static void resetPattern(MediaCodec.CryptoInfo.Pattern pattern) {
        pattern.set(0, 0);
    }

    public static void noOp() {
        // intentionally empty
    }

    /**
     * Blocks the calling thread until the executor has terminated, with no overall time limit.
     */
    public static void shutdownAndAwait(e_2 executor) {
        // The common pool is not shut down on newer platforms
        if (Build.VERSION.SDK_INT > 23 && executor == ForkJoinPool.commonPool()) {
            return;
        }
        // An executor that has already terminated needs no shutdown or wait, so the method returns
        // at once.
        boolean isTerminated = executor.isTerminated();
        boolean interrupted = false;
        if (!isTerminated) {
            executor.shutdown();
            boolean terminated = false;
            while (!terminated) {
                try {
                    // The wait repeats in one-day slices until termination, so an executor that
                    // never finishes keeps this thread waiting.
                    terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    // Only the first interrupt escalates to shutdownNow; later ones are swallowed
                    // and the wait goes on.
                    if (!interrupted) {
                        executor.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            // Restores the interrupt flag that the caught exception cleared, so the caller can
            // still see it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
