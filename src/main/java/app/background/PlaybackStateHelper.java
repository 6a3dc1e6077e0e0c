/*
 * Static hooks that take a zn0 player. Each void hook does nothing, and shouldRetry returns false
 * whatever its arguments.
 */
package app.background;

import java.util.List;

import yads.mt_2;
import yads.zn0;

public abstract class PlaybackStateHelper {

    public static void setPlayWhenReady(zn0 player, boolean playWhenReady) {}

    public static boolean shouldRetry(zn0 msg, long downloadedBytes, mt_2 source, List reader) {
        return false;
    }

    public static void onStopped(zn0 player) {
    }

    public static void onReleased(zn0 player) {
    }
}
