// Stand-in for the Play In-App Review library's internal logger (not on the build path) (not served), with only the members app.callbacks.BooleanAction, app.callbacks.TabsAction and app.util3.ReviewLoggerHolder uses.
// Does nothing real: no media, no ads, no tracking.
package wa;

public class a_2 {
    public a_2(String tag, int unused) {
    }
}
