/*
 * Exposes the shared IsoDateFormats instance as a constant to implementing types.
 */
package app.time;

public interface KlockFormats {
    IsoDateFormats isoDateFormats = IsoDateFormats.INSTANCE;
}
