// Stand-in for a library-internal consumer interface of unknown origin (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package events;

public interface EventCallback {
    void accept(Object value);
}
