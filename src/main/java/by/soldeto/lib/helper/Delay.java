/*
 * Sleeps the calling thread; an interrupt just ends the sleep early without an exception.
 */
package by.soldeto.lib.helper;

public class Delay {
    public static void thread(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignore) {
        }
    }
}
