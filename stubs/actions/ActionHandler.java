// Stand-in for a library-internal interface of unknown origin with clear() (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package actions;

public interface ActionHandler {
    void clear();
}
