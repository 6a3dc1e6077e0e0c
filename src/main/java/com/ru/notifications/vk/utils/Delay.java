/*
 * Pauses the calling thread for the given milliseconds, ignoring interruption.
 */
package com.ru.notifications.vk.utils;

public class Delay {
    /**
     * thread
     * @param ms (millisecond)
     */
    public static void thread(long ms) {
        try {
            // Thread.sleep throws IllegalArgumentException for a negative ms.
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {}
    }
}
