/*
 * Exposes the shared TimeFormats instance as a constant to implementing types.
 */
package app.time;

public interface TimeFormatsHolder {
    TimeFormats timeFormats = TimeFormats.INSTANCE;
}
