// Stand-in for androidx.media3's ListenerSet.Event (media3 is not served) (not served), with only the members app.callbacks.BooleanAction, app.callbacks.TabsAction and app.util3.ReviewLoggerHolder uses.
// Does nothing real: no media, no ads, no tracking.
package p1;

public interface i_2 {
    void invoke(Object listener);
}
